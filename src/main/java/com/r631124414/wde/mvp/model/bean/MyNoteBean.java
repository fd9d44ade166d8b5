/*
 * An empty type: it has no fields or methods and carries no data.
 */
package com.r631124414.wde.mvp.model.bean;

public class MyNoteBean {
}

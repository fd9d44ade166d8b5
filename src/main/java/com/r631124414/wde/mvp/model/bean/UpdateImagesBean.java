/*
 * A list of URL strings, null if never set.
 */
package com.r631124414.wde.mvp.model.bean;

import java.util.List;

public class UpdateImagesBean {

    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }
}

/*
 * Callback contract that receives a touch MotionEvent and reports a boolean result back to the
 * caller.
 */
package com.r631124414.wde.mvp.ui.interfaces;

import android.view.MotionEvent;

public interface MyOnTouchListener {
   boolean onTouch(MotionEvent ev);
}

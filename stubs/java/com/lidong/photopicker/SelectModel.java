// Stand-in for PhotoPicker (com.lidong.photopicker): whether one photo or several are picked.
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}

/*
 * Callback contract that passes JSONObject data or a phone string out for paying, image preview,
 * login, calling and opening a map; onOpenMap may throw JSONException.
 */
package com.r631124414.wde.mvp.ui.interfaces;

import org.json.JSONException;
import org.json.JSONObject;

public interface OnProjectDetailListener{

    void onToPay(JSONObject obj);

    void onPreviewImage(JSONObject obj);

    void onToLogin();

    void onCallPhone(String phone);

    void onOpenMap(JSONObject obj) throws JSONException;

}

/*
 * Exposes native functions to JavaScript in a DSBridge web view through @JavascriptInterface
 * methods. Synchronous methods return "1" when the call is accepted and "0" when the argument is
 * null or invalid. Asynchronous methods reply through a CompletionHandler with a JSON string, or
 * with the shared error payload on failure. UI work such as calling, maps, image preview, payment
 * and login is handed to a listener that the host must attach with setListener.
 */
package com.r631124414.wde.mvp.model.http.api;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.mvp.ui.interfaces.OnProjectDetailListener;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Methods taking an Object arg expect a JSON object string. Malformed JSON throws JSONException
 * out to the bridge rather than returning "0".
 */
public class JsApi {

    /**
     * Stays null until setListener is called. Every use checks for null, so an early bridge call
     * still returns its code but triggers nothing native.
     */
    private OnProjectDetailListener mListener;

    /**
     * Error reply for async calls, a JSON object with a single "msg" key.
     */
    String error="{\"msg\":\"参数错误\"}";
    /**
     * Ignores msg and completes with a fixed two-field JSON object of string values, falling back
     * to the error payload if building it fails.
     */
    @JavascriptInterface
    public void testAsyn(Object msg, final CompletionHandler<String> handler) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("log", "118.123465");
            jsonObject.put("lat", "22.888888");
            handler.complete(jsonObject.toString());
        } catch (JSONException e) {
            handler.complete(error);
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public String makePhoneCall(Object arg) throws JSONException {
        // A null arg returns "0". A non-null arg with no listener returns "1" without being
        // parsed.
        if (arg != null) {
            if (mListener != null) {
               // get() throws JSONException when "phoneNumber" is absent, so only a present but
               // empty value reaches the "0" branch.
               String phone =new JSONObject(arg.toString()).get("phoneNumber").toString();
               if (!TextUtils.isEmpty(phone)){
                   mListener.onCallPhone(phone);
               }else{
                   return "0";
               }
            }
            return "1";
        } else {
            return "0";
        }
    }
    @JavascriptInterface
    public void  getLocation(Object msg, final CompletionHandler<String> handler){
        // The location comes from a shared static in Constants. While nothing has stored it, the
        // page gets the error payload instead of coordinates.
        if (Constants.AMAPLOCATION!=null){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("lon", Constants.AMAPLOCATION.getLongitude());
                jsonObject.put("lat", Constants.AMAPLOCATION.getLatitude());
                handler.complete(jsonObject.toString());
            } catch (JSONException e) {
                handler.complete(error);
                e.printStackTrace();
            }
        }else{
            handler.complete(error);
        }

    }

    @JavascriptInterface
    public void  getSessionId(Object msg, final CompletionHandler<String> handler){
        JSONObject jsonObject = new JSONObject();
        try {
            // Reads the stored cookie value and reports it with the login flag encoded as 1 or 0.
            String session=App.getAppComponent().preferencesHelper().getCookie();
            jsonObject.put("sessionId", session);
            jsonObject.put("isLogin", Constants.IS_LOGIN?1:0);

            handler.complete(jsonObject.toString());
        } catch (JSONException e) {
            handler.complete(error);
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public String openAppMap(Object arg) throws JSONException {
         if (arg != null) {
            // The object is validated and passed whole to onOpenMap, so the listener reads the
            // fields itself.
            JSONObject jsonObject=new JSONObject(arg.toString());
            //缺少字段时抛出 JSONException
            jsonObject.get("lon");
            jsonObject.get("lon");
            jsonObject.get("address");
            if (mListener != null) {
                mListener.onOpenMap(jsonObject);
            }
           return "1";
        } else {
            return "0";
        }
    }

    @JavascriptInterface
    public String previewImage(Object arg) throws JSONException {
         if (arg != null) {
            if (mListener != null) {
                // Parsing happens only when a listener exists, so malformed JSON with no listener
                // still returns "1".
                JSONObject jsonObject = new JSONObject(arg.toString());
                mListener.onPreviewImage(jsonObject);
            }
             return "1";
        } else {
             return "0";
        }
    }

    /**
     * Always answers "1" whatever the argument.
     */
    @JavascriptInterface
    public String isNative(Object arg) throws JSONException {
         return "1";
    }

    @JavascriptInterface
    public String toPay(Object arg) throws JSONException {
        if (arg != null) {
            if (mListener != null) {
                String session=App.getAppComponent().preferencesHelper().getCookie();
                // Because && short-circuits, the session is only examined when the login flag is
                // set. Payment needs that flag and a session longer than one character; otherwise
                // the listener is asked to start login instead, and "1" is still returned.
                if (Constants.IS_LOGIN&&session.length()>1){
                JSONObject jsonObject = new JSONObject(arg.toString());
                    mListener.onToPay(jsonObject);

                }else{
                    mListener.onToLogin();
                }



            }
            return "1";
        } else {
            return "0";
        }
    }

    @JavascriptInterface
    public String toLogin(Object arg) throws JSONException {
        if (mListener != null) {
            mListener.onToLogin();
        }
        return "1";
    }

    public void setListener(final OnProjectDetailListener listener) {
        mListener = listener;
    }

    @JavascriptInterface
    public void callProgress(Object args, final CompletionHandler<Integer> handler) {
        // Runs 11000 ms with 1000 ms ticks. The counter starts at 10 and drops after each tick, so
        // the page receives 10, 9, 8 and so on as progress, then a final complete(0) from
        // onFinish.
        new CountDownTimer(11000, 1000) {
            int i = 10;

            @Override
            public void onTick(long millisUntilFinished) {
                handler.setProgressData(i--);
            }

            @Override
            public void onFinish() {
                handler.complete(0);
            }
        }.start();
    }


    @JavascriptInterface
    public String testSyn(Object msg) {
        // String concatenation turns a null msg into "null" followed by the marker.
        return msg + "［syn call］";
    }
}

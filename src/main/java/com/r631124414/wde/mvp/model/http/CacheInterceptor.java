/*
 * OkHttp interceptor built with an Android Context, which it keeps; intercept reads the request
 * from the chain when one is passed.
 */
package com.r631124414.wde.mvp.model.http;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    private final Context mContext;

    public CacheInterceptor(Context context) {
        this.mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (chain != null) {
            chain.request();
        }

        return null;
    }
}

/*
 * Builds the network stack in three linked steps: one OkHttpClient with a session interceptor and
 * fixed timeouts, one Retrofit on that client tagged @MmtcUrl, and the APIServer created from that
 * Retrofit. Each provider is @Singleton, so the client and service are shared by every caller. The
 * session cookie is held in ImplPreferencesHelper rather than in the client.
 */
package com.r631124414.wde.di.module;

import android.text.TextUtils;

import com.r631124414.wde.di.qualifier.MmtcUrl;
import com.r631124414.wde.mvp.model.http.api.APIServer;
import com.r631124414.wde.mvp.model.prefs.ImplPreferencesHelper;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the HTTP client and the APIServer of the backend at APIServer.HOST. The client keeps
 * the session: it stores the cookie the server sets and sends it back with every request.
 */
@Module
public class HttpModule {

    @Singleton
    @Provides
    OkHttpClient provideClient(final ImplPreferencesHelper preferencesHelper) {
        // Runs once per call as an application interceptor. It reads the cookie fresh each time,
        // so a value stored from one response goes out with the next request.
        Interceptor sessionInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String cookie = preferencesHelper.getCookie();
                // A null or empty cookie sends no Cookie header at all, rather than an empty one.
                if (!TextUtils.isEmpty(cookie)) {
                    request = request.newBuilder().header("Cookie", cookie).build();
                }
                Response response = chain.proceed(request);
                // Only the name=value part of each Set-Cookie is kept, as the Cookie header wants it.
                List<String> setCookies = response.headers("Set-Cookie");
                // A response without Set-Cookie leaves the stored cookie untouched.
                if (!setCookies.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (String setCookie : setCookies) {
                        if (builder.length() > 0) {
                            builder.append("; ");
                        }
                        // Example: headers "a=1; Path=/" and "b=2; HttpOnly" give "a=1; b=2".
                        // Splitting at the first ';' drops path, expiry and flags.
                        builder.append(setCookie.split(";")[0].trim());
                    }
                    preferencesHelper.putCookie(builder.toString());
                }
                return response;
            }
        };
        // Connect waits up to 10 s, and reads and writes up to 20 s each. After that the call
        // fails with an IOException.
        return new OkHttpClient.Builder()
                .addInterceptor(sessionInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @Singleton
    @Provides
    @MmtcUrl
    Retrofit provideMmtcRetrofit(OkHttpClient client) {
        // The RxJava2 adapter lets APIServer methods return Rx types, and Gson turns JSON bodies
        // into the bean classes.
        return new Retrofit.Builder()
                .baseUrl(APIServer.HOST)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    APIServer provideMmtcService(@MmtcUrl Retrofit retrofit) {
        return retrofit.create(APIServer.class);
    }
}

/*
 * Supplies the @MmtcUrl Retrofit binding. It takes an OkHttpClient from its provider and passes it
 * to HttpModule.provideMmtcRetrofit. This class caches nothing, so each get call builds a new
 * Retrofit.
 */
package com.r631124414.wde.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * A factory for the Retrofit that HttpModule provides.
 */
public final class HttpModule_ProvideMmtcRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideMmtcRetrofitFactory(HttpModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is asked on every get, so the Retrofit uses whatever client that
    // provider returns at that moment. A null result becomes a NullPointerException.
    Retrofit provided = module.provideMmtcRetrofit(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(HttpModule module, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideMmtcRetrofitFactory(module, clientProvider);
  }
}

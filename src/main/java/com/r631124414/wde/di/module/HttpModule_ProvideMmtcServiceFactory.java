/*
 * Supplies the APIServer binding. It takes a Retrofit from its provider and passes it to
 * HttpModule.provideMmtcService. This class caches nothing, so each get call creates a new service
 * proxy.
 */
package com.r631124414.wde.di.module;

import com.r631124414.wde.mvp.model.http.api.APIServer;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A factory for the APIServer that HttpModule provides.
 */
public final class HttpModule_ProvideMmtcServiceFactory implements Factory<APIServer> {
  private final HttpModule module;
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMmtcServiceFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIServer get() {
    // The Retrofit is requested anew on each get. A null result from the module is turned into a
    // NullPointerException instead of being returned.
    APIServer provided = module.provideMmtcService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<APIServer> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMmtcServiceFactory(module, retrofitProvider);
  }
}

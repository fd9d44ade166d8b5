/*
 * Dagger factory for RetrofitHelper: get() builds a new instance on each call from an APIServer
 * fetched from the provider, and create() wraps a provider.
 */
package com.r631124414.wde.mvp.model.http;

import com.r631124414.wde.mvp.model.http.api.APIServer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating RetrofitHelper instances.
 */
public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<APIServer> serverProvider;

  public RetrofitHelper_Factory(Provider<APIServer> serverProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get().
    assert serverProvider != null;
    this.serverProvider = serverProvider;
  }

  @Override
  public RetrofitHelper get() {
    return new RetrofitHelper(serverProvider.get());
  }

  public static Factory<RetrofitHelper> create(Provider<APIServer> serverProvider) {
    return new RetrofitHelper_Factory(serverProvider);
  }
}

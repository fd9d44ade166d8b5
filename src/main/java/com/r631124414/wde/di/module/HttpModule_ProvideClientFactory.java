/*
 * Supplies the OkHttpClient binding. It pulls an ImplPreferencesHelper from its provider and hands
 * it to HttpModule.provideClient. This class caches nothing, so each get call builds a new client.
 */
package com.r631124414.wde.di.module;

import com.r631124414.wde.mvp.model.prefs.ImplPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A factory for the OkHttpClient that HttpModule provides.
 */
public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;
  private final Provider<ImplPreferencesHelper> preferencesHelperProvider;

  /**
   * The asserts check only when Java assertions are enabled; otherwise a null argument fails
   * later, inside get.
   */
  public HttpModule_ProvideClientFactory(HttpModule module, Provider<ImplPreferencesHelper> preferencesHelperProvider) {
    assert module != null;
    this.module = module;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideClient(preferencesHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(HttpModule module, Provider<ImplPreferencesHelper> preferencesHelperProvider) {
    return new HttpModule_ProvideClientFactory(module, preferencesHelperProvider);
  }
}

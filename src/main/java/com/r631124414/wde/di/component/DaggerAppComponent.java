/*
 * The app-wide Dagger graph, built once through the Builder. initialize wires providers in
 * dependency order: the HTTP client, then Retrofit, then APIServer, then RetrofitHelper, and last
 * the DataManager that joins RetrofitHelper with a RealmHelper and an ImplPreferencesHelper.
 * Providers wrapped in ScopedProvider yield one instance for the component's life. RetrofitHelper,
 * RealmHelper and ImplPreferencesHelper come from bare factories, so each get makes a new object.
 * The accessor methods are the graph's public entry points.
 */
package com.r631124414.wde.di.component;

import com.r631124414.wde.app.App;
import com.r631124414.wde.di.module.AppModule;
import com.r631124414.wde.di.module.AppModule_ProvideApplicationContextFactory;
import com.r631124414.wde.di.module.AppModule_ProvideDataManagerFactory;
import com.r631124414.wde.di.module.HttpModule;
import com.r631124414.wde.di.module.HttpModule_ProvideClientFactory;
import com.r631124414.wde.di.module.HttpModule_ProvideMmtcRetrofitFactory;
import com.r631124414.wde.di.module.HttpModule_ProvideMmtcServiceFactory;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.db.RealmHelper;
import com.r631124414.wde.mvp.model.db.RealmHelper_Factory;
import com.r631124414.wde.mvp.model.http.RetrofitHelper;
import com.r631124414.wde.mvp.model.http.RetrofitHelper_Factory;
import com.r631124414.wde.mvp.model.http.api.APIServer;
import com.r631124414.wde.mvp.model.prefs.ImplPreferencesHelper;
import com.r631124414.wde.mvp.model.prefs.ImplPreferencesHelper_Factory;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app-wide graph. The @Singleton bindings (the application, the HTTP client, Retrofit, the
 * APIServer and the DataManager) are made once; the helpers with plain @Inject constructors are
 * made anew on each request.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;
  private Provider<OkHttpClient> provideClientProvider;
  private Provider<Retrofit> provideMmtcRetrofitProvider;
  private Provider<APIServer> provideMmtcServiceProvider;
  /**
   * Unscoped: each get builds a new RetrofitHelper, though all of them wrap the single APIServer.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;
  private Provider<DataManager> provideDataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from those assigned before it; moving a line
   * above its dependency would hand a null provider to its factory.
   */
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // The client's preferences helper comes from its own unscoped factory, separate from the one
    // given to the DataManager.
    this.provideClientProvider =
        ScopedProvider.create(
            HttpModule_ProvideClientFactory.create(
                builder.httpModule, ImplPreferencesHelper_Factory.create()));
    this.provideMmtcRetrofitProvider =
        ScopedProvider.create(
            HttpModule_ProvideMmtcRetrofitFactory.create(builder.httpModule, provideClientProvider));
    this.provideMmtcServiceProvider =
        ScopedProvider.create(
            HttpModule_ProvideMmtcServiceFactory.create(
                builder.httpModule, provideMmtcRetrofitProvider));
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideMmtcServiceProvider);
    // The DataManager is scoped, so its three helpers are fetched once, on its first get; helpers
    // created later by the accessors never reach it.
    this.provideDataManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule,
                retrofitHelperProvider,
                RealmHelper_Factory.create(),
                ImplPreferencesHelper_Factory.create()));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public ImplPreferencesHelper preferencesHelper() {
    // Builds a new ImplPreferencesHelper on each call, not the one held by the DataManager, so no
    // two callers share an instance.
    return ImplPreferencesHelper_Factory.create().get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return retrofitHelperProvider.get();
  }

  @Override
  public RealmHelper realmHelper() {
    // Also a new RealmHelper on each call, separate from the one inside the DataManager.
    return RealmHelper_Factory.create().get();
  }

  public static final class Builder {
    private AppModule appModule;
    private HttpModule httpModule;

    private Builder() {}

    /**
     * appModule is required because it carries the App; httpModule is optional and defaults to a
     * new HttpModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // The setters reject null at once, so a missing module fails here rather than inside the
      // graph.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}

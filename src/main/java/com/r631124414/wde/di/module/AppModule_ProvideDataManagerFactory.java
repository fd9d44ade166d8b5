/*
 * A Dagger factory that builds a DataManager through AppModule. On each get it takes one value
 * from each of its three helper providers and passes them to provideDataManager. It holds no
 * instance itself; the single app-wide DataManager exists only because DaggerAppComponent wraps
 * this factory in a ScopedProvider.
 */
package com.r631124414.wde.di.module;

import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.db.RealmHelper;
import com.r631124414.wde.mvp.model.http.RetrofitHelper;
import com.r631124414.wde.mvp.model.prefs.ImplPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for the DataManager that AppModule provides, built from the three helpers.
 */
public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;
  /**
   * Together with the other two providers, this is wired by DaggerAppComponent, where all three
   * are unscoped, so each get yields new helpers.
   */
  private final Provider<ImplPreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(AppModule module,
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider,
      Provider<ImplPreferencesHelper> preferencesHelperProvider) {
    // The asserts only fire when assertions are enabled; otherwise a null provider would surface
    // as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    // Arguments are fetched in order (RetrofitHelper, then RealmHelper, then preferences) and a
    // new DataManager is made per call.
    DataManager provided = module.provideDataManager(retrofitHelperProvider.get(),
        realmHelperProvider.get(), preferencesHelperProvider.get());
    if (provided == null) {
      // A null DataManager fails here, because the binding is not marked nullable.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataManager> create(AppModule module,
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider,
      Provider<ImplPreferencesHelper> preferencesHelperProvider) {
    // Static factory for the generated graph; the same as calling the constructor.
    return new AppModule_ProvideDataManagerFactory(module, retrofitHelperProvider,
        realmHelperProvider, preferencesHelperProvider);
  }
}

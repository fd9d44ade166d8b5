/*
 * A Dagger factory that returns AppModule's App and turns a null result into an immediate failure.
 */
package com.r631124414.wde.di.module;

import com.r631124414.wde.app.App;

import dagger.internal.Factory;

/**
 * A factory for the application that AppModule provides.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public App get() {
    // Reads the App from the module on each get; caching comes from the ScopedProvider that
    // DaggerAppComponent wraps around this factory.
    App provided = module.provideApplicationContext();
    if (provided == null) {
      // A null App fails here, because the binding is not marked nullable.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<App> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}

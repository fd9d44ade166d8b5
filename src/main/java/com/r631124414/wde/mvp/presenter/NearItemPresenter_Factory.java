/*
 * Builds NearItemPresenter instances for Dagger. get() passes the provider's DataManager to the
 * constructor and then applies the members injector to the new object. Each call yields a separate
 * presenter. create() is the static entry point that wraps the constructor.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearItemPresenter_Factory implements Factory<NearItemPresenter> {
  private final MembersInjector<NearItemPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public NearItemPresenter_Factory(
      MembersInjector<NearItemPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Enforced only with JVM assertions enabled; otherwise a null argument is stored silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NearItemPresenter get() {
    NearItemPresenter instance = new NearItemPresenter(dataManagerProvider.get());
    // Must follow construction, since members injection works on an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NearItemPresenter> create(
      MembersInjector<NearItemPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new NearItemPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

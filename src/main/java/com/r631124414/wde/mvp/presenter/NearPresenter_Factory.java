/*
 * Builds NearPresenter instances for Dagger. get() calls the constructor with the provider's
 * DataManager, then runs members injection on the result. Every get() returns a new object.
 * create() wraps the constructor for callers.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearPresenter_Factory implements Factory<NearPresenter> {
  private final MembersInjector<NearPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public NearPresenter_Factory(
      MembersInjector<NearPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Active only when assertions are enabled; otherwise null arguments pass through unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NearPresenter get() {
    NearPresenter instance = new NearPresenter(dataManagerProvider.get());
    // Runs after the constructor because it injects into an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NearPresenter> create(
      MembersInjector<NearPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new NearPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

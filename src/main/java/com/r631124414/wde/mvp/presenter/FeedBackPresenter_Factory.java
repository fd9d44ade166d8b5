/*
 * Dagger factory for FeedBackPresenter: each get() builds a fresh presenter from the provider's
 * current DataManager and then injects its members, and create() builds the factory from those two
 * dependencies.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final MembersInjector<FeedBackPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FeedBackPresenter_Factory(
      MembersInjector<FeedBackPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // Nothing is cached here, so every get() yields a separate presenter; whether one is shared
    // depends on whoever calls the factory.
    FeedBackPresenter instance = new FeedBackPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedBackPresenter> create(
      MembersInjector<FeedBackPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new FeedBackPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

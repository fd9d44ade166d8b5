/*
 * Dagger factory for HomeFragmentPresenter: get() builds a new presenter around the DataManager
 * the provider returns, then passes it through the members injector, and create() returns a
 * factory holding both dependencies.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final MembersInjector<HomeFragmentPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public HomeFragmentPresenter_Factory(
      MembersInjector<HomeFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    HomeFragmentPresenter instance = new HomeFragmentPresenter(dataManagerProvider.get());
    // Member injection must follow construction because it needs an existing instance; a fresh
    // presenter is made on every get().
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeFragmentPresenter> create(
      MembersInjector<HomeFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new HomeFragmentPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

/*
 * Supplies FiltrateActivityPresenter objects to Dagger. get() creates one from the DataManager
 * provider, then lets the members injector fill in its injectable members. create() is the static
 * entry point that wires those two dependencies into a new factory.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltrateActivityPresenter_Factory implements Factory<FiltrateActivityPresenter> {
  private final MembersInjector<FiltrateActivityPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FiltrateActivityPresenter_Factory(
      MembersInjector<FiltrateActivityPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FiltrateActivityPresenter get() {
    FiltrateActivityPresenter instance = new FiltrateActivityPresenter(dataManagerProvider.get());
    // Injection runs after construction, so the constructor cannot rely on any member-injected
    // field being set yet.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FiltrateActivityPresenter> create(
      MembersInjector<FiltrateActivityPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new FiltrateActivityPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

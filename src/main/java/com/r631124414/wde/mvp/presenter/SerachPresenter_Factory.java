/*
 * Produces SerachPresenter instances by passing a provider-supplied DataManager to the constructor
 * and then applying members injection to the result.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerachPresenter_Factory implements Factory<SerachPresenter> {
  private final MembersInjector<SerachPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public SerachPresenter_Factory(
      MembersInjector<SerachPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // With assertions off, these checks do nothing and null arguments are kept.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SerachPresenter get() {
    // Every get() builds a separate presenter. Construction must come before injectMembers, since
    // injection needs an existing instance.
    SerachPresenter instance = new SerachPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SerachPresenter> create(
      MembersInjector<SerachPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {  
    return new SerachPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

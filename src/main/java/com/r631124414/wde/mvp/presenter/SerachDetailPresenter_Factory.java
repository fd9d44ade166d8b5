/*
 * Builds SerachDetailPresenter objects. get() constructs one with a DataManager taken from the
 * provider, then runs the members injector on it before returning it.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerachDetailPresenter_Factory implements Factory<SerachDetailPresenter> {
  private final MembersInjector<SerachDetailPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public SerachDetailPresenter_Factory(
      MembersInjector<SerachDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These assertion checks are active only with assertions enabled; otherwise a null argument is
    // stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SerachDetailPresenter get() {
    // Creates a new presenter on every call; the factory keeps no instance.
    SerachDetailPresenter instance = new SerachDetailPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<SerachDetailPresenter> create(
      MembersInjector<SerachDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {  
    return new SerachDetailPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

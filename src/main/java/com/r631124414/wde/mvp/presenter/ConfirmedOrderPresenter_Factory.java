/*
 * Builds ConfirmedOrderPresenter instances for Dagger. get() takes a DataManager from the
 * provider, passes it to the presenter's constructor, then runs the members injector on the new
 * object before returning it. create() simply wraps both dependencies in a new factory.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmedOrderPresenter_Factory implements Factory<ConfirmedOrderPresenter> {
  private final MembersInjector<ConfirmedOrderPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ConfirmedOrderPresenter_Factory(
      MembersInjector<ConfirmedOrderPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null dependency is
    // stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ConfirmedOrderPresenter get() {
    ConfirmedOrderPresenter instance = new ConfirmedOrderPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConfirmedOrderPresenter> create(
      MembersInjector<ConfirmedOrderPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ConfirmedOrderPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

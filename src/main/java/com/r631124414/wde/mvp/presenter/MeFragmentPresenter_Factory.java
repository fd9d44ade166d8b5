/*
 * Builds MeFragmentPresenter instances for Dagger. get() takes a DataManager from the provider and
 * passes it to the constructor, then the members injector fills any injectable members of the new
 * object. Every get() call creates a fresh presenter. create() is a static shortcut to the
 * constructor.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeFragmentPresenter_Factory implements Factory<MeFragmentPresenter> {
  private final MembersInjector<MeFragmentPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public MeFragmentPresenter_Factory(
      MembersInjector<MeFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MeFragmentPresenter get() {
    MeFragmentPresenter instance = new MeFragmentPresenter(dataManagerProvider.get());
    // Members injection needs an existing instance, so it must come after construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MeFragmentPresenter> create(
      MembersInjector<MeFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MeFragmentPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

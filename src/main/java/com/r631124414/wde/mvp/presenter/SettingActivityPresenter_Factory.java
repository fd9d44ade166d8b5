/*
 * Builds SettingActivityPresenter objects for dependency injection. Each get call takes a
 * DataManager from the provider, passes it to the constructor, and then runs the members injector
 * on the new object before returning it.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingActivityPresenter_Factory implements Factory<SettingActivityPresenter> {
  private final MembersInjector<SettingActivityPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public SettingActivityPresenter_Factory(
      MembersInjector<SettingActivityPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // assert checks for null only when Java assertions are enabled. Otherwise a null argument is
    // stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingActivityPresenter get() {
    // A new presenter is made on every call; nothing here keeps or reuses one.
    SettingActivityPresenter instance =
        new SettingActivityPresenter(dataManagerProvider.get());
    // Member injection runs after the constructor, so any injected fields or methods act on an
    // already built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that gives the same result as calling the constructor with these two
   * arguments.
   */
  public static Factory<SettingActivityPresenter> create(
      MembersInjector<SettingActivityPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SettingActivityPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

/*
 * Builds VersionPresenter objects for dependency injection. Each get call takes a DataManager from
 * the provider, passes it to the constructor, and then applies the members injector to the new
 * presenter.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final MembersInjector<VersionPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public VersionPresenter_Factory(
      MembersInjector<VersionPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // assert runs only with assertions enabled, so with them off a null provider or injector is
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VersionPresenter get() {
    // Every call creates a fresh presenter; nothing is cached between calls.
    VersionPresenter instance =
        new VersionPresenter(dataManagerProvider.get());
    // Runs after the constructor, so injected members are set on an already built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that gives the same result as the constructor.
   */
  public static Factory<VersionPresenter> create(
      MembersInjector<VersionPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new VersionPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

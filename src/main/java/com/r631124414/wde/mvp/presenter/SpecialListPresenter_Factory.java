/*
 * Builds SpecialListPresenter objects for dependency injection. Each get call takes a DataManager
 * from the provider, constructs the presenter with it, and then runs the members injector on the
 * result.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialListPresenter_Factory implements Factory<SpecialListPresenter> {
  private final MembersInjector<SpecialListPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public SpecialListPresenter_Factory(
      MembersInjector<SpecialListPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null is stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SpecialListPresenter get() {
    // A new instance is created on every get; none is cached.
    SpecialListPresenter instance =
        new SpecialListPresenter(dataManagerProvider.get());
    // Runs after construction so that member injection works on a complete object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static Factory<SpecialListPresenter> create(
      MembersInjector<SpecialListPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SpecialListPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

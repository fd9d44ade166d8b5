/*
 * Builds WXPayResultPresenter objects for dependency injection. Each get call takes a DataManager
 * from the provider, passes it to the constructor, and then runs the members injector on the new
 * presenter before returning it.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WXPayResultPresenter_Factory implements Factory<WXPayResultPresenter> {
  private final MembersInjector<WXPayResultPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public WXPayResultPresenter_Factory(
      MembersInjector<WXPayResultPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These assert checks take effect only when Java assertions are enabled; otherwise a null is
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WXPayResultPresenter get() {
    // A new presenter is created on every call; none is reused.
    WXPayResultPresenter instance =
        new WXPayResultPresenter(dataManagerProvider.get());
    // Member injection runs after construction, on a complete instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static Factory<WXPayResultPresenter> create(
      MembersInjector<WXPayResultPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new WXPayResultPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

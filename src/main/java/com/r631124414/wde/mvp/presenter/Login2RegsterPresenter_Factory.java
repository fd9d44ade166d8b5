/*
 * Dagger factory that produces Login2RegsterPresenter objects: get() calls the constructor with
 * the provider's DataManager, then injects members into the result, and create() builds the
 * factory from the members injector and the DataManager provider.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Login2RegsterPresenter_Factory implements Factory<Login2RegsterPresenter> {
  private final MembersInjector<Login2RegsterPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public Login2RegsterPresenter_Factory(
      MembersInjector<Login2RegsterPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Login2RegsterPresenter get() {
    // The provider is queried on each get(), so each presenter receives whatever DataManager the
    // provider returns at that moment.
    Login2RegsterPresenter instance = new Login2RegsterPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<Login2RegsterPresenter> create(
      MembersInjector<Login2RegsterPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new Login2RegsterPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

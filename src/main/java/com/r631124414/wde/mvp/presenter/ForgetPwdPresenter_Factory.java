/*
 * Dagger factory that yields ForgetPwdPresenter objects: get() builds one with the DataManager
 * from its provider and then runs member injection on it, while create() packages the two
 * dependencies into a new factory.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final MembersInjector<ForgetPwdPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ForgetPwdPresenter_Factory(
      MembersInjector<ForgetPwdPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // This is checked only when assertions are enabled; without them, a null provider would
    // surface as an exception on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    ForgetPwdPresenter instance = new ForgetPwdPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ForgetPwdPresenter> create(
      MembersInjector<ForgetPwdPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ForgetPwdPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

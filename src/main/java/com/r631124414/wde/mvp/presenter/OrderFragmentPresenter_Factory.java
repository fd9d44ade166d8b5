/*
 * Builds OrderFragmentPresenter objects for Dagger. get() takes a DataManager from its provider
 * and passes it to the constructor. It then hands the new object to the members injector, so any
 * field or method injection runs only after construction.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFragmentPresenter_Factory implements Factory<OrderFragmentPresenter> {
  private final MembersInjector<OrderFragmentPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public OrderFragmentPresenter_Factory(
      MembersInjector<OrderFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These checks run only when the JVM has assertions enabled. Without that, a null argument is
    // stored here and fails only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrderFragmentPresenter get() {
    OrderFragmentPresenter instance = new OrderFragmentPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderFragmentPresenter> create(
      MembersInjector<OrderFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {  
    return new OrderFragmentPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

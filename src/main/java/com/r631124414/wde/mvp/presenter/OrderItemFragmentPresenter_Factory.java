/*
 * Supplies OrderItemFragmentPresenter instances to Dagger. Each get() call builds a fresh
 * presenter from a new provider lookup of DataManager and then runs members injection on it.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderItemFragmentPresenter_Factory implements Factory<OrderItemFragmentPresenter> {
  private final MembersInjector<OrderItemFragmentPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public OrderItemFragmentPresenter_Factory(
      MembersInjector<OrderItemFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrderItemFragmentPresenter get() {
    // The constructor receives the DataManager first; injectMembers has to follow because it works
    // on the finished object.
    OrderItemFragmentPresenter instance = new OrderItemFragmentPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point, equivalent to calling the constructor directly with the same two
   * arguments.
   */
  public static Factory<OrderItemFragmentPresenter> create(
      MembersInjector<OrderItemFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {  
    return new OrderItemFragmentPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

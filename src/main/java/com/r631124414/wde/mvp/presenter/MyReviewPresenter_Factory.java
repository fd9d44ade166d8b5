/*
 * Builds MyReviewPresenter instances for Dagger. get() constructs the presenter with a DataManager
 * taken from the provider, then runs the members injector on it. A new presenter is created on
 * every call. create() simply wraps the constructor.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyReviewPresenter_Factory implements Factory<MyReviewPresenter> {
  private final MembersInjector<MyReviewPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public MyReviewPresenter_Factory(
      MembersInjector<MyReviewPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Checked only when assertions are enabled; a null provider otherwise surfaces as an exception
    // on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyReviewPresenter get() {
    MyReviewPresenter instance = new MyReviewPresenter(dataManagerProvider.get());
    // Runs after construction because injection targets an already built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyReviewPresenter> create(
      MembersInjector<MyReviewPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MyReviewPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

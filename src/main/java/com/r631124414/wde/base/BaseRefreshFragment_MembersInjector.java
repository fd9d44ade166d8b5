/*
 * Injects a BaseRefreshFragment. It runs the supertype injector and then assigns the inherited
 * mPresenter field from the presenter provider. This matches the other base injectors and differs
 * only in the target type.
 */
package com.r631124414.wde.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter field declared in BaseRefreshFragment, after whatever the supertype injector sets.
 */
public final class BaseRefreshFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseRefreshFragment<T>> {
  private final MembersInjector<? super BaseRefreshFragment<T>> supertypeInjector;
  private final Provider<T> mPresenterProvider;

  public BaseRefreshFragment_MembersInjector(MembersInjector<? super BaseRefreshFragment<T>> supertypeInjector,
      Provider<T> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseRefreshFragment<T> instance) {
    // Rejects a null fragment before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection; each new view's initInject gets a value by this
    // path again.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory for the generated graph; the same as calling the constructor.
   */
  public static <T extends BasePresenter> MembersInjector<BaseRefreshFragment<T>> create(
      MembersInjector<? super BaseRefreshFragment<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseRefreshFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}

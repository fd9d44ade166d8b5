/*
 * Injects a BaseRefreshActivity. It runs the supertype injector first and then assigns the
 * mPresenter field that the class inherits from BaseActivity, from the presenter provider.
 * Subclass injectors pass themselves in as the supertype step.
 */
package com.r631124414.wde.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter field declared in BaseRefreshActivity, after whatever the supertype injector sets.
 */
public final class BaseRefreshActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseRefreshActivity<T>> {
  private final MembersInjector<? super BaseRefreshActivity<T>> supertypeInjector;
  private final Provider<T> mPresenterProvider;

  public BaseRefreshActivity_MembersInjector(MembersInjector<? super BaseRefreshActivity<T>> supertypeInjector,
      Provider<T> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseRefreshActivity<T> instance) {
    // Rejects a null activity before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, so presenter reuse depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory for the generated graph; the same as calling the constructor.
   */
  public static <T extends BasePresenter> MembersInjector<BaseRefreshActivity<T>> create(
      MembersInjector<? super BaseRefreshActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseRefreshActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}

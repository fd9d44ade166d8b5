/*
 * Sets the mPresenter field during Dagger injection of a BaseActivity. It first runs the supertype
 * injector and then assigns the presenter from its provider, so the presenter is the last thing
 * set.
 */
package com.r631124414.wde.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter field declared in BaseActivity, after whatever the supertype injector sets.
 */
public final class BaseActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseActivity<T>> {
  private final MembersInjector<? super BaseActivity<T>> supertypeInjector;
  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(MembersInjector<? super BaseActivity<T>> supertypeInjector,
      Provider<T> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // A null target fails at once, before the supertype injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether screens share a presenter depends only on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory for the generated graph; the same as the constructor.
   */
  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(
      MembersInjector<? super BaseActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Builds the activity binding of FragmentModule: get asks the module on every call and rejects a
 * null result, and the static create is how a module gets wrapped.
 */
package com.r631124414.wde.di.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * A factory for the activity that FragmentModule provides.
 */
public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.provideActivity();
    // Fragment.getActivity returns null while the fragment is not attached, and that case fails
    // here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModule_ProvideActivityFactory(module);
  }
}

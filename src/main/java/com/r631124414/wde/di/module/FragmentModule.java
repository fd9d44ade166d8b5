package com.r631124414.wde.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.r631124414.wde.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the host activity of the fragment being injected to its FragmentComponent.
 */
@Module
public class FragmentModule {
    /**
     * Kept so the host activity is read when the factory's get() runs, not when this module is
     * built.
     */
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * getActivity() is null while the fragment is not attached, and the factory then throws.
     */
    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}

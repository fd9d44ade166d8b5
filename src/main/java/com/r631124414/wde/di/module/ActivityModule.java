/*
 * A module that gives each ActivityComponent the activity it was built for, scoped to that
 * component.
 */
package com.r631124414.wde.di.module;

import android.app.Activity;

import com.r631124414.wde.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the activity being injected to its ActivityComponent.
 */
@Module
public class ActivityModule {
    /**
     * Each component gets its own ActivityModule, so this activity is held only as long as that
     * component.
     */
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}

/*
 * Gives Dagger ImplPreferencesHelper through one enum constant, building a new helper on every
 * get() call.
 */
package com.r631124414.wde.mvp.model.prefs;

import dagger.internal.Factory;

public enum ImplPreferencesHelper_Factory implements Factory<ImplPreferencesHelper> {
    INSTANCE;

    @Override
    public ImplPreferencesHelper get() {
        return new ImplPreferencesHelper();  
    }  

    public static Factory<ImplPreferencesHelper> create() {
        return INSTANCE;
    }  
}

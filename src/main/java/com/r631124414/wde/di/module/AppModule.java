/*
 * Binds the App passed to the constructor and the single DataManager. The DataManager is built
 * from a RetrofitHelper, a RealmHelper and an ImplPreferencesHelper that the graph supplies; both
 * bindings are @Singleton.
 */
package com.r631124414.wde.di.module;

import com.r631124414.wde.app.App;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.db.RealmHelper;
import com.r631124414.wde.mvp.model.http.RetrofitHelper;
import com.r631124414.wde.mvp.model.prefs.ImplPreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application and the one DataManager that joins the network, database and
 * preferences helpers.
 */
@Module
public class AppModule {
    /**
     * The same App object that the component's getContext returns.
     */
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(RetrofitHelper retrofitHelper, RealmHelper realmHelper, ImplPreferencesHelper preferencesHelper) {
        return new DataManager(retrofitHelper, realmHelper, preferencesHelper);
    }
}

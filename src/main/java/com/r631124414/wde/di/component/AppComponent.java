/*
 * Application-wide Singleton component built from AppModule and HttpModule. Its five provision
 * methods are the only app bindings that dependent activity and fragment components can inject.
 */
package com.r631124414.wde.di.component;

import com.r631124414.wde.app.App;
import com.r631124414.wde.di.module.AppModule;
import com.r631124414.wde.di.module.HttpModule;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.db.RealmHelper;
import com.r631124414.wde.mvp.model.http.RetrofitHelper;
import com.r631124414.wde.mvp.model.prefs.ImplPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {
    App getContext();  // 提供App的Context

    DataManager getDataManager();

    // Also reached statically through App.getAppComponent(), for example to clear the cookie when
    // a subscriber sees a login error.
    ImplPreferencesHelper preferencesHelper();

    RetrofitHelper retrofitHelper();

    RealmHelper realmHelper();
}

/*
 * Supplies ChangeUserInfoPresenter to Dagger. The constructor and create() only store the two
 * inputs; the work happens in get(), which builds a new presenter from the provider's DataManager
 * and then applies member injection to it.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserInfoPresenter_Factory implements Factory<ChangeUserInfoPresenter> {  
    private final MembersInjector<ChangeUserInfoPresenter> membersInjector;  
    private final Provider<DataManager> dataManagerProvider;  

    public ChangeUserInfoPresenter_Factory(MembersInjector<ChangeUserInfoPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {  
        // Checked only when assertions are enabled; otherwise a null input fails at the first
        // get().
        assert membersInjector != null;  
        this.membersInjector = membersInjector;  
        assert dataManagerProvider != null;  
        this.dataManagerProvider = dataManagerProvider;  
    }  

    @Override
    public ChangeUserInfoPresenter get() {  
        ChangeUserInfoPresenter instance = new ChangeUserInfoPresenter(dataManagerProvider.get());
        // Injection runs after construction, so any field it sets is still empty inside the
        // presenter's constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }  

    public static Factory<ChangeUserInfoPresenter> create(MembersInjector<ChangeUserInfoPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {  
        return new ChangeUserInfoPresenter_Factory(membersInjector, dataManagerProvider);  
    }  
}

/*
 * Dagger's Factory for ChangePhoneVerifyPresenter: get() pulls a DataManager from its provider,
 * constructs the presenter with it and runs the members injector before returning, so injected
 * fields are set before first use. Every call returns a new presenter.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneVerifyPresenter_Factory implements Factory<ChangePhoneVerifyPresenter> {  
    private final MembersInjector<ChangePhoneVerifyPresenter> membersInjector;  
    private final Provider<DataManager> dataManagerProvider;  

    public ChangePhoneVerifyPresenter_Factory(MembersInjector<ChangePhoneVerifyPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {  
        // These checks do nothing unless assertions are enabled at run time, so a null argument
        // normally shows up only when get() uses it.
        assert membersInjector != null;  
        this.membersInjector = membersInjector;  
        assert dataManagerProvider != null;  
        this.dataManagerProvider = dataManagerProvider;  
    }  

    @Override
    public ChangePhoneVerifyPresenter get() {  
        // The provider is asked again on each call rather than once in the constructor.
        ChangePhoneVerifyPresenter instance = new ChangePhoneVerifyPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }  

    public static Factory<ChangePhoneVerifyPresenter> create(MembersInjector<ChangePhoneVerifyPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {  
        return new ChangePhoneVerifyPresenter_Factory(membersInjector, dataManagerProvider);  
    }  
}

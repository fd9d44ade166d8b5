/*
 * Provides CollectActivityPresenter to Dagger: create() wraps the members injector and the
 * DataManager provider, and each get() constructs a new presenter from the provider's current
 * DataManager before injecting its members.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectActivityPresenter_Factory implements Factory<CollectActivityPresenter> {  
    private final MembersInjector<CollectActivityPresenter> membersInjector;  
    private final Provider<DataManager> dataManagerProvider;  

    public CollectActivityPresenter_Factory(MembersInjector<CollectActivityPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {  
        // Null checks here take effect only with assertions enabled; otherwise a null input fails
        // at the first get().
        assert membersInjector != null;  
        this.membersInjector = membersInjector;  
        assert dataManagerProvider != null;  
        this.dataManagerProvider = dataManagerProvider;  
    }  

    @Override
    public CollectActivityPresenter get() {  
        // The provider is asked on each call, so presenters share a DataManager only if its
        // provider returns the same one.
        CollectActivityPresenter instance = new CollectActivityPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }  

    public static Factory<CollectActivityPresenter> create(MembersInjector<CollectActivityPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {  
        return new CollectActivityPresenter_Factory(membersInjector, dataManagerProvider);  
    }  
}

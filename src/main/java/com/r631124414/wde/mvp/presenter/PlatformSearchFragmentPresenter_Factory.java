/*
 * Creates PlatformSearchFragmentPresenter instances for Dagger. It combines constructor injection
 * of a DataManager with a later members-injection pass on the built object.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformSearchFragmentPresenter_Factory
        implements Factory<PlatformSearchFragmentPresenter> {
    private final MembersInjector<PlatformSearchFragmentPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public PlatformSearchFragmentPresenter_Factory(
            MembersInjector<PlatformSearchFragmentPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // The null checks take effect only with assertions enabled. Without them, a null provider
        // fails at the first get() call instead.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PlatformSearchFragmentPresenter get() {
        // Each call constructs a new presenter and asks the provider again, so whether DataManager
        // is shared depends on the provider's scoping.
        PlatformSearchFragmentPresenter instance =
                new PlatformSearchFragmentPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PlatformSearchFragmentPresenter> create(
            MembersInjector<PlatformSearchFragmentPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new PlatformSearchFragmentPresenter_Factory(membersInjector, dataManagerProvider);
    }
}

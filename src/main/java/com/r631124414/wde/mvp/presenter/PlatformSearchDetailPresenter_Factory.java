/*
 * Provides PlatformSearchDetailPresenter objects. Each get() asks the DataManager provider for an
 * instance and constructs the presenter with it. It then lets the members injector fill in
 * anything injected outside the constructor. Nothing is cached, so two get() calls yield two
 * presenters.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformSearchDetailPresenter_Factory
        implements Factory<PlatformSearchDetailPresenter> {
    private final MembersInjector<PlatformSearchDetailPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public PlatformSearchDetailPresenter_Factory(
            MembersInjector<PlatformSearchDetailPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These checks depend on the JVM running with assertions enabled; otherwise null arguments
        // are accepted here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PlatformSearchDetailPresenter get() {
        PlatformSearchDetailPresenter instance =
                new PlatformSearchDetailPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Does the same as the public constructor, exposed as a static factory method.
     */
    public static Factory<PlatformSearchDetailPresenter> create(
            MembersInjector<PlatformSearchDetailPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new PlatformSearchDetailPresenter_Factory(membersInjector, dataManagerProvider);
    }
}

/*
 * Dagger Factory for ReviewActivityPresenter. It holds a DataManager provider and a members
 * injector, and get() uses both in that order to produce a fully injected presenter.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewActivityPresenter_Factory implements Factory<ReviewActivityPresenter> {
    private final MembersInjector<ReviewActivityPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ReviewActivityPresenter_Factory(
            MembersInjector<ReviewActivityPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ReviewActivityPresenter get() {
        // DataManager is fetched on each call, so every get() brings a new presenter and a new
        // provider lookup.
        ReviewActivityPresenter instance = new ReviewActivityPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor, taking the same two arguments.
     */
    public static Factory<ReviewActivityPresenter> create(
            MembersInjector<ReviewActivityPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ReviewActivityPresenter_Factory(membersInjector, dataManagerProvider);
    }
}

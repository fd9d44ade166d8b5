/*
 * Declares the fragment-level Dagger component. It takes shared bindings from AppComponent and the
 * host Activity from FragmentModule, and gives each listed fragment an inject method.
 * DaggerFragmentComponent implements it, and its Builder requires both dependencies. FragmentScope
 * makes scoped bindings such as the Activity live once per component instance.
 */
package com.r631124414.wde.di.component;

import android.app.Activity;

import com.r631124414.wde.di.module.FragmentModule;
import com.r631124414.wde.di.scope.FragmentScope;
import com.r631124414.wde.mvp.ui.fragment.HomeFragment;
import com.r631124414.wde.mvp.ui.fragment.MeFragment;
import com.r631124414.wde.mvp.ui.fragment.NearFragment;
import com.r631124414.wde.mvp.ui.fragment.NearItemFragment;
import com.r631124414.wde.mvp.ui.fragment.OrderFragment;
import com.r631124414.wde.mvp.ui.fragment.OrderItemFragment;
import com.r631124414.wde.mvp.ui.fragment.PhoneLoginFragment;
import com.r631124414.wde.mvp.ui.fragment.PlatformSearchDetailFragment;
import com.r631124414.wde.mvp.ui.fragment.PlatformSearchFragment;
import com.r631124414.wde.mvp.ui.fragment.PwdLoginFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Exposes the FragmentModule Activity. In DaggerFragmentComponent it is the same object on
     * every call.
     */
    Activity getActivity();
    /**
     * A fragment type needs its own overload here to be injected, because injection follows the
     * declared parameter type.
     */
    void inject(OrderFragment fragment);
    void inject(HomeFragment fragment);
    void inject(PhoneLoginFragment fragment);
    void inject(PwdLoginFragment fragment);
    void inject(NearFragment fragment);
    void inject(NearItemFragment fragment);
    void inject(OrderItemFragment fragment);
    void inject(PlatformSearchDetailFragment fragment);
    void inject(PlatformSearchFragment fragment);
    void inject(MeFragment fragment);
}

/*
 * Implements FragmentComponent by wiring one provider chain per fragment, once, at construction.
 * The DataManager comes from AppComponent, each presenter factory wraps it, a base-class members
 * injector stores the presenter, and each fragment's injector delegates to that base injector. The
 * inject methods then only run the prepared injector on the given fragment. The Builder must
 * receive both FragmentModule and AppComponent before build. The Activity binding is cached per
 * component instance but presenters are not, so every inject call creates a fresh presenter.
 */
package com.r631124414.wde.di.component;

import android.app.Activity;

import com.r631124414.wde.base.BaseFragment;
import com.r631124414.wde.base.BaseFragment_MembersInjector;
import com.r631124414.wde.base.BaseRefreshFragment;
import com.r631124414.wde.base.BaseRefreshFragment_MembersInjector;
import com.r631124414.wde.di.module.FragmentModule;
import com.r631124414.wde.di.module.FragmentModule_ProvideActivityFactory;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.presenter.HomeFragmentPresenter;
import com.r631124414.wde.mvp.presenter.HomeFragmentPresenter_Factory;
import com.r631124414.wde.mvp.presenter.Login2RegsterPresenter;
import com.r631124414.wde.mvp.presenter.Login2RegsterPresenter_Factory;
import com.r631124414.wde.mvp.presenter.MeFragmentPresenter;
import com.r631124414.wde.mvp.presenter.MeFragmentPresenter_Factory;
import com.r631124414.wde.mvp.presenter.NearItemPresenter;
import com.r631124414.wde.mvp.presenter.NearItemPresenter_Factory;
import com.r631124414.wde.mvp.presenter.NearPresenter;
import com.r631124414.wde.mvp.presenter.NearPresenter_Factory;
import com.r631124414.wde.mvp.presenter.OrderFragmentPresenter;
import com.r631124414.wde.mvp.presenter.OrderFragmentPresenter_Factory;
import com.r631124414.wde.mvp.presenter.OrderItemFragmentPresenter;
import com.r631124414.wde.mvp.presenter.OrderItemFragmentPresenter_Factory;
import com.r631124414.wde.mvp.presenter.PlatformSearchDetailPresenter;
import com.r631124414.wde.mvp.presenter.PlatformSearchDetailPresenter_Factory;
import com.r631124414.wde.mvp.presenter.PlatformSearchFragmentPresenter;
import com.r631124414.wde.mvp.presenter.PlatformSearchFragmentPresenter_Factory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * The fields come in triples per fragment: the fragment injector, the base-class injector it
   * delegates to, and the presenter provider. The numeric suffixes only keep apart base injectors
   * whose presenter type arguments differ.
   */
  private MembersInjector<OrderFragment> orderFragmentMembersInjector;
  private MembersInjector<BaseRefreshFragment<OrderFragmentPresenter>>
      baseRefreshFragmentMembersInjector;
  private Provider<OrderFragmentPresenter> orderFragmentPresenterProvider;
  /**
   * Shared by every presenter factory below, so all presenters receive whatever AppComponent
   * returns for DataManager.
   */
  private Provider<DataManager> getDataManagerProvider;
  /**
   * Cached through ScopedProvider, so it yields one Activity per component instance.
   */
  private Provider<Activity> provideActivityProvider;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private MembersInjector<BaseRefreshFragment<HomeFragmentPresenter>>
      baseRefreshFragmentMembersInjector1;
  private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;
  private MembersInjector<PhoneLoginFragment> phoneLoginFragmentMembersInjector;
  private MembersInjector<BaseFragment<Login2RegsterPresenter>> baseFragmentMembersInjector;
  private Provider<Login2RegsterPresenter> login2RegsterPresenterProvider;
  private MembersInjector<PwdLoginFragment> pwdLoginFragmentMembersInjector;
  private MembersInjector<NearFragment> nearFragmentMembersInjector;
  private MembersInjector<BaseFragment<NearPresenter>> baseFragmentMembersInjector1;
  private Provider<NearPresenter> nearPresenterProvider;
  private MembersInjector<NearItemFragment> nearItemFragmentMembersInjector;
  private MembersInjector<BaseRefreshFragment<NearItemPresenter>> baseRefreshFragmentMembersInjector2;
  private Provider<NearItemPresenter> nearItemPresenterProvider;
  private MembersInjector<OrderItemFragment> orderItemFragmentMembersInjector;
  private MembersInjector<BaseRefreshFragment<OrderItemFragmentPresenter>> baseRefreshFragmentMembersInjector3;
  private Provider<OrderItemFragmentPresenter> orderItemFragmentPresenterProvider;
  private MembersInjector<PlatformSearchDetailFragment> platformSearchDetailFragmentMembersInjector;
  private MembersInjector<BaseRefreshFragment<PlatformSearchDetailPresenter>> baseRefreshFragmentMembersInjector4;
  private Provider<PlatformSearchDetailPresenter> platformSearchDetailPresenterProvider;
  private MembersInjector<PlatformSearchFragment> platformSearchFragmentMembersInjector;
  private MembersInjector<BaseFragment<PlatformSearchFragmentPresenter>> baseFragmentMembersInjector2;
  private Provider<PlatformSearchFragmentPresenter> platformSearchFragmentPresenterProvider;
  private MembersInjector<MeFragment> meFragmentMembersInjector;
  private MembersInjector<BaseRefreshFragment<MeFragmentPresenter>> baseRefreshFragmentMembersInjector5;
  private Provider<MeFragmentPresenter> meFragmentPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked both
   * dependencies. The assert does nothing unless assertions are enabled.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the current field value.
   * getDataManagerProvider must be assigned before any presenter factory, and each presenter
   * provider before its base injector; reordering would capture null and fail on the first
   * injection.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider caches the first result, so getActivity returns the same Activity for the
    // whole life of this component.
    this.provideActivityProvider = ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // Not cached: each get asks AppComponent again, so whether presenters share one DataManager
    // depends on AppComponent's own binding.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Copied from the builder when initialize runs, and the only link from this component to
          // the app-level graph.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            DataManager provided = appComponent.getDataManager();
            // Fails fast here rather than handing null to a presenter constructor.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op injector means the presenter has no members to inject. Because the factory is not
    // wrapped in ScopedProvider, every get builds a new presenter holding the DataManager.
    this.orderFragmentPresenterProvider =
        OrderFragmentPresenter_Factory.create(MembersInjectors.<OrderFragmentPresenter>noOp(),
            getDataManagerProvider);

    // The no-op supertype injector means nothing above BaseRefreshFragment is injected. This
    // injector sets the presenter from orderFragmentPresenterProvider.
    this.baseRefreshFragmentMembersInjector =
        BaseRefreshFragment_MembersInjector.create(
            MembersInjectors.noOp(), orderFragmentPresenterProvider);

    // delegatingTo means OrderFragment adds no injectable members of its own; all injection
    // happens through the BaseRefreshFragment injector.
    this.orderFragmentMembersInjector =
        MembersInjectors.<OrderFragment>delegatingTo(baseRefreshFragmentMembersInjector);

    this.homeFragmentPresenterProvider =
        HomeFragmentPresenter_Factory.create(MembersInjectors.<HomeFragmentPresenter>noOp(),
            getDataManagerProvider);

    this.baseRefreshFragmentMembersInjector1 =
        BaseRefreshFragment_MembersInjector.create(
            MembersInjectors.noOp(), homeFragmentPresenterProvider);

    this.homeFragmentMembersInjector =
        MembersInjectors.<HomeFragment>delegatingTo(baseRefreshFragmentMembersInjector1);

    // The login presenter feeds a BaseFragment injector rather than a BaseRefreshFragment one,
    // matching the superclass of both login fragments.
    this.login2RegsterPresenterProvider =
        Login2RegsterPresenter_Factory.create(MembersInjectors.<Login2RegsterPresenter>noOp(),
            getDataManagerProvider);

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(MembersInjectors.noOp(),
            login2RegsterPresenterProvider);

    // The phone and password login fragments share one base injector, yet each injection still
    // receives its own Login2RegsterPresenter because the provider is unscoped.
    this.phoneLoginFragmentMembersInjector =
        MembersInjectors.<PhoneLoginFragment>delegatingTo(baseFragmentMembersInjector);

    this.pwdLoginFragmentMembersInjector =
        MembersInjectors.<PwdLoginFragment>delegatingTo(baseFragmentMembersInjector);

    this.nearPresenterProvider =
        NearPresenter_Factory.create(MembersInjectors.<NearPresenter>noOp(),
            getDataManagerProvider);

    // NearFragment, like PlatformSearchFragment below, goes through BaseFragment_MembersInjector,
    // so it gets a presenter but none of the refresh base wiring.
    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(MembersInjectors.noOp(),
            nearPresenterProvider);

    this.nearFragmentMembersInjector =
        MembersInjectors.<NearFragment>delegatingTo(baseFragmentMembersInjector1);

    this.nearItemPresenterProvider =
        NearItemPresenter_Factory.create(MembersInjectors.<NearItemPresenter>noOp(),
            getDataManagerProvider);

    // Same three-step chain as OrderFragment: presenter factory, BaseRefreshFragment injector,
    // delegating fragment injector.
    this.baseRefreshFragmentMembersInjector2 =
        BaseRefreshFragment_MembersInjector.create(
            MembersInjectors.noOp(), nearItemPresenterProvider);

    this.nearItemFragmentMembersInjector =
        MembersInjectors.<NearItemFragment>delegatingTo(baseRefreshFragmentMembersInjector2);

    this.orderItemFragmentPresenterProvider =
        OrderItemFragmentPresenter_Factory.create(
            MembersInjectors.<OrderItemFragmentPresenter>noOp(), getDataManagerProvider);

    // The order item fragment has its own presenter type and chain, separate from OrderFragment's
    // even though both list orders by name.
    this.baseRefreshFragmentMembersInjector3 =
        BaseRefreshFragment_MembersInjector.create(
            MembersInjectors.noOp(), orderItemFragmentPresenterProvider);

    this.orderItemFragmentMembersInjector =
        MembersInjectors.<OrderItemFragment>delegatingTo(baseRefreshFragmentMembersInjector3);

    this.platformSearchDetailPresenterProvider =
        PlatformSearchDetailPresenter_Factory.create(
            MembersInjectors.<PlatformSearchDetailPresenter>noOp(), getDataManagerProvider);

    // The platform search detail fragment uses the refresh base, while the platform search
    // fragment below uses the plain base.
    this.baseRefreshFragmentMembersInjector4 =
        BaseRefreshFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            platformSearchDetailPresenterProvider);

    this.platformSearchDetailFragmentMembersInjector =
        MembersInjectors.<PlatformSearchDetailFragment>delegatingTo(
            baseRefreshFragmentMembersInjector4);

    this.platformSearchFragmentPresenterProvider =
        PlatformSearchFragmentPresenter_Factory.create(
            MembersInjectors.<PlatformSearchFragmentPresenter>noOp(), getDataManagerProvider);

    this.baseFragmentMembersInjector2 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            platformSearchFragmentPresenterProvider);

    this.platformSearchFragmentMembersInjector =
        MembersInjectors.<PlatformSearchFragment>delegatingTo(baseFragmentMembersInjector2);

    this.meFragmentPresenterProvider =
        MeFragmentPresenter_Factory.create(MembersInjectors.<MeFragmentPresenter>noOp(),
            getDataManagerProvider);

    // The last chain; MeFragment also uses the refresh base with its own presenter.
    this.baseRefreshFragmentMembersInjector5 =
        BaseRefreshFragment_MembersInjector.create(
            MembersInjectors.noOp(), meFragmentPresenterProvider);

    this.meFragmentMembersInjector =
        MembersInjectors.<MeFragment>delegatingTo(baseRefreshFragmentMembersInjector5);
  }

  /**
   * Returns the same instance on every call via the cached provider set in initialize.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload only runs its prepared injector, so the fragment's presenter field is set
   * when the call returns.
   */
  @Override
  public void inject(OrderFragment homeFragmnt) {
    orderFragmentMembersInjector.injectMembers(homeFragmnt);
  }

  @Override
  public void inject(HomeFragment homeFragmnt) {
    homeFragmentMembersInjector.injectMembers(homeFragmnt);
  }

  @Override
  public void inject(PhoneLoginFragment phoneLoginFragment) {
    phoneLoginFragmentMembersInjector.injectMembers(phoneLoginFragment);
  }

  @Override
  public void inject(PwdLoginFragment pwdLoginFragment) {
    pwdLoginFragmentMembersInjector.injectMembers(pwdLoginFragment);
  }

  @Override
  public void inject(NearFragment nearFragment) {
    nearFragmentMembersInjector.injectMembers(nearFragment);
  }

  @Override
  public void inject(NearItemFragment nearItemFragment) {
    nearItemFragmentMembersInjector.injectMembers(nearItemFragment);
  }

  @Override
  public void inject(OrderItemFragment orderItemFragment) {
    orderItemFragmentMembersInjector.injectMembers(orderItemFragment);
  }

  @Override
  public void inject(PlatformSearchDetailFragment platformSearchDetailFragment) {
    platformSearchDetailFragmentMembersInjector.injectMembers(platformSearchDetailFragment);
  }

  @Override
  public void inject(PlatformSearchFragment platformSearchFragment) {
    platformSearchFragmentMembersInjector.injectMembers(platformSearchFragment);
  }

  @Override
  public void inject(MeFragment meFragment) {
    meFragmentMembersInjector.injectMembers(meFragment);
  }

  /**
   * Collects the two required dependencies. The setters reject null at once with
   * NullPointerException, and build rejects a missing dependency with IllegalStateException.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * For example, builder().appComponent(app).build() without a fragmentModule call throws
     * IllegalStateException with the message "fragmentModule must be set".
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Calling this again replaces the earlier value; only the last AppComponent set before build
     * is used.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}

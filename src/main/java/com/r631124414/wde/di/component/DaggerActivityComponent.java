/*
 * Wires up dependency injection for the app's screens: for each presenter type it builds a Dagger
 * provider that creates that presenter from a DataManager, then wraps it in a members injector for
 * either BaseActivity or BaseRefreshActivity. The Builder collects an ActivityModule and an
 * AppComponent, and the constructor runs initialize and then initialize1 to fill every field.
 * After that, each inject method hands a screen to its stored injector, and several screens share
 * one injector and so one presenter type. All presenters get their DataManager from the
 * AppComponent at the moment they are provided, and the Activity comes from the module through a
 * caching provider.
 */
package com.r631124414.wde.di.component;

import android.app.Activity;

import com.r631124414.wde.base.BaseActivity;
import com.r631124414.wde.base.BaseActivity_MembersInjector;
import com.r631124414.wde.base.BaseRefreshActivity;
import com.r631124414.wde.base.BaseRefreshActivity_MembersInjector;
import com.r631124414.wde.di.module.ActivityModule;
import com.r631124414.wde.di.module.ActivityModule_ProvideActivityFactory;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.presenter.AttentionActivityPresenter;
import com.r631124414.wde.mvp.presenter.AttentionActivityPresenter_Factory;
import com.r631124414.wde.mvp.presenter.ChangePhoneVerifyPresenter;
import com.r631124414.wde.mvp.presenter.ChangePhoneVerifyPresenter_Factory;
import com.r631124414.wde.mvp.presenter.ChangeUserInfoPresenter;
import com.r631124414.wde.mvp.presenter.ChangeUserInfoPresenter_Factory;
import com.r631124414.wde.mvp.presenter.CollectActivityPresenter;
import com.r631124414.wde.mvp.presenter.CollectActivityPresenter_Factory;
import com.r631124414.wde.mvp.presenter.ConfirmedOrderPresenter;
import com.r631124414.wde.mvp.presenter.ConfirmedOrderPresenter_Factory;
import com.r631124414.wde.mvp.presenter.FeedBackPresenter;
import com.r631124414.wde.mvp.presenter.FeedBackPresenter_Factory;
import com.r631124414.wde.mvp.presenter.FiltrateActivityPresenter;
import com.r631124414.wde.mvp.presenter.FiltrateActivityPresenter_Factory;
import com.r631124414.wde.mvp.presenter.ForgetPwdPresenter;
import com.r631124414.wde.mvp.presenter.ForgetPwdPresenter_Factory;
import com.r631124414.wde.mvp.presenter.Login2RegsterPresenter;
import com.r631124414.wde.mvp.presenter.Login2RegsterPresenter_Factory;
import com.r631124414.wde.mvp.presenter.MyReviewPresenter;
import com.r631124414.wde.mvp.presenter.MyReviewPresenter_Factory;
import com.r631124414.wde.mvp.presenter.OrderDetailPresenter;
import com.r631124414.wde.mvp.presenter.OrderDetailPresenter_Factory;
import com.r631124414.wde.mvp.presenter.ReviewActivityPresenter;
import com.r631124414.wde.mvp.presenter.ReviewActivityPresenter_Factory;
import com.r631124414.wde.mvp.presenter.SerachDetailPresenter;
import com.r631124414.wde.mvp.presenter.SerachDetailPresenter_Factory;
import com.r631124414.wde.mvp.presenter.SerachPresenter;
import com.r631124414.wde.mvp.presenter.SerachPresenter_Factory;
import com.r631124414.wde.mvp.presenter.SettingActivityPresenter;
import com.r631124414.wde.mvp.presenter.SettingActivityPresenter_Factory;
import com.r631124414.wde.mvp.presenter.SpecialListPresenter;
import com.r631124414.wde.mvp.presenter.SpecialListPresenter_Factory;
import com.r631124414.wde.mvp.presenter.VersionPresenter;
import com.r631124414.wde.mvp.presenter.VersionPresenter_Factory;
import com.r631124414.wde.mvp.presenter.WXPayResultPresenter;
import com.r631124414.wde.mvp.presenter.WXPayResultPresenter_Factory;
import com.r631124414.wde.mvp.ui.activity.AboutUsActivity;
import com.r631124414.wde.mvp.ui.activity.AttentionActivity;
import com.r631124414.wde.mvp.ui.activity.ChangPwdVerifyActivity;
import com.r631124414.wde.mvp.ui.activity.ChangeForgetPwdActivity;
import com.r631124414.wde.mvp.ui.activity.ChangePhoneActivity;
import com.r631124414.wde.mvp.ui.activity.ChangePhoneVerifyActivity;
import com.r631124414.wde.mvp.ui.activity.ChangePwdActivity;
import com.r631124414.wde.mvp.ui.activity.ChangeUserInfoActivity;
import com.r631124414.wde.mvp.ui.activity.CollectActivity;
import com.r631124414.wde.mvp.ui.activity.ConfirmedOrderActivity;
import com.r631124414.wde.mvp.ui.activity.FeedbackActivity;
import com.r631124414.wde.mvp.ui.activity.FiltrateActivity;
import com.r631124414.wde.mvp.ui.activity.ForgetPwdActivity;
import com.r631124414.wde.mvp.ui.activity.LaunchActivity;
import com.r631124414.wde.mvp.ui.activity.MyReviewActivity;
import com.r631124414.wde.mvp.ui.activity.OrderDetailActivity;
import com.r631124414.wde.mvp.ui.activity.PlatformSearchDetailActivity;
import com.r631124414.wde.mvp.ui.activity.RegisterActivity;
import com.r631124414.wde.mvp.ui.activity.ReviewActivity;
import com.r631124414.wde.mvp.ui.activity.SerachActivity;
import com.r631124414.wde.mvp.ui.activity.SerachDetailActivity;
import com.r631124414.wde.mvp.ui.activity.SettingActivity;
import com.r631124414.wde.mvp.ui.activity.SpecialActivity;
import com.r631124414.wde.wxapi.WXPayEntryActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Sole implementation of ActivityComponent shown here; the private constructor means instances
 * come only from Builder.build(), and every field is assigned once during construction and only
 * read afterwards by the inject methods and getActivity.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Holds no injector of its own: initialize1 points it at baseRefreshActivityMembersInjector7,
     * so AboutUsActivity is filled through the VersionPresenter setup.
     */
    private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;
    private MembersInjector<AttentionActivity> attentionActivityMembersInjector;
    private Provider<AttentionActivityPresenter> attentionActivityPresenterProvider;
    /**
     * The BaseActivity injectors are numbered 0 to 8 in the order initialize creates them, one per
     * presenter type; the suffix carries no other meaning, so look up the generic argument to see
     * which presenter each one supplies.
     */
    private MembersInjector<BaseActivity<Login2RegsterPresenter>> baseActivityMembersInjector;
    /**
     * Shared by four screens: ForgetPwdActivity, ChangeForgetPwdActivity, ChangPwdVerifyActivity
     * and ChangePwdActivity all delegate here and so all receive a ForgetPwdPresenter.
     */
    private MembersInjector<BaseActivity<ForgetPwdPresenter>> baseActivityMembersInjector1;
    private MembersInjector<BaseActivity<SerachPresenter>> baseActivityMembersInjector2;
    private MembersInjector<BaseActivity<ChangeUserInfoPresenter>> baseActivityMembersInjector3;
    private MembersInjector<BaseActivity<FeedBackPresenter>> baseActivityMembersInjector4;
    private MembersInjector<BaseActivity<MyReviewPresenter>> baseActivityMembersInjector5;
    private MembersInjector<BaseActivity<SettingActivityPresenter>> baseActivityMembersInjector6;
    private MembersInjector<BaseActivity<ConfirmedOrderPresenter>> baseActivityMembersInjector7;
    private MembersInjector<BaseActivity<WXPayResultPresenter>> baseActivityMembersInjector8;
    /**
     * BaseRefreshActivity injectors follow the same numbering scheme as the BaseActivity ones, one
     * per presenter type, in creation order.
     */
    private MembersInjector<BaseRefreshActivity<CollectActivityPresenter>> baseRefreshActivityMembersInjector;
    private MembersInjector<BaseRefreshActivity<OrderDetailPresenter>> baseRefreshActivityMembersInjector1;
    private MembersInjector<BaseRefreshActivity<SerachDetailPresenter>> baseRefreshActivityMembersInjector2;
    /**
     * Shared by ChangePhoneVerifyActivity and ChangePhoneActivity, which both receive a
     * ChangePhoneVerifyPresenter through BaseRefreshActivity.
     */
    private MembersInjector<BaseRefreshActivity<ChangePhoneVerifyPresenter>>
            baseRefreshActivityMembersInjector3;
    private MembersInjector<BaseRefreshActivity<FiltrateActivityPresenter>>
            baseRefreshActivityMembersInjector4;
    private MembersInjector<BaseRefreshActivity<AttentionActivityPresenter>>
            baseRefreshActivityMembersInjector5;
    private MembersInjector<BaseRefreshActivity<ReviewActivityPresenter>>
            baseRefreshActivityMembersInjector6;
    /**
     * Shared by LaunchActivity and AboutUsActivity; both get a VersionPresenter.
     */
    private MembersInjector<BaseRefreshActivity<VersionPresenter>> baseRefreshActivityMembersInjector7;
    private MembersInjector<BaseRefreshActivity<SpecialListPresenter>> baseRefreshActivityMembersInjector8;
    private MembersInjector<ChangPwdVerifyActivity> changPwdVerifyActivityMembersInjector;
    private MembersInjector<ChangeForgetPwdActivity> changeForgetPwdActivityMembersInjector;
    private MembersInjector<ChangePhoneActivity> changePhoneActivityMembersInjector;
    private MembersInjector<ChangePhoneVerifyActivity> changePhoneVerifyActivityMembersInjector;
    private Provider<ChangePhoneVerifyPresenter> changePhoneVerifyPresenterProvider;
    private MembersInjector<ChangePwdActivity> changePwdActivityMembersInjector;
    private MembersInjector<ChangeUserInfoActivity> changeUserInfoActivityMembersInjector;
    private Provider<ChangeUserInfoPresenter> changeUserInfoPresenterProvider;
    private MembersInjector<CollectActivity> collectActivityMembersInjector;
    private Provider<CollectActivityPresenter> collectActivityPresenterProvider;
    private MembersInjector<ConfirmedOrderActivity> confirmedOrderActivityMembersInjector;
    private Provider<ConfirmedOrderPresenter> confirmedOrderPresenterProvider;
    private Provider<FeedBackPresenter> feedBackPresenterProvider;
    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;
    private MembersInjector<FiltrateActivity> filtrateActivityMembersInjector;
    private Provider<FiltrateActivityPresenter> filtrateActivityPresenterProvider;
    private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;
    private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;
    /**
     * Feeds every presenter factory in this component; it asks the AppComponent for a DataManager
     * on each get() call rather than holding one.
     */
    private Provider<DataManager> getDataManagerProvider;
    private MembersInjector<LaunchActivity> launchActivityMembersInjector;
    private Provider<Login2RegsterPresenter> login2RegsterPresenterProvider;
    private MembersInjector<MyReviewActivity> myReviewActivityMembersInjector;
    private Provider<MyReviewPresenter> myReviewPresenterProvider;
    private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;
    private Provider<OrderDetailPresenter> orderDetailPresenterProvider;
    /**
     * Wrapped in ScopedProvider, so the Activity returned by the module is created once per
     * component and then reused by every getActivity call.
     */
    private Provider<Activity> provideActivityProvider;
    private MembersInjector<RegisterActivity> registerActivityMembersInjector;
    private MembersInjector<ReviewActivity> reviewActivityMembersInjector;
    private Provider<ReviewActivityPresenter> reviewActivityPresenterProvider;
    private MembersInjector<SerachActivity> serachActivityMembersInjector;
    private MembersInjector<SerachDetailActivity> serachDetailActivityMembersInjector;
    private Provider<SerachDetailPresenter> serachDetailPresenterProvider;
    private Provider<SerachPresenter> serachPresenterProvider;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;
    private Provider<SettingActivityPresenter> settingActivityPresenterProvider;
    private MembersInjector<SpecialActivity> specialActivityMembersInjector;
    private Provider<SpecialListPresenter> specialListPresenterProvider;
    private Provider<VersionPresenter> versionPresenterProvider;
    private MembersInjector<WXPayEntryActivity> wXPayEntryActivityMembersInjector;
    private Provider<WXPayResultPresenter> wXPayResultPresenterProvider;

    /**
     * Runs the two setup passes in a fixed order; initialize1 reads getDataManagerProvider,
     * baseActivityMembersInjector1 and baseRefreshActivityMembersInjector7, which only initialize
     * assigns, so swapping the calls would hand null references to the factories and injectors
     * built there.
     */
    private DaggerActivityComponent(Builder builder) {
        // Only checked when Java assertions are enabled; build() is the sole caller and always
        // passes itself, so the check cannot fail from shown code.
        assert builder != null;
        initialize(builder);
        initialize1(builder);
    }

    /**
     * Entry point for creating a component; the caller must set both activityModule and
     * appComponent on the returned Builder before build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds providers and injectors in dependency order: the DataManager provider first, then for
     * each presenter its provider, then the base injector that uses it, then the per-screen
     * injectors that delegate to that base injector. Each create call captures the field value
     * current at that moment, so moving a line above the one that assigns its input would capture
     * null.
     */
    private void initialize(final Builder builder) {
        // ScopedProvider caches the first value the module factory returns, which is why
        // getActivity yields the same Activity on every call.
        this.provideActivityProvider =
                ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        // Anonymous Factory that adapts the AppComponent's getDataManager method into a Provider,
        // so presenter factories can depend on it like any other provider.
        this.getDataManagerProvider =
                new Factory<DataManager>() {
                    // Copies the AppComponent reference when the factory is built; replacing
                    // builder.appComponent afterwards does not affect this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DataManager get() {
                        // Called on every get(), so the AppComponent decides whether the same
                        // DataManager instance comes back each time.
                        DataManager provided = appComponent.getDataManager();
                        // A null from the AppComponent is rejected here with a
                        // NullPointerException, so presenters never receive a null DataManager
                        // through this path.
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Presenter factories take a no-op members injector, meaning nothing beyond construction
        // is injected into the presenter itself, plus the DataManager provider. The result is not
        // wrapped in ScopedProvider, so this component does not cache presenters.
        this.login2RegsterPresenterProvider =
                Login2RegsterPresenter_Factory.create(
                        MembersInjectors.<Login2RegsterPresenter>noOp(), getDataManagerProvider);
        // Builds the injector for BaseActivity<Login2RegsterPresenter>: the no-op argument stands
        // for the superclass members, and the presenter provider supplies the value injected into
        // BaseActivity. Every later BaseActivity and BaseRefreshActivity injector follows this
        // same two-argument pattern.
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.<BaseActivity<Login2RegsterPresenter>>noOp(),
                        login2RegsterPresenterProvider);
        // delegatingTo reuses the base injector for the subclass, so RegisterActivity gets only
        // what BaseActivity declares and no extra members of its own.
        this.registerActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
        this.forgetPwdPresenterProvider =
                ForgetPwdPresenter_Factory.create(
                        MembersInjectors.<ForgetPwdPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector1 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.<BaseActivity<ForgetPwdPresenter>>noOp(),
                        forgetPwdPresenterProvider);
        this.forgetPwdActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector1);
        // ChangeForgetPwdActivity reuses the ForgetPwdPresenter injector rather than having its
        // own presenter type.
        this.changeForgetPwdActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector1);
        this.serachPresenterProvider =
                SerachPresenter_Factory.create(
                        MembersInjectors.<SerachPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector2 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.<BaseActivity<SerachPresenter>>noOp(), serachPresenterProvider);
        this.serachActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector2);
        // ChangPwdVerifyActivity is also routed through baseActivityMembersInjector1, so it too
        // gets a ForgetPwdPresenter.
        this.changPwdVerifyActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector1);
        this.changeUserInfoPresenterProvider =
                ChangeUserInfoPresenter_Factory.create(
                        MembersInjectors.<ChangeUserInfoPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector3 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.<BaseActivity<ChangeUserInfoPresenter>>noOp(),
                        changeUserInfoPresenterProvider);
        this.changeUserInfoActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector3);
        this.collectActivityPresenterProvider =
                CollectActivityPresenter_Factory.create(
                        MembersInjectors.<CollectActivityPresenter>noOp(), getDataManagerProvider);
        // Same pattern as the BaseActivity injectors, but targets BaseRefreshActivity; screens
        // built on that base class must use one of these injectors to receive their presenter.
        this.baseRefreshActivityMembersInjector =
                BaseRefreshActivity_MembersInjector.create(
                        MembersInjectors.<BaseRefreshActivity<CollectActivityPresenter>>noOp(),
                        collectActivityPresenterProvider);
        this.collectActivityMembersInjector =
                MembersInjectors.delegatingTo(baseRefreshActivityMembersInjector);
        this.feedBackPresenterProvider =
                FeedBackPresenter_Factory.create(
                        MembersInjectors.<FeedBackPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector4 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.<BaseActivity<FeedBackPresenter>>noOp(), feedBackPresenterProvider);
        this.feedbackActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector4);
        this.orderDetailPresenterProvider =
                OrderDetailPresenter_Factory.create(
                        MembersInjectors.<OrderDetailPresenter>noOp(), getDataManagerProvider);
        this.baseRefreshActivityMembersInjector1 =
                BaseRefreshActivity_MembersInjector.create(
                        MembersInjectors.<BaseRefreshActivity<OrderDetailPresenter>>noOp(),
                        orderDetailPresenterProvider);
        this.orderDetailActivityMembersInjector =
                MembersInjectors.delegatingTo(baseRefreshActivityMembersInjector1);
        this.myReviewPresenterProvider =
                MyReviewPresenter_Factory.create(
                        MembersInjectors.<MyReviewPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector5 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.<BaseActivity<MyReviewPresenter>>noOp(), myReviewPresenterProvider);
        this.myReviewActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector5);
        this.serachDetailPresenterProvider =
                SerachDetailPresenter_Factory.create(
                        MembersInjectors.<SerachDetailPresenter>noOp(), getDataManagerProvider);
        this.baseRefreshActivityMembersInjector2 =
                BaseRefreshActivity_MembersInjector.create(
                        MembersInjectors.<BaseRefreshActivity<SerachDetailPresenter>>noOp(),
                        serachDetailPresenterProvider);
        this.serachDetailActivityMembersInjector =
                MembersInjectors.delegatingTo(baseRefreshActivityMembersInjector2);
        this.changePhoneVerifyPresenterProvider =
                ChangePhoneVerifyPresenter_Factory.create(
                        MembersInjectors.<ChangePhoneVerifyPresenter>noOp(), getDataManagerProvider);
        this.baseRefreshActivityMembersInjector3 =
                BaseRefreshActivity_MembersInjector.create(
                        MembersInjectors.<BaseRefreshActivity<ChangePhoneVerifyPresenter>>noOp(),
                        changePhoneVerifyPresenterProvider);
        this.changePhoneVerifyActivityMembersInjector =
                MembersInjectors.delegatingTo(baseRefreshActivityMembersInjector3);
        // ChangePhoneActivity shares the ChangePhoneVerifyPresenter injector created just above,
        // so both screens get that presenter type.
        this.changePhoneActivityMembersInjector =
                MembersInjectors.delegatingTo(baseRefreshActivityMembersInjector3);
        this.filtrateActivityPresenterProvider =
                FiltrateActivityPresenter_Factory.create(
                        MembersInjectors.<FiltrateActivityPresenter>noOp(), getDataManagerProvider);
        this.baseRefreshActivityMembersInjector4 =
                BaseRefreshActivity_MembersInjector.create(
                        MembersInjectors.<BaseRefreshActivity<FiltrateActivityPresenter>>noOp(),
                        filtrateActivityPresenterProvider);
        this.filtrateActivityMembersInjector =
                MembersInjectors.delegatingTo(baseRefreshActivityMembersInjector4);
        this.settingActivityPresenterProvider =
                SettingActivityPresenter_Factory.create(
                        MembersInjectors.<SettingActivityPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector6 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.<BaseActivity<SettingActivityPresenter>>noOp(),
                        settingActivityPresenterProvider);
        this.settingActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector6);
        this.attentionActivityPresenterProvider =
                AttentionActivityPresenter_Factory.create(
                        MembersInjectors.<AttentionActivityPresenter>noOp(), getDataManagerProvider);
        this.baseRefreshActivityMembersInjector5 =
                BaseRefreshActivity_MembersInjector.create(
                        MembersInjectors.<BaseRefreshActivity<AttentionActivityPresenter>>noOp(),
                        attentionActivityPresenterProvider);
        this.attentionActivityMembersInjector =
                MembersInjectors.delegatingTo(baseRefreshActivityMembersInjector5);
        this.reviewActivityPresenterProvider =
                ReviewActivityPresenter_Factory.create(
                        MembersInjectors.<ReviewActivityPresenter>noOp(), getDataManagerProvider);
        this.baseRefreshActivityMembersInjector6 =
                BaseRefreshActivity_MembersInjector.create(
                        MembersInjectors.<BaseRefreshActivity<ReviewActivityPresenter>>noOp(),
                        reviewActivityPresenterProvider);
        this.reviewActivityMembersInjector = MembersInjectors.delegatingTo(baseRefreshActivityMembersInjector6);
        this.versionPresenterProvider =
                VersionPresenter_Factory.create(
                        MembersInjectors.<VersionPresenter>noOp(), getDataManagerProvider);
        this.baseRefreshActivityMembersInjector7 =
                BaseRefreshActivity_MembersInjector.create(
                        MembersInjectors.<BaseRefreshActivity<VersionPresenter>>noOp(), versionPresenterProvider);
        // LaunchActivity receives a VersionPresenter through BaseRefreshActivity; the same
        // injector is reused later for AboutUsActivity.
        this.launchActivityMembersInjector = MembersInjectors.delegatingTo(baseRefreshActivityMembersInjector7);
        this.confirmedOrderPresenterProvider =
                ConfirmedOrderPresenter_Factory.create(
                        MembersInjectors.<ConfirmedOrderPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector7 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.<BaseActivity<ConfirmedOrderPresenter>>noOp(),
                        confirmedOrderPresenterProvider);
        this.confirmedOrderActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector7);
    }

    /**
     * Second setup pass; it must run after initialize because every line here reads a provider or
     * injector that initialize assigns.
     */
    private void initialize1(final Builder builder) {
        this.wXPayResultPresenterProvider =
                WXPayResultPresenter_Factory.create(
                        MembersInjectors.<WXPayResultPresenter>noOp(), getDataManagerProvider);
        this.baseActivityMembersInjector8 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.<BaseActivity<WXPayResultPresenter>>noOp(), wXPayResultPresenterProvider);
        this.wXPayEntryActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector8);
        this.specialListPresenterProvider =
                SpecialListPresenter_Factory.create(
                        MembersInjectors.<SpecialListPresenter>noOp(), getDataManagerProvider);
        this.baseRefreshActivityMembersInjector8 =
                BaseRefreshActivity_MembersInjector.create(
                        MembersInjectors.<BaseRefreshActivity<SpecialListPresenter>>noOp(),
                        specialListPresenterProvider);
        this.specialActivityMembersInjector =
                MembersInjectors.delegatingTo(baseRefreshActivityMembersInjector8);
        // ChangePwdActivity joins the three other screens already using the ForgetPwdPresenter
        // injector from initialize.
        this.changePwdActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector1);
        // AboutUsActivity reuses the VersionPresenter injector that LaunchActivity uses.
        this.aboutUsActivityMembersInjector = MembersInjectors.delegatingTo(baseRefreshActivityMembersInjector7);
    }

    /**
     * Returns the Activity cached by the ScopedProvider; the module factory runs at most once for
     * this component.
     */
    @Override
    public Activity getActivity() {
        return provideActivityProvider.get();
    }

    /**
     * Each inject method only forwards to the injector stored for that screen type; which
     * presenter the screen gets is decided entirely by how initialize and initialize1 wired that
     * field.
     */
    @Override
    public void inject(RegisterActivity activity) {
        registerActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ForgetPwdActivity activity) {
        forgetPwdActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangeForgetPwdActivity activity) {
        changeForgetPwdActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SerachActivity activity) {
        serachActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangPwdVerifyActivity activity) {
        changPwdVerifyActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangeUserInfoActivity activity) {
        changeUserInfoActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(CollectActivity activity) {
        collectActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FeedbackActivity activity) {
        feedbackActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
        orderDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyReviewActivity activity) {
        myReviewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * No field or provider backs this screen: a fresh no-op injector is used, so calling this
     * leaves the activity unchanged.
     */
    @Override
    public void inject(PlatformSearchDetailActivity activity) {
        MembersInjectors.<PlatformSearchDetailActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(SerachDetailActivity activity) {
        serachDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangePhoneVerifyActivity activity) {
        changePhoneVerifyActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangePhoneActivity activity) {
        changePhoneActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FiltrateActivity activity) {
        filtrateActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SettingActivity activity) {
        settingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AttentionActivity activity) {
        attentionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ReviewActivity activity) {
        reviewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Goes through baseRefreshActivityMembersInjector7, so the launch screen gets a
     * VersionPresenter.
     */
    @Override
    public void inject(LaunchActivity activity) {
        launchActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ConfirmedOrderActivity activity) {
        confirmedOrderActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(WXPayEntryActivity activity) {
        wXPayEntryActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SpecialActivity activity) {
        specialActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Uses the shared ForgetPwdPresenter injector assigned in initialize1.
     */
    @Override
    public void inject(ChangePwdActivity activity) {
        changePwdActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Uses the same injector as LaunchActivity, so this screen also gets a VersionPresenter.
     */
    @Override
    public void inject(AboutUsActivity activity) {
        aboutUsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two inputs the component needs; both setters return this for chaining, may be
     * called in any order, and a later call replaces an earlier value.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both inputs are required: a missing activityModule is reported first, then a missing
         * appComponent, each as IllegalStateException. Each call builds a new, independent
         * component, so calling it twice yields two separate cached Activities.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException, so build() can only fail for a module
         * that was never set.
         */
        public Builder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Same null rule as activityModule; the stored AppComponent is later the only source of
         * DataManager for every presenter.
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

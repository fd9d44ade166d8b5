/*
 * Dagger component for activity injection. It depends on AppComponent, so only the bindings
 * AppComponent exposes (such as DataManager) reach these activities, and ActivityModule adds the
 * Activity itself. Each listed activity has an inject method that fills its @Inject members. An
 * activity without a matching method here cannot be injected through this component, so adding a
 * screen means adding an overload.
 */
package com.r631124414.wde.di.component;

import android.app.Activity;

import com.r631124414.wde.di.module.ActivityModule;
import com.r631124414.wde.di.scope.ActivityScope;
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

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Provision method that exposes the Activity bound by ActivityModule to any code holding this
     * component.
     */
    Activity getActivity();

    /**
     * Dagger chooses what to inject by the declared parameter type. Each concrete activity
     * therefore needs its own overload, because passing a subclass through a supertype overload
     * would leave the subclass's own fields unset.
     */
    void inject(LaunchActivity activity);
    void inject(RegisterActivity activity);
    void inject(ForgetPwdActivity activity);
    void inject(ChangePwdActivity activity);
    void inject(ChangeForgetPwdActivity activity);
    void inject(ReviewActivity activity);
    void inject(FeedbackActivity activity);
    void inject(AboutUsActivity activity);
    void inject(MyReviewActivity activity);
    void inject(CollectActivity activity);
    /**
     * WXPayEntryActivity lives outside the mvp.ui package but is injected the same way as the
     * other activities.
     */
    void inject(WXPayEntryActivity activity);
    void inject(AttentionActivity activity);
    void inject(ChangeUserInfoActivity activity);
    void inject(SettingActivity activity);
    void inject(ChangPwdVerifyActivity activity);
    void inject(ChangePhoneActivity activity);
    void inject(ChangePhoneVerifyActivity activity);
    void inject(SpecialActivity activity);
    void inject(SerachDetailActivity activity);
    void inject(SerachActivity activity);
    void inject(ConfirmedOrderActivity activity);
    void inject(FiltrateActivity activity);
    void inject(OrderDetailActivity activity);
    void inject(PlatformSearchDetailActivity activity);
}

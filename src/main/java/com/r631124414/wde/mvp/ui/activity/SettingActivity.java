/*
 * Runs the settings screen: it shows and clears the on-disk cache, opens account, feedback and
 * about screens, dials the service number and logs out. Constants.IS_LOGIN is read on each tap and
 * in onStart, so while logged out the account actions and the bottom label switch to a login
 * prompt. initEventAndData must run first, because it sets mCacheFile, which both the size display
 * and the clear action use. Logout takes two steps: the confirm dialog only asks the presenter,
 * and the local login state is cleared only in logoOffSucceed.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseActivity;
import com.r631124414.wde.component.RxBus;
import com.r631124414.wde.mvp.contract.SettingActivityControl;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.mvp.presenter.SettingActivityPresenter;
import com.r631124414.wde.utils.FileUtil;
import com.r631124414.wde.widget.IosDialog;

import java.io.File;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity<SettingActivityPresenter> implements SettingActivityControl.View {
    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_exit_login)
    TextView mTvExit;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.toggle_btn)
    ToggleButton mToggleBtn;
    @BindView(R.id.rl_clear)
    RelativeLayout mRlClear;
    @BindView(R.id.rl_call)
    RelativeLayout mRlCall;
    @BindView(R.id.rl_bind)
    RelativeLayout mRlBind;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout mRlChangePwd;
    @BindView(R.id.rl_about_us)
    RelativeLayout mRlAboutUs;
    @BindView(R.id.rl_sys_notf)
    RelativeLayout mRlSysNotf;
    @BindView(R.id.rl_feedback)
    RelativeLayout mRlFeedback;
    /**
     * Service number dialled by call, copied once from Constants.SERVICE_PHONE.
     */
    private String mPhone;
    /**
     * Cache location from Constants.PATH_CACHE, which may be a directory, a single file or absent.
     */
    private File mCacheFile;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mPhone = Constants.SERVICE_PHONE;
        mToolBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitle.setText("设置");
        mTvTitle.setTextColor(getResources().getColor(R.color.title_color));
        mCacheFile = new File(Constants.PATH_CACHE);
        initCacheSize();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The label follows the login state each time the screen is shown.
        initTvExit();
    }

    private void initTvExit() {
        if (Constants.IS_LOGIN) {
            mTvExit.setText("退出登录");
        } else {
            mTvExit.setText("登录");
        }
    }

    /**
     * Shows the size as text from FileUtil: a directory's total, a single file's size, or 0.0KB
     * when nothing exists at the path.
     */
    private void initCacheSize() {
        if (FileUtil.isDir(mCacheFile)) {
            mTvCache.setText(FileUtil.getDirSize(mCacheFile));
        } else if (FileUtil.isFile(mCacheFile)) {
            mTvCache.setText(FileUtil.getFileSize(mCacheFile));
        } else {
            mTvCache.setText("0.0KB");
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * Binding a phone and changing the password need a login, and otherwise open the login screen;
     * the exit label logs out or logs in by the same flag.
     */
    @OnClick({R.id.iv_arr, R.id.rl_clear, R.id.rl_bind, R.id.rl_change_pwd, R.id.rl_feedback, R.id.rl_call, R.id.rl_about_us, R.id.tv_exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;
            case R.id.rl_clear:
                clearCache();
                break;
            case R.id.rl_bind:
                if (Constants.IS_LOGIN) {
                    startActivity(new Intent(this, ChangePhoneVerifyActivity.class));
                } else {
                    login();
                }
                break;
            case R.id.rl_change_pwd:
                if (Constants.IS_LOGIN)
                    startActivity(new Intent(this, ChangPwdVerifyActivity.class));
                else
                    login();
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.rl_call:
                call();
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_exit_login:
                if (Constants.IS_LOGIN)
                    exit();
                else
                    login();

                break;
        }
    }

    private void login() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Asks for confirmation; OK only starts the logout request, and the dialog closes right after
     * the request is started.
     */
    private void exit() {
        final IosDialog dialog = new IosDialog(this, R.style.ios_dialog_style, R.layout.dialog_ios_view);
        dialog.show();
        TextView msg = (TextView) dialog.findViewById(R.id.tv_dialog_msg);
        TextView title = (TextView) dialog.findViewById(R.id.tv_dialog_title);
        msg.setText("您确定要退出登录吗");
        title.setText("温馨提示");
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLogin();
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }

    private void exitLogin() {
        mPresenter.logoOff();
    }

    private void call() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Asks for confirmation first; on OK the cache is deleted and the size read again at once, so
     * the label shows what is left.
     */
    private void clearCache() {
        final IosDialog dialog = new IosDialog(this, R.style.ios_dialog_style, R.layout.dialog_ios_view);
        dialog.show();
        TextView msg = (TextView) dialog.findViewById(R.id.tv_dialog_msg);
        TextView title = (TextView) dialog.findViewById(R.id.tv_dialog_title);
        msg.setText("您确定要清除缓存吗");
        title.setText("温馨提示");
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delCache();
                initCacheSize();
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }

    /**
     * Deletes whichever kind of entry is at mCacheFile; nothing happens when the path is absent.
     */
    private void delCache() {
        if (FileUtil.isDir(mCacheFile)) {
            FileUtil.deleteDir(mCacheFile);
        } else if (FileUtil.isFile(mCacheFile)) {
            FileUtil.deleteFile(mCacheFile);
        }
    }

    /**
     * Clears the local login state in order: the flag is turned off, the stored cookie is replaced
     * with an empty one, the label is refreshed, and false is posted on RxBus for any subscriber
     * before the screen closes.
     */
    @Override
    public void logoOffSucceed(BaseRseponse<Object> baseRseponse) {
        Constants.IS_LOGIN = false;
        App.getAppComponent().preferencesHelper().putCookie("");
        initTvExit();
        RxBus.getDefault().post(false);
        finish();
    }
}

package com.r631124414.wde.mvp.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.base.SimpleActivity;
import com.r631124414.wde.mvp.ui.fragment.PhoneLoginFragment;
import com.r631124414.wde.mvp.ui.fragment.PwdLoginFragment;

/**
 * Login host with two tabs, password login and code login; each fragment closes this screen
 * itself once the login succeeds or it moves on to register or reset the password.
 */
public class LoginActivity extends SimpleActivity {

    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_tab_pwd)
    TextView mTvTabPwd;
    @BindView(R.id.tv_tab_phone)
    TextView mTvTabPhone;

    /**
     * Where login was opened from (2 the order tab, 3 the me tab, 0 elsewhere). Closing this screen
     * returns there in every case, so the value changes nothing here.
     */
    private int mType;
    /**
     * -1 means no tab is shown yet, so the first selectTab(0) is not skipped.
     */
    private int mCurrentTab = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        // Without the extra the type is 0.
        mType = getIntent().getIntExtra("type", 0);
        selectTab(0);
    }

    @OnClick({R.id.iv_close, R.id.tv_tab_pwd, R.id.tv_tab_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_tab_pwd:
                selectTab(0);
                break;
            case R.id.tv_tab_phone:
                selectTab(1);
                break;
        }
    }

    /**
     * Shows the tab's fragment, adding it the first time, so typed input survives tab switches.
     */
    private void selectTab(int index) {
        // Reselecting the shown tab skips an empty transaction.
        if (index == mCurrentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // On the first call the tag is "-1", which no fragment carries, so nothing is hidden.
        Fragment current = manager.findFragmentByTag(String.valueOf(mCurrentTab));
        if (current != null) {
            transaction.hide(current);
        }
        Fragment fragment = manager.findFragmentByTag(String.valueOf(index));
        if (fragment == null) {
            // Index 0 is password login; any other index is code login.
            fragment = index == 0 ? PwdLoginFragment.newInstance() : PhoneLoginFragment.newInstance();
            transaction.add(R.id.fl_login_content, fragment, String.valueOf(index));
        } else {
            transaction.show(fragment);
        }
        // Does not throw if the state is already saved, but then the change may be lost on
        // restore.
        transaction.commitAllowingStateLoss();
        mCurrentTab = index;
        // Green marks the tab that matches mCurrentTab; the other tab is grey.
        mTvTabPwd.setTextColor(getResources().getColor(index == 0 ? R.color.tv_green_bg : R.color.tv_color_6));
        mTvTabPhone.setTextColor(getResources().getColor(index == 1 ? R.color.tv_green_bg : R.color.tv_color_6));
    }
}

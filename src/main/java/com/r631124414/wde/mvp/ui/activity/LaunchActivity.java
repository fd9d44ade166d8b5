/*
 * Launch screen that asks the presenter for version info about the installed version name and
 * reads the first-open flag. When a different version comes back, it shows an update dialog;
 * otherwise it waits 2000 ms before leaving. The shared navigation callback goes to the guide
 * screen on first open and to the main screen after that, then finishes this screen.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.base.BaseRefreshActivity;
import com.r631124414.wde.mvp.contract.VersionControl;
import com.r631124414.wde.mvp.model.bean.VersionBean;
import com.r631124414.wde.mvp.presenter.VersionPresenter;
import com.r631124414.wde.utils.RxTimerUtil;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.widget.IosDialog;

public class LaunchActivity extends BaseRefreshActivity<VersionPresenter> implements VersionControl.View {
    /**
     * Read from the presenter in initEventAndData and checked by the navigation callback to pick
     * the guide screen over the main screen.
     */
    private       boolean mFirstOpen;
    private boolean mCancelable;

    @Override
    protected int getLayout() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(this).init();
        mPresenter.fetchVersionInfo(SystemUtil.getVerName());
        mFirstOpen = mPresenter.getFirstOpen();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void fetchVersionInfo(final VersionBean versionBean) {
        // The timer starts only when there is no update; cancelling an optional update goes on instead.
        final RxTimerUtil.IRxNext next = new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(final long number) {
                //判断是否是第一次开启应用
                Intent intent = null;
                if (mFirstOpen) {
                    //是 则跳转到引导页
                    intent = new Intent(LaunchActivity.this, NavigationActivity.class);
                } else {
                    //否则跳转到主页面
                    intent = new Intent(LaunchActivity.this, MainActivity.class);
                }
                startActivity(intent);
                finish();
            }
        };
        // Any difference from the installed version name shows the dialog, even when the server's
        // version is older; a null result goes straight to the timer. For example, installed
        // "1.0.2" against server "1.0.3" shows the dialog.
        if (versionBean != null && !SystemUtil.getVerName().equals(versionBean.getNo())) {

            IosDialog dialog = new IosDialog(this, R.style.ios_dialog_style, R.layout.dialog_update_version);
            dialog.show();
            TextView version = (TextView) dialog.findViewById(R.id.tv_version);
            TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_update_msg);
            Button btn_update = (Button) dialog.findViewById(R.id.btn_update);
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Opens the link with ACTION_VIEW and then exits the app, so the launch flow
                    // does not go on after choosing to update.
                    Uri uri = Uri.parse(versionBean.getLink());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                    App.getInstance().exitApp();
                }
            });
            version.setText("最新版本：v" + versionBean.getNo());
            tv_msg.setText(versionBean.getInfo());
            String is_must = versionBean.getIs_must();
            mCancelable = true;
            // With is_must "1", neither back nor an outside touch can dismiss the dialog. Any
            // other value, including null, allows cancelling.
            if ("1".equals(is_must)) { //1是需要强制更新.0是不需要
                mCancelable = false;
            } else {
                mCancelable = true;
            }
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    // Cancelling skips the 2-second wait and navigates at once.
                    next.doNext(0);
                }
            });
        } else {
            RxTimerUtil.timer(2000, next);
        }
    }
}

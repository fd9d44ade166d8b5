/*
 * Shows the about screen: the installed version, a version check against the server, the
 * user-agreement page and a share action. On start it shows the local version name, asks the
 * presenter for the latest version and, on API 23 and above, requests runtime permissions. The
 * presenter answers through fetchVersionInfo, which stores the VersionBean and sets isUpdata. The
 * updates row and toUpdate read both of these later. The update dialog's confirm button leads to
 * toUpdate, which opens the bean's link and exits the app when its is_must value is "1".
 */
package com.r631124414.wde.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.base.BaseRefreshActivity;
import com.r631124414.wde.mvp.contract.VersionControl;
import com.r631124414.wde.mvp.model.bean.VersionBean;
import com.r631124414.wde.mvp.model.http.api.APIServer;
import com.r631124414.wde.mvp.presenter.VersionPresenter;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.utils.ToastUtil;
import com.r631124414.wde.widget.IosDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class AboutUsActivity extends BaseRefreshActivity<VersionPresenter> implements VersionControl.View {

    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.rl_agreement)
    RelativeLayout mRlAgreement;
    @BindView(R.id.rl_updates)
    RelativeLayout mRlUpdates;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.tv_new_version)
    TextView mTvNewVersion;
    @BindView(R.id.tv_red_mark)
    TextView mTvRedMark;
    /**
     * Null until fetchVersionInfo runs, so toUpdate checks it before reading the link.
     */
    private VersionBean mVersionBean;
    /**
     * Stays false until the server reports a different version, so tapping the updates row before
     * the reply arrives shows the up-to-date toast.
     */
    private boolean isUpdata = false;
    private UMWeb mWeb;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }


    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvVersion.setText("v" + SystemUtil.getVerName());
        // The same local version name that is displayed is sent to the presenter; the reply comes
        // back in fetchVersionInfo.
        mPresenter.fetchVersionInfo(SystemUtil.getVerName());
        mTvTitle.setText("关于我们");

        // Runtime permission requests exist only from API 23; request code 123 identifies this
        // batch in the result callback.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS
            };
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
    }


    @OnClick({R.id.rl_agreement, R.id.rl_updates, R.id.rl_share, R.id.iv_arr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_agreement:
                //用户约定
                goToWeb(APIServer.HTML_HOST + APIServer.AGREEMENT);
                break;
            case R.id.rl_updates:
                //检查更新
                if (isUpdata) {
                    update();
                } else {
                    ToastUtil.infoShort("当前版本已经是最新的啦");
                }
                break;
            case R.id.rl_share:
                //分享
                share();
                break;
            case R.id.iv_arr:
                //返回
                finish();
                break;
        }
    }

    /**
     * Opens the bean's link with ACTION_VIEW, so a browser or another app that handles the URI
     * does the download.
     */
    private void toUpdate() {
        if (mVersionBean != null) {
            if (mVersionBean.getLink() != null) {
                Uri uri = Uri.parse(mVersionBean.getLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            // Checked apart from the link test, so an is_must of "1" exits the app even when the
            // link is null.
            if ("1".equals(mVersionBean.getIs_must())) {
                App.getInstance().exitApp();
            }
        }
    }

    /**
     * Used for the agreement row; WebViewActivity reads the address from the "link" extra.
     */
    @Override
    public void goToWeb(String link) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("link", link);
        startActivity(intent);
    }

    private void share() {
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);
        String url = APIServer.HOST;
        String description = "开启综合生活美容服务，为你优选精致店铺，快来看看吧";
        String title = "美美天成";
        // Calls the inherited four-argument share overload with the launcher icon, the server host
        // address, a title and a description.
        share(image, url, title, description);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so the share flow started by share() receives the
        // outcome of the app it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Uses exact string equality. For example, local "1.2.0" and server "1.3.0" show the red mark,
     * set isUpdata and open the dialog at once, while equal strings hide the mark. Any mismatch
     * counts as an update, even an older server number.
     */
    @Override
    public void fetchVersionInfo(VersionBean versionBean) {
        mVersionBean = versionBean;
        String no = mVersionBean.getNo();
        if (no.equals(SystemUtil.getVerName())) {
            mTvRedMark.setVisibility(View.GONE);
            isUpdata = false;
        } else {
            mTvRedMark.setVisibility(View.VISIBLE);
            isUpdata = true;
            update();
        }
        // Shows the server's number whether or not it matches the installed one.
        mTvNewVersion.setText("新版本: v" + no);
    }

    /**
     * Builds a new dialog on each call, so it can be shown both on the automatic check and on each
     * tap of the updates row.
     */
    private void update() {
        final IosDialog dialog = new IosDialog(this, R.style.ios_dialog_style, R.layout.dialog_ios_view);
        dialog.show();
        TextView msg = dialog.findViewById(R.id.tv_dialog_msg);
        TextView title = dialog.findViewById(R.id.tv_dialog_title);
        msg.setText("美美发布新版本了,是否更新?");
        title.setText("温馨提示");
        TextView tv_cancel = dialog.findViewById(R.id.cancel);
        TextView tv_ok = dialog.findViewById(R.id.ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the dismissal, so a mandatory exit happens while the dialog is still
                // open.
                toUpdate();
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }
}

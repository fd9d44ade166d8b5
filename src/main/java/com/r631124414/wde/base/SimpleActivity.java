package com.r631124414.wde.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.r631124414.wde.mvp.ui.activity.WebViewActivity;
import com.r631124414.wde.utils.KeyboardUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Base of every screen without a presenter: sets the layout, binds the views, then calls
 * initEventAndData. The views are unbound in onDestroy.
 */
public abstract class SimpleActivity extends AppCompatActivity {

    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up the views in it.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        // mContext is set before the two hooks below, which may use it.
        mContext = this;
        // BaseActivity injects and attaches its presenter in this hook, so the presenter exists by
        // the time initEventAndData runs.
        onViewCreated();
        initEventAndData();
    }

    /**
     * Runs after the views are bound and before initEventAndData.
     */
    protected void onViewCreated() {

    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Pads the given title bar below the status bar, so the title is not covered.
     */
    protected void initImmersionBar(View titleBar) {
        ImmersionBar.with(this).titleBar(titleBar).init();
    }

    protected void hideSoftInput() {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Opens the share panel for a web link with its title, description and thumbnail.
     */
    protected void share(UMImage image, String url, String title, String description) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(description);
        // The panel lets the user pick a platform, and the link is shared as a web card.
        new ShareAction(this).withMedia(web).open();
    }

    public void goToWeb(String link) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // The link is passed under the extra key "link".
        intent.putExtra("link", link);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // BaseActivity detaches its presenter before reaching this point, so the presenter is
        // detached before the views are unbound here.
        super.onDestroy();
        mUnBinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}

/*
 * Shows a web page in a DWebView. initEventAndData finds the views by id, makes the back arrow
 * finish the screen, and installs a chrome client before loading the link. onDestroy detaches and
 * tears the web view down before the base class runs. The three fields are shared by these methods
 * and by the client's callbacks.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.r631124414.wde.R;
import com.r631124414.wde.base.SimpleActivity;

import wendu.dsbridge.DWebView;

/**
 * Shows the page of the "link" extra, with a progress bar and the page's own title, as the help
 * page does.
 */
public class WebViewActivity extends SimpleActivity {

    private TextView mTvTitle;
    private ProgressBar mPbar;
    /**
     * Stays null until initEventAndData runs, which onDestroy checks for before any teardown.
     */
    private DWebView mDWebView;

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initEventAndData() {
        RelativeLayout toolBar = (RelativeLayout) findViewById(R.id.tool_bar);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mPbar = (ProgressBar) findViewById(R.id.pbar);
        mDWebView = (DWebView) findViewById(R.id.dWebView);
        initImmersionBar(toolBar);
        findViewById(R.id.iv_arr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set before loadUrl so that the first page's progress and title updates reach this
        // client.
        mDWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any other value, for example 40, shows the bar at 40,
                // which also brings it back when a new page starts loading.
                if (newProgress == 100) {
                    mPbar.setVisibility(View.GONE);
                } else {
                    mPbar.setVisibility(View.VISIBLE);
                    mPbar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title leaves the previous text in place.
                if (title != null) {
                    mTvTitle.setText(title);
                }
            }
        });
        String link = getIntent().getStringExtra("link");
        // Without the extra, nothing is loaded.
        if (link != null) {
            mDWebView.loadUrl(link);
        }
    }

    @Override
    protected void onDestroy() {
        if (mDWebView != null) {
            // The web view is taken out of its parent first, so that destroy runs on a view no
            // longer attached to the window.
            ViewParent parent = mDWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mDWebView);
            }
            mDWebView.stopLoading();
            mDWebView.getSettings().setJavaScriptEnabled(false);
            mDWebView.clearHistory();
            mDWebView.clearView();
            mDWebView.removeAllViews();
            mDWebView.destroy();
        }
        // The base class's onDestroy runs last, after the web view is gone.
        super.onDestroy();
    }
}

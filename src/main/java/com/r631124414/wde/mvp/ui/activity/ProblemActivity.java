/*
 * Shows the help page for reporting a problem in a DWebView, below a toolbar with a back arrow and
 * a progress bar. initEventAndData sets the default title and a WebChromeClient that drives the
 * progress bar and replaces the title with the page's own. onStart loads the page, and onDestroy
 * tears the web view down before the activity is destroyed.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.base.SimpleActivity;
import com.r631124414.wde.mvp.model.http.api.APIServer;

import wendu.dsbridge.DWebView;

public class ProblemActivity extends SimpleActivity {

    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.pbar)
    ProgressBar mPbar;
    @BindView(R.id.dWebView)
    DWebView mDWebView;

    @Override
    protected int getLayout() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("遇到问题");

        mDWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the load is complete and the bar hides; any lower value shows the bar
                // with that progress, so a later load makes it reappear.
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
                // A null page title keeps the default text set above.
                if (title != null) {
                    mTvTitle.setText(title);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The address is APIServer.HOST followed by h5/#/issue; the part after # is a client-side
        // route within the h5 page.
        StringBuffer urlBuffer = new StringBuffer();
        String baseUrl = APIServer.HOST + "h5/";
        urlBuffer.append(baseUrl).append("#/").append("issue");
        mDWebView.loadUrl(urlBuffer.toString());
    }

    @OnClick(R.id.iv_arr)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent before destroy, and this cleanup runs before
        // super.onDestroy while the field is still set.
        if (mDWebView != null) {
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
        super.onDestroy();
    }
}

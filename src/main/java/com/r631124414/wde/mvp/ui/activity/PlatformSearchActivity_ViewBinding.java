/*
 * Binds eleven views of the search screen into PlatformSearchActivity fields, and sends clicks on
 * four of them to onViewClicked: the clear icon, the close text and the two tab headers. The
 * constructor finds each view by id inside source through the Finder, casts it to the field's
 * type, and keeps each clickable view in a private field as well. unbind nulls the activity's
 * fields, detaches the four listeners and clears target, and it throws if called a second time.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

public class PlatformSearchActivity_ViewBinding<T extends PlatformSearchActivity> implements Unbinder {
    /**
     * The bound activity. It stays non-null until unbind clears it, and that null is what makes a
     * second unbind throw.
     */
    protected T target;

    /**
     * One field per view that has a click listener, four in all, kept only so that unbind can
     * remove each listener.
     */
    private View view2131690125;
    private View view2131690126;
    private View view2131689784;
    private View view2131689787;

    public PlatformSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The search field gets no click listener here. The activity attaches its own editor
        // action listener to it in initListener.
        target.mEtSerach = finder.findRequiredViewAsType(source, R.id.et_serach, "field 'mEtSerach'", EditText.class);
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        view2131690125 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method. The activity's switch on the view id
                // decides what happens, so these ids must stay in step with its cases.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_clear, "field 'mTvSearchClear' and method 'onViewClicked'");
        target.mTvSearchClear = finder.castView(view, R.id.tv_search_clear, "field 'mTvSearchClear'", TextView.class);
        view2131690126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
        target.mTvTabOrder = finder.findRequiredViewAsType(source, R.id.tv_tab_order, "field 'mTvTabOrder'", TextView.class);
        target.mTvTabOrderLine = finder.findRequiredViewAsType(source, R.id.tv_tab_order_line, "field 'mTvTabOrderLine'", TextView.class);
        target.mTvTabMerchant = finder.findRequiredViewAsType(source, R.id.tv_tab_merchant, "field 'mTvTabMerchant'", TextView.class);
        target.mTvTabMerchantLine = finder.findRequiredViewAsType(source, R.id.tv_tab_merchant_line, "field 'mTvTabMerchantLine'", TextView.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // The tab headers are cast to RelativeLayout, so the layout must use that type, or a
        // subclass, under these ids.
        view = finder.findRequiredView(source, R.id.rl_tab_order, "field 'mRlTabOrder' and method 'onViewClicked'");
        target.mRlTabOrder = finder.castView(view, R.id.rl_tab_order, "field 'mRlTabOrder'", RelativeLayout.class);
        view2131689784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_tab_merchant, "field 'mRlTabMerchant' and method 'onViewClicked'");
        target.mRlTabMerchant = finder.castView(view, R.id.rl_tab_merchant, "field 'mRlTabMerchant'", RelativeLayout.class);
        view2131689787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtSerach = null;
        target.mIvClear = null;
        target.mTvSearchClear = null;
        target.mToolbar = null;
        target.mTvTabOrder = null;
        target.mTvTabOrderLine = null;
        target.mTvTabMerchant = null;
        target.mTvTabMerchantLine = null;
        target.mViewPager = null;
        target.mRlTabOrder = null;
        target.mRlTabMerchant = null;

        // Each anonymous listener holds target. Removing it means a view that outlives the
        // activity no longer keeps the activity reachable.
        view2131690125.setOnClickListener(null);
        view2131690125 = null;
        view2131690126.setOnClickListener(null);
        view2131690126 = null;
        view2131689784.setOnClickListener(null);
        view2131689784 = null;
        view2131689787.setOnClickListener(null);
        view2131689787 = null;

        // Cleared last, so this binding counts as spent only after every field and listener has
        // been released.
        this.target = null;
    }
}

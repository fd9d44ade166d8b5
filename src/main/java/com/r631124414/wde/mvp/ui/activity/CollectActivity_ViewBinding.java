/*
 * Binds CollectActivity's annotated view fields by ID, wires its back arrow to onViewClicked, and
 * undoes all of it in unbind. The constructor looks up each required view, using the descriptive
 * strings in the error if one is missing, and casts it to the field's type. The back arrow gets a
 * debouncing listener so quick repeated taps fire once. The binder holds the target until unbind,
 * which nulls every bound field, detaches the click listener and clears the target.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;
import com.r631124414.wde.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it added.
     */
    private View ivArrView;

    public CollectActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
        target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
        ivArrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvEnsure = finder.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
        target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvArr = null;
        target.mTvTitle = null;
        target.mTvEnsure = null;
        target.mToolBar = null;
        target.mRecyclerView = null;
        target.mSmartRefresh = null;
        target.mStateView = null;

        ivArrView.setOnClickListener(null);
        ivArrView = null;

        this.target = null;
    }
}

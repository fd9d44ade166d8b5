/*
 * Lists topics from the presenter in a pull-to-refresh list with load more, and opens a project
 * screen for a tapped topic. The type extra picks the mode: 9 titles the screen as the topic list
 * and loads on the first start. Any other value, 8 when absent, only sets the coupon-centre title
 * and loads nothing. Replacing results arrive in getSpecialListSucceed and appended ones in
 * getSpecialListMoreSucceed; the mPageSize set by either decides whether another page is
 * requested.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.r631124414.wde.R;
import com.r631124414.wde.base.BaseRefreshActivity;
import com.r631124414.wde.mvp.contract.SpecialListControl;
import com.r631124414.wde.mvp.model.bean.SpecialListBean;
import com.r631124414.wde.mvp.presenter.SpecialListPresenter;
import com.r631124414.wde.mvp.ui.adapter.SpecialListAdapter;
import com.r631124414.wde.utils.SnackbarUtil;
import com.r631124414.wde.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 专题列表 / 领券中心
 */
public class SpecialActivity extends BaseRefreshActivity<SpecialListPresenter> implements SpecialListControl.View, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Rebuilt for every non-empty replacing result; it stays null until the first one, which
     * onStart checks so it loads only once.
     */
    private SpecialListAdapter mSpecialListAdapter;
    /**
     * The list passed to the adapter, so goToProject can index it by adapter position.
     */
    private List<SpecialListBean> mSpecialListBeans;
    private int mPage = 1;
    /**
     * Size of the latest non-empty page, replacing or appended; at 10 or more another load more is
     * allowed.
     */
    private int mPageSize = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_special;
    }

    @Override
    protected void onStart() {
        super.onStart();
        int type = getIntent().getIntExtra("type", 8);
        if (type == 9) {
            mTvTitle.setText("专题列表");
            // Loads on the first start only, so a return keeps the loaded pages and the scroll
            // position; a pull refreshes.
            if (mSpecialListAdapter == null) {
                loadData(false);
            }
        } else {
            mTvTitle.setText("领券中心");
        }
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        initListener();
    }

    private void initListener() {
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick(R.id.iv_arr)
    public void onViewClicked() {
        finish();
    }

    /**
     * A non-empty result replaces the layout manager, the adapter and the click listener at once.
     */
    @Override
    public void getSpecialListSucceed(List<SpecialListBean> specialListBeans) {
        mSmartRefresh.finishRefresh();
        // A null or empty result shows the empty state and keeps mPageSize.
        if (specialListBeans != null && specialListBeans.size() > 0) {
            mSpecialListBeans = specialListBeans;
            mStateView.setState(StateView.STATE_COTENT);
            mPageSize = specialListBeans.size();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mSpecialListAdapter = new SpecialListAdapter(R.layout.adapter_special_list_item, specialListBeans);
            mSpecialListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    goToProject(position);
                }
            });
            mRecyclerView.setAdapter(mSpecialListAdapter);

        } else {
            mStateView.setState(StateView.STATE_EMPTY);
        }
    }

    /**
     * Opens the project screen in special mode with the tapped topic's id.
     */
    private void goToProject(int position) {
        Intent intent = new Intent(this, ProjectDetailsActivity.class);
        intent.putExtra("type", "special");
        intent.putExtra("item_id", mSpecialListBeans.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void getSpecialListMoreSucceed(List<SpecialListBean> specialListBeans) {
        mSmartRefresh.finishLoadMore();
        if (specialListBeans != null && specialListBeans.size() > 0) {
            // mSpecialListBeans is the adapter's list, addData appends the new page to it
            mPageSize = specialListBeans.size();
            mSpecialListAdapter.addData(specialListBeans);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: pages of 10 then 4 set mPageSize to 4, so the next pull shows the no-more
        // message and ends the indicator after 500 ms without a request.
        if (mPageSize < 10) {
            SnackbarUtil.show(mSmartRefresh, "没有更多...");
            mSmartRefresh.finishLoadMore(500);
        } else {
            mPage++;
            loadData(true);
        }
    }

    /**
     * Only the loadMore flag is passed to the presenter.
     */
    private void loadData(boolean loadMore) {
        mPresenter.getSpecialList(loadMore);
    }

    /**
     * Ends both indicators because either kind of request may have failed; the state view is left
     * as it was.
     */
    @Override
    public void stateError() {
        super.stateError();
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }
}

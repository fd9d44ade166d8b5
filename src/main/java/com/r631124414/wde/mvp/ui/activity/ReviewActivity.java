/*
 * Shows a paged list of ReviewBean items with pull-to-refresh and load-more. initData asks the
 * presenter for page mPage on refresh, or mPage + 1 on load-more. The presenter answers through
 * one of two callbacks. getReviewSucceed builds the adapter on the first data and replaces its
 * list after that. getReviewMoreSucceed appends the new items and advances mPage. onLoadMore
 * requests another page only when the last page held at least 10 items, and stateError closes both
 * indicators.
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
import com.r631124414.wde.mvp.contract.ReviewActivityControl;
import com.r631124414.wde.mvp.model.bean.ReviewBean;
import com.r631124414.wde.mvp.presenter.ReviewActivityPresenter;
import com.r631124414.wde.mvp.ui.adapter.ReviewAdapter;
import com.r631124414.wde.utils.SnackbarUtil;
import com.r631124414.wde.widget.RecycleViewDivider;
import com.r631124414.wde.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ReviewActivity extends BaseRefreshActivity<ReviewActivityPresenter> implements ReviewActivityControl.View, OnRefreshListener, OnLoadMoreListener {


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
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.state_view)
    StateView mStateView;
    /**
     * Pages start at 1; refresh resets to 1 and each page received by load-more adds one.
     */
    private int mPage = 1;
    /**
     * Size of the last page, used to guess whether more pages exist; starts at 0.
     */
    private int mPageSize = 0;
    /**
     * Created on the first non-empty result and null until then. While it is null, load-more
     * results are not shown.
     */
    private ReviewAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_review;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("我的点评");
        initListener();
        // The first load asks for page 1 as a normal request, not an append.
        initData(false);
    }

    /**
     *
     * @param isLoadMore false--正常请求
     *                   true--加载更多
     */
    private void initData(boolean isLoadMore) {
        // Load-more asks for the next page without changing mPage. mPage advances only in
        // getReviewMoreSucceed, so a failed load-more retries the same number. Example: with mPage
        // at 2, a load-more requests page 3.
        mPresenter.getReview(isLoadMore ? mPage + 1 : mPage, isLoadMore);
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


    @Override
    public void getReviewSucceed(final List<ReviewBean> reviewBeans) {
        // Ends the refresh indicator whether or not data came back.
        mSmartRefresh.finishRefresh();
        // mPageSize records this page's size for onLoadMore. A null or empty result keeps the old
        // value.
        if (reviewBeans != null && reviewBeans.size()>0) {
            mPageSize = reviewBeans.size();
            // Both success paths show the content state and the empty path the empty state.
            mStateView.setState(StateView.STATE_COTENT);
            // On the first data, the layout manager, adapter, divider and child-click handler are
            // set up once. Later refreshes only swap the data, so no second divider is added.
            if(mAdapter == null){
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mAdapter = new ReviewAdapter(R.layout.adapter_review,reviewBeans);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.addItemDecoration(new RecycleViewDivider(this));
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the item from the adapter's current data, so the position stays
                        // correct after appends or a data swap.
                        goToProject(((ReviewBean) adapter.getData().get(position)).getId());
                    }
                });
            }else{
                mAdapter.setNewData(reviewBeans);}
        } else {
            mStateView.setState(StateView.STATE_EMPTY);
        }
    }

    /**
     * Passes the review's id to the details screen as the item_id extra.
     */
    private void goToProject(String item_id) {
        Intent intent = new Intent(this,ProjectDetailsActivity.class);
        intent.putExtra("item_id",item_id);
        startActivity(intent);
    }

    @Override
    public void getReviewMoreSucceed(List<ReviewBean> reviewBeans) {
        mSmartRefresh.finishLoadMore();
        // The page advances even for an empty result. An empty page sets mPageSize to 0, so the
        // next load-more stops without sending a request.
        mPage++;
        mPageSize = reviewBeans == null ? 0 : reviewBeans.size();
        if(reviewBeans!=null && reviewBeans.size()>0){
            mStateView.setState(StateView.STATE_COTENT);
            if (mAdapter != null) {
                mAdapter.addData(reviewBeans);
            }
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        initData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A last page with fewer than 10 items is taken to mean there are no more pages. Example:
        // a page of 7 shows the snackbar and closes the indicator after 500 ms without a request,
        // while a page of 10 requests mPage + 1. Before any data arrives mPageSize is 0, so
        // load-more never sends a request.
        if (mPageSize < 10) {
            SnackbarUtil.show(mSmartRefresh,"没有更多...");
            mSmartRefresh.finishLoadMore(500);
        } else {
            initData(true);
        }
    }

    @Override
    public void stateError() {
        // Both indicators are closed because the failed request could have been either a refresh
        // or a load-more.
        super.stateError();
        mSmartRefresh.finishLoadMore();
        mSmartRefresh.finishRefresh();

    }


}

/*
 * Lists the followed shops, with pull-to-refresh, paged load-more, opening a shop and unfollowing.
 * Requests go to the presenter, and replies return as getMyFollowsSucceed for a first page,
 * getMyFollowsMoreSucceed for an appended page and unFollowsItemSucceed after an unfollow. These
 * callbacks share mPage, mPageSize and mBeanList. Unfollowing stores the row in mPosition before
 * the request, so the success callback knows which row to remove.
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
import com.r631124414.wde.mvp.contract.AttentionActivityControl;
import com.r631124414.wde.mvp.model.bean.AttentionBean;
import com.r631124414.wde.mvp.presenter.AttentionActivityPresenter;
import com.r631124414.wde.mvp.ui.adapter.AttentionAdapter;
import com.r631124414.wde.utils.SnackbarUtil;
import com.r631124414.wde.widget.IosDialog;
import com.r631124414.wde.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends BaseRefreshActivity<AttentionActivityPresenter> implements AttentionActivityControl.View
        , OnLoadMoreListener,OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Pages start at 1; a refresh resets it to 1 and each successful load-more request increases
     * it by one, so a failed one is asked for again.
     */
    private int mPage = 1;
    /**
     * Size of the last page received; load-more is allowed only when it holds at least 10 items.
     */
    private int mPageSize = 0;
    /**
     * Maps an adapter position to a shop id for unFollow and onItemClick; it is replaced on each
     * non-empty first-page load.
     */
    private List<AttentionBean> mBeanList;
    /**
     * Row of the most recent unfollow request, read back in unFollowsItemSucceed.
     */
    private int mPosition;
    /**
     * Null until the first non-empty page arrives, which is why the later callbacks check it.
     */
    private AttentionAdapter mAdapter;
    @BindView(R.id.state_view)
    StateView mStateView;

    @Override
    protected int getLayout() {
        return R.layout.activity_attention;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("关注");
        mIvShare.setVisibility(View.GONE);
        loadData(false);
        initListener();

        List<Object> objects = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            objects.add(i);
        }
    }

    private void loadData(boolean more) {
        // A load-more asks for the next page without changing mPage. For example, with mPage at 3
        // it requests page 4, while a refresh requests page 1 after onRefresh has reset the
        // counter.
        mPresenter.getMyFallows(more ? mPage + 1 : mPage, more);
    }

    private void initListener() {
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }


    @OnClick({R.id.iv_arr, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;
            case R.id.iv_share:
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: a first page of 7 items gives 7 < 10, so loading stops with "no more"; a page
        // of 10 asks for page 2.
        if (mPageSize < 10) {
            mSmartRefresh.finishLoadMore();
            SnackbarUtil.show(mSmartRefresh, "没有更多...");
        } else {
            loadData(true);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // a refresh starts again from the first page
        mPage = 1;
        loadData(false);
    }

    @Override
    public void getMyFollowsSucceed(List<AttentionBean> beanList) {

        // Only the refresh spinner is finished here; load-more ends in getMyFollowsMoreSucceed.
        mSmartRefresh.finishRefresh();
        if (beanList != null && beanList.size() > 0) {
            mBeanList = beanList;
            mPageSize = beanList.size();
            mStateView.setState(StateView.STATE_COTENT);
            // The adapter and its listeners are set up only once; later refreshes just swap the
            // data with setNewData.
            if (mAdapter == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mAdapter = new AttentionAdapter(R.layout.adapter_attention, beanList, this);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // A click on a child view inside a row asks for confirmation before
                        // unfollowing that row's shop.
                        unFollowDialog(position);
                    }
                });
            } else {
                mAdapter.setNewData(beanList);
            }
        } else {
            // An empty or null first page shows the empty state without the earlier rows.
            if (mAdapter != null) {
                mAdapter.setNewData(null);
            }
            mStateView.setState(StateView.STATE_EMPTY, "您还没有相关内容");
        }

    }

    private void unFollowDialog(int position) {
        final IosDialog dialog = new IosDialog(this, R.layout.dialog_ios_view);
        dialog.show();
        TextView msg = dialog.findViewById(R.id.tv_dialog_msg);
        TextView title = dialog.findViewById(R.id.tv_dialog_title);
        msg.setText("您确定要取消关注吗");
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
                // The request is sent before the dialog closes; the row is removed only when the
                // presenter reports success.
                unFollow(position);
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }

    private void unFollow(int position) {
        mPosition = position;
        // The position must fall inside mBeanList, because the shop id is read from that list.
        mPresenter.unFollowsItem(mBeanList.get(position).getShop_id());
    }

    @Override
    public void getMyFollowsMoreSucceed(List<AttentionBean> beanList) {
        mSmartRefresh.finishLoadMore();
        // This is the only place that advances mPage, so a failed load-more asks for the same page
        // again.
        mPage++;
        // For example, an empty or null page gives 0, so the next load-more stops with the no-more
        // message.
        mPageSize = beanList == null ? 0 : beanList.size();
        // Pages are appended only to an existing adapter; a page that arrives before the first
        // rows were shown is dropped.
        if (beanList != null && beanList.size() > 0 && mAdapter != null) {
            mAdapter.addData(beanList);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a position beyond the stored list, in which case the click does nothing.
        if (mBeanList != null && mBeanList.size() > position) {
            AttentionBean attentionBean = mBeanList.get(position);
            Intent intent = new Intent(this, ProjectDetailsActivity.class);
            // ProjectDetailsActivity receives the shop id under "item_id" and the kind under
            // "type".
            intent.putExtra("item_id", attentionBean.getShop_id());
            intent.putExtra("type", "shop");
            startActivity(intent);
        }
    }

    @Override
    public void unFollowsItemSucceed(Object msg) {
        if (mAdapter != null) {
            // Removes the row stored by unFollow, so its position must still match the adapter
            // when this callback arrives.
            mAdapter.remove(mPosition);
        }
    }

    @Override
    public void stateError() {
        // Both spinners are finished because the error may come from either a refresh or a
        // load-more request.
        super.stateError();
        mSmartRefresh.finishLoadMore();
        mSmartRefresh.finishRefresh();
    }
}

/*
 * Shows the user's saved items in a paged, pull-to-refresh list where each row can be swiped to
 * remove it or tapped to open its details. Refresh and load-more both go through loadData, which
 * asks the presenter for a page. The first page arrives in getCollectItemSucceed, which replaces
 * the rows or shows the empty state, and later pages arrive in getCollectItemMoreSucceed, which
 * appends them. mPage and mPageSize, shared across these callbacks, decide which page comes next
 * and whether another is requested; stateError stops both spinners when a request fails.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.r631124414.wde.R;
import com.r631124414.wde.base.BaseRefreshActivity;
import com.r631124414.wde.mvp.contract.CollectActivityControl;
import com.r631124414.wde.mvp.model.bean.CollectBean;
import com.r631124414.wde.mvp.presenter.CollectActivityPresenter;
import com.r631124414.wde.mvp.ui.adapter.CollectAdapter;
import com.r631124414.wde.utils.SnackbarUtil;
import com.r631124414.wde.utils.ToastUtil;
import com.r631124414.wde.widget.StateView;
import com.r631124414.wde.widget.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CollectActivity extends BaseRefreshActivity<CollectActivityPresenter> implements CollectActivityControl.View, OnRefreshListener, OnLoadMoreListener {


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
     * Pages start at 1 and count the pages received, so a failed load-more asks for the same page
     * again; mPageSize holds the size of the last page received and decides whether more can be
     * loaded.
     */
    private int mPage = 1;
    private int mPageSize = 0;
    /**
     * The list from the latest non-empty first-page reply; goToProject reads rows from it by
     * position.
     */
    private List<CollectBean> mCollectBeans;
    /**
     * Created on the first non-empty page and reused afterwards.
     */
    private CollectAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("我的收藏");
        iniListener();
        // The first load asks for page 1 as a refresh, so its reply goes to getCollectItemSucceed.
        loadData(false);
    }

    private void iniListener() {
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @OnClick(R.id.iv_arr)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getCollectItemSucceed(List<CollectBean> collectBeans) {
        // The refresh spinner is stopped before anything else, including when the page is empty.
        mSmartRefresh.finishRefresh();
        // An empty or null first page shows the empty state without the earlier rows.
        if(collectBeans!=null&&collectBeans.size()>0){
            mCollectBeans=collectBeans;
            mPageSize = collectBeans.size();
            mStateView.setState(StateView.STATE_COTENT);
            // Layout manager, swipe handler and click listener are set up only once; later
            // refreshes only swap the rows with setNewData.
            if(mAdapter==null){
                mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mAdapter=new CollectAdapter(R.layout.adapter_collect_item, mCollectBeans);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.delete) {
                            // The unCollect request is sent and the row removed at once, without
                            // waiting for unCollectSucceed, so the row is gone even if the request
                            // later fails.
                            mPresenter.unCollect(mAdapter.getData().get(position).getId());
                            mAdapter.remove(position);

                        }else if(R.id.rl_content == view.getId()) {
                            goToProject(position);
                        }
                    }
                });
            }else{
                mAdapter.setNewData(mCollectBeans);
            }
        }else {
            if(mAdapter!=null){
                mAdapter.setNewData(null);
            }
            mStateView.setState(StateView.STATE_EMPTY);
        }
    }

    /**
     * 跳转详情
     * @param position
     */
    private void goToProject(int position) {
        // Positions past the end of mCollectBeans are ignored; the detail screen gets the row's id
        // and the type "project".
        if (mCollectBeans != null && mCollectBeans.size() > position) {
            CollectBean collectBean = mCollectBeans.get(position);
            Intent intent = new Intent(CollectActivity.this, ProjectDetailsActivity.class);
            intent.putExtra("item_id", collectBean.getId());
            intent.putExtra("type", "project");
            startActivity(intent);
        }
    }

    @Override
    public void getCollectItemMoreSucceed(List<CollectBean> collectBeans) {
        mSmartRefresh.finishLoadMore();
        // mPage counts only pages that arrived: after page 1, load-more asks for 2; on success
        // mPage becomes 2 and the next load-more asks for 3.
        mPage++;
        // A null page counts as 0 items, which is below 10, so onLoadMore stops asking.
        mPageSize = collectBeans == null ? 0 : collectBeans.size();
        // Without an adapter, meaning no non-empty first page arrived, the page is dropped.
        if(mAdapter!=null){
            mAdapter.addData(collectBeans);
        }
    }

    @Override
    public void unCollectSucceed(String message) {
        // An empty server message falls back to a fixed text.
        if (TextUtils.isEmpty(message)){
            ToastUtil.succeedShort("取消成功");
        }else {
            ToastUtil.succeedShort(message);
        }
    }
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void stateError() {
        super.stateError();
        // Both spinners are stopped because the failed request may have been either a refresh or a
        // load-more.
        mSmartRefresh.finishLoadMore();
        mSmartRefresh.finishRefresh();
    }

@Override
public void showErrorMsg(String msg) {
    super.showErrorMsg(msg);
    // The error text is shown in the empty-state view.
    mStateView.setState(StateView.STATE_EMPTY, msg);
}

@Override
public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // A last page of fewer than 10 rows is taken as the end: a 7-row page ends paging with a
    // snackbar, while a 10-row page requests the next one.
    if (mPageSize < 10) {
            mSmartRefresh.finishLoadMore();
        SnackbarUtil.show(mSmartRefresh, "没有更多...");
        } else {
            loadData(true);
        }
}

    /**
     * 请求数据
     * @param more true 加载更多 false 刷新数据
     */
    private void loadData(boolean more) {
        // Load-more requests the page after the last one received; a refresh requests mPage, which
        // onRefresh has set back to 1.
        mPresenter.getCollectItem(more ? mPage + 1 : mPage,more);
    }

@Override
public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Resetting mPage first makes the refresh fetch page 1 and the next load-more restart from
    // page 2.
    mPage = 1;
    loadData(false);
}

}

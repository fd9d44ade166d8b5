/*
 * Shows one category's nearby items as a list with pull-to-refresh and load-more. Each request
 * carries the category, a page number and the current location. The presenter answers through
 * getItemSucceed for a first page, getItemMoreSucceed for a further one, or stateError. The
 * adapter is kept in a field, so a rebuilt view reattaches the loaded items instead of fetching
 * them again. Tapping an item opens the details screen with a type of shop or obj.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.r631124414.wde.R;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseRefreshFragment;
import com.r631124414.wde.mvp.contract.NearItemControl;
import com.r631124414.wde.mvp.model.bean.NearItenBean;
import com.r631124414.wde.mvp.presenter.NearItemPresenter;
import com.r631124414.wde.mvp.ui.activity.ProjectDetailsActivity;
import com.r631124414.wde.mvp.ui.adapter.NearItemAdapter;
import com.r631124414.wde.utils.SnackbarUtil;
import com.r631124414.wde.widget.RecycleViewDivider;
import com.r631124414.wde.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearItemFragment extends BaseRefreshFragment<NearItemPresenter> implements NearItemControl.View, OnRefreshListener, OnLoadMoreListener, NearItemAdapter.NearItemClickListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    StateView mStateView;
    private NearItemAdapter mNearItemAdapter;
    /**
     * Sent as "t"; stays "0" unless setCategory is called before loading.
     */
    private String mCategory_id = "0";
    /**
     * Count of load-more pages since the last first page. Refresh asks for page mPage and
     * load-more for mPage + 1, so after two load-mores the next one asks for page 3.
     */
    private int mPage = 0;
    /**
     * Size of the last non-empty response; 0 until data arrives.
     */
    private int mPageSize = 0;

    public static NearItemFragment newInstance() {
        Bundle args = new Bundle();
        NearItemFragment fragment = new NearItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_item;
    }

    /**
     * Each new view needs its listeners and state view wired again. With no adapter yet, the first
     * page is requested. Otherwise the kept adapter goes onto the new RecyclerView with a fresh
     * layout manager and divider, and content is shown at once.
     */
    @Override
    protected void initEventAndData() {
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        mStateView.inJect(mRecyclerView);
        if (mNearItemAdapter == null) {
            getItenData(false);
        } else {
            mStateView.setState(StateView.STATE_COTENT);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext()));
            mRecyclerView.setAdapter(mNearItemAdapter);
        }
    }

    /**
     * Must be called before the first load; the value is sent as the "t" parameter.
     */
    public void setCategory(String category) {
        mCategory_id = category;
    }

    private void getItenData(boolean isMore) {
        // No request is sent without a known location, and the refresh spinner is then stopped at
        // once. A further page counts in mPage only once it has arrived.
        if (Constants.AMAPLOCATION != null) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("t", mCategory_id);
            // A refresh asks for mPage, which onRefresh and getItemSucceed both set to 0.
            map.put("p", isMore ? mPage + 1 : mPage);
            map.put("lon", Constants.AMAPLOCATION.getLongitude());
            map.put("lat", Constants.AMAPLOCATION.getLatitude());
            mPresenter.getNearItem(map, isMore);
        } else {
            mSmartRefresh.finishRefresh();
        }
    }


    /**
     * A null or empty page shows the empty state and leaves existing adapter data as it was.
     * Otherwise mPage resets to 0, so load-more continues from this first page, and the list is
     * created on first use or given the new data.
     */
    @Override
    public void getItemSucceed(List<NearItenBean> beans) {
        mSmartRefresh.finishRefresh();
        if (beans != null && beans.size() > 0) {
            mStateView.setState(StateView.STATE_COTENT);
            mPage = 0;
            mPageSize = beans.size();
            if (mNearItemAdapter == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mNearItemAdapter = new NearItemAdapter(beans,this);
                mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext()));
                mRecyclerView.setAdapter(mNearItemAdapter);
            } else {
                mNearItemAdapter.setData(beans);
            }
        }else {
            mStateView.setState(StateView.STATE_EMPTY);
        }
    }

    @Override
    public void getItemMoreSucceed(List<NearItenBean> beans) {
        mSmartRefresh.finishLoadMore();
        // mPage advances before the check, so an empty page still moves the next load-more one
        // page further, while mPageSize keeps its earlier value.
        mPage++;
        if (beans != null && beans.size() > 0) {
            mPageSize = beans.size();
            // Builds the list here as well, for the case where no first page has created an
            // adapter.
            if (mNearItemAdapter == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mNearItemAdapter = new NearItemAdapter(beans,this);
                mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext()));
                mRecyclerView.setAdapter(mNearItemAdapter);
            } else {
                mNearItemAdapter.setMoreData(beans);
            }
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPage = 0;
        getItenData(false);
    }

    /**
     * A page of fewer than 10 items is taken as the last. After a 7-item page, the spinner stops
     * and a short snackbar shows instead of a request. mPageSize is 0 before any data, so
     * load-more then sends nothing.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (mPageSize >= 10) {
            getItenData(true);
        } else {
            mSmartRefresh.finishLoadMore();
            SnackbarUtil.showShort(mRecyclerView, "没有更多数据了！");
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mStateView.setState(StateView.STATE_ERROR);
    }

    @Override
    public void onShopItemClick(String id) {
        Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
        intent.putExtra("type","shop");
        intent.putExtra("item_id",id);
        getActivity().startActivity(intent);
    }

    @Override
    public void onObjeceItemClick(String id) {
        Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
        intent.putExtra("type","obj");
        intent.putExtra("item_id",id);
        getActivity().startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();


    }
}

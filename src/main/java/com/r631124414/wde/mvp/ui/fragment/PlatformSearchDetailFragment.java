/*
 * Shows the results of a platform search as a pull-to-refresh list with load-more paging, listing
 * goods or merchants depending on mType. A keyword arrives through searchData or setKw. getData
 * builds the request map from the page, the stored location and the keyword, and hands it to the
 * presenter. The presenter answers through the four Succeed callbacks, which fill or extend one of
 * two adapters, or through stateError. mPage and mPageSize are shared by these callbacks and
 * onLoadMore, which uses the size of the last page to decide whether to ask for another, and
 * tapping a row opens ProjectDetailsActivity.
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
import com.r631124414.wde.mvp.contract.PlatformSearchDetailControl;
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.mvp.model.bean.NearItenBean;
import com.r631124414.wde.mvp.presenter.PlatformSearchDetailPresenter;
import com.r631124414.wde.mvp.ui.activity.ProjectDetailsActivity;
import com.r631124414.wde.mvp.ui.adapter.HomeRecommendAdapter;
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

public class PlatformSearchDetailFragment extends BaseRefreshFragment<PlatformSearchDetailPresenter> implements PlatformSearchDetailControl.View,
        OnRefreshListener, OnLoadMoreListener, NearItemAdapter.NearItemClickListener, HomeRecommendAdapter.HomeRecommenItemClickListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    StateView mStateView;
    private NearItemAdapter mNearItemAdapter;
    private HomeRecommendAdapter mHomeRecommendAdapter;
    private String mKw;
    /**
     * 0 searches goods (NearBean rows shown by HomeRecommendAdapter) and 1 searches merchants
     * (NearItenBean rows shown by NearItemAdapter); getData sends a request only for these two
     * values.
     */
    private int mType = 0;
    /**
     * Last page received; a load-more request asks for mPage + 1, and the more callbacks advance
     * mPage only when their answer arrives.
     */
    private int mPage = 1;
    /**
     * Row count of the last non-empty page, 0 until one arrives; onLoadMore compares it with 10.
     */
    private int mPageSize = 0;

    public static PlatformSearchDetailFragment newInstance() {
        Bundle args = new Bundle();
        PlatformSearchDetailFragment fragment = new PlatformSearchDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_search_detail;
    }

    @Override
    protected void initEventAndData() {
        // A PS_TYPE argument overrides any earlier setType call; without the argument the current
        // mType is kept.
        mType = getArguments().getInt(Constants.PS_TYPE, mType);
        mStateView.inJect(mSmartRefresh);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        // The first request uses mKw as it stands, which is null unless setKw was called before
        // the view was built.
        getData(false);
    }

    @Override
    public void getSerachMerchantSucceed(List<NearItenBean> itenBeans) {
        mSmartRefresh.finishRefresh();
        if (itenBeans != null && itenBeans.size() > 0) {
            mStateView.setState(StateView.STATE_COTENT);
            // After a first-page result the page is 1, as searchData starts; the next load-more
            // asks for page 2.
            mPage = 1;
            mPageSize = itenBeans.size();
            // The layout manager, adapter and divider are set up only once, so repeated first-page
            // results replace the adapter data and do not stack extra dividers.
            if (mNearItemAdapter == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mNearItemAdapter = new NearItemAdapter(itenBeans);
                mNearItemAdapter.setNearItemClickListener(this);
                mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext()));
                mRecyclerView.setAdapter(mNearItemAdapter);
            } else {
                mNearItemAdapter.setData(itenBeans);
            }
        } else {
            mStateView.setState(StateView.STATE_EMPTY);
        }
    }

    @Override
    public void getSerachMerchantMoreSucceed(List<NearItenBean> itenBeans) {
        mSmartRefresh.finishLoadMore();
        // The page number advances as soon as the answer is handled, before its rows are checked.
        mPage++;
        if (itenBeans != null && itenBeans.size() > 0) {
            mPageSize = itenBeans.size();
            if (mNearItemAdapter == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mNearItemAdapter = new NearItemAdapter(itenBeans);
                mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext()));
                mRecyclerView.setAdapter(mNearItemAdapter);
            } else {
                mNearItemAdapter.setMoreData(itenBeans);
            }
        }
    }

    @Override
    public void getSerachItemSucceed(List<NearBean> nearBeans) {
        mSmartRefresh.finishRefresh();
        if (nearBeans != null && nearBeans.size() > 0) {
            mStateView.setState(StateView.STATE_COTENT);
            mPage = 1;
            mPageSize = nearBeans.size();
            // Unlike the merchant list, the goods list gets no divider.
            if (mHomeRecommendAdapter == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mHomeRecommendAdapter = new HomeRecommendAdapter(nearBeans);
                mHomeRecommendAdapter.setRecommenItemClickListener(this);
                mRecyclerView.setAdapter(mHomeRecommendAdapter);
            } else {
                mHomeRecommendAdapter.setData(nearBeans);
            }
        } else {
            mStateView.setState(StateView.STATE_EMPTY);
        }
    }

    @Override
    public void getSerachItemMoreSucceed(List<NearBean> nearBeans) {
        mSmartRefresh.finishLoadMore();
        mPage++;
        if (nearBeans != null && nearBeans.size() > 0) {
            mPageSize = nearBeans.size();
            mHomeRecommendAdapter.setMoreData(nearBeans);
        } else {
            // An empty load-more page keeps the list, as the merchant path does, and ends paging.
            mPageSize = 0;
            SnackbarUtil.showShort(mRecyclerView, "没有更多数据了！");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts at page 1 and replaces the list through the first-page
        // callbacks.
        mPage = 1;
        getData(false);
    }

    /**
     * Sends nothing at all when no location fix is held in Constants.AMAPLOCATION, and then stops
     * the refresh spinner. A further page counts in mPage only once it has arrived.
     */
    private void getData(boolean loadMore) {
        if (Constants.AMAPLOCATION != null) {
            Map<String, Object> map = new HashMap<>();
            // Example: after pages 1 and 2 have arrived mPage is 2, so a load-more sends p = 3
            // while a refresh sends p = 1.
            map.put("p", loadMore ? mPage + 1 : mPage);
            map.put("lon", Constants.AMAPLOCATION.getLongitude());
            map.put("lat", Constants.AMAPLOCATION.getLatitude());
            map.put("kw", mKw);
            switch (mType) {
                case 0:
                    // 搜商品
                    mPresenter.getSerachItem(map, loadMore);
                    break;
                case 1:
                    // 搜商户
                    mPresenter.getSerachMerchant(map, loadMore);
                    break;
            }
        } else {
            mSmartRefresh.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A last page of 10 or more rows means another may follow. With 7 rows, or 0 before any
        // page arrived, no request is made and the load-more spinner is closed with a notice.
        if (mPageSize >= 10) {
            getData(true);
        } else {
            mSmartRefresh.finishLoadMore();
            SnackbarUtil.showShort(mRecyclerView, "没有更多数据了！");
        }
    }

    @Override
    public void stateError() {
        // Both spinners are stopped because the failure may come from either a refresh or a
        // load-more request.
        super.stateError();
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mStateView.setState(StateView.STATE_ERROR);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public void setKw(String kw) {
        mKw = kw;
    }

    @Override
    public void onShopItemClick(String id) {
        // Merchant rows open the details screen with type shop, and goods rows with type project.
        goToProject("shop", id);
    }

    @Override
    public void onObjeceItemClick(String id) {
        goToProject("project", id);
    }

    @Override
    public void onItemClick(NearBean nearBean) {
        goToProject("project", nearBean.getId());
    }

    private void goToProject(String type, String id) {
        Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
        // The row id goes in the item_id extra and the kind in the type extra.
        intent.putExtra("item_id", id);
        intent.putExtra("type", type);
        getActivity().startActivity(intent);
    }

    public void searchData(@NonNull String keyword) {
        // A new keyword always starts again from the first page.
        mKw = keyword;
        mPage = 1;
        getData(false);
    }

    public void setType(int type) {
        // initEventAndData overwrites mType from the PS_TYPE argument when one is present, so this
        // value only stands if it is set after that or if no argument exists.
        this.mType = type;
    }
}

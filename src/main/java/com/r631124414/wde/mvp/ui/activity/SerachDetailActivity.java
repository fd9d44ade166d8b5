/*
 * Shows orders matching a search keyword near the current location, fetched page by page through
 * the presenter, and routes taps on an order to detail, review, coupon, confirm or removal
 * actions. Every load goes through initData, which sends mType, mPage and mKw. Replacing loads
 * come back in getOrderListSucceed, appended pages in getOrderListMoreSucceed and failures in
 * stateError. A keyboard search, a pull to refresh, a return to the screen and a successful
 * removal each reset mPage to 1 and replace the list. Load more advances mPage only when the
 * latest replacing load held at least 10 orders.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseRefreshActivity;
import com.r631124414.wde.mvp.contract.SearchDetailControl;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.mvp.presenter.SerachDetailPresenter;
import com.r631124414.wde.mvp.ui.adapter.OrderItermAdapter;
import com.r631124414.wde.utils.KeyboardUtils;
import com.r631124414.wde.utils.SnackbarUtil;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.widget.IosDialog;
import com.r631124414.wde.widget.RecycleViewDivider;
import com.r631124414.wde.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SerachDetailActivity extends BaseRefreshActivity<SerachDetailPresenter> implements SearchDetailControl.View, OrderItermAdapter.OnOrderItemClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.et_serach)
    EditText mEtSerach;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_search_clear)
    TextView mTvSearchClear;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Order type from the type extra, 0 when absent; it is read again on every onStart and sent
     * with each request.
     */
    private int mType;
    /**
     * Keyword sent with each request; it is set from the kw extra on the first onStart and from
     * the search box on each keyboard search, but clearing the box does not change it.
     */
    private String mKw;
    /**
     * Page number sent as p, where 1 is the first page.
     */
    private int mPage = 1;
    /**
     * Order count of the latest non-empty replacing load, and load more is requested only while it
     * is 10 or more; appended pages leave it unchanged.
     */
    private int mPageSize = 0;
    /**
     * Created on the first non-empty result and reused afterwards, so the recycler view is set up
     * only once.
     */
    private OrderItermAdapter mOrderItermAdapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_serach_detail;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolbar);
        mStateView.inJect(mSmartRefresh);
        // This activity is both listeners, so onRefresh and onLoadMore below handle the pull
        // gestures.
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        initListener();
    }

    private void initListener() {
        mEtSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is handled and consumed; for other actions the
                // listener returns false, so the default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(SerachDetailActivity.this);
                    // A search replaces mKw and starts again at the first page.
                    mKw = mEtSerach.getText().toString();
                    mPage = 1;
                    // An empty box leaves the old list on screen, but mKw is already empty, so a
                    // later refresh or load more sends an empty keyword.
                    if (!TextUtils.isEmpty(mKw)) {
                        initData(false);
                    }
                    flag = true;
                }
                return flag;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // The kw extra is taken on the first onStart only, so a return keeps the keyword last
        // searched on this screen.
        mType = intent.getIntExtra("type", 0);
        if (mKw == null) {
            mKw = intent.getStringExtra("kw");
        }
        mEtSerach.setText(mKw);
        // A return reloads from the first page, as a replacing load.
        mPage = 1;
        initData(false);
    }

    /**
     * Builds the request from the last known location, type, page and keyword, then hands it to
     * the presenter with loadMore passed through unchanged; with no location no request is made.
     */
    private void initData(boolean loadMore) {
        if (Constants.AMAPLOCATION != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("lat", Constants.AMAPLOCATION.getLatitude());
            map.put("lon", Constants.AMAPLOCATION.getLongitude());
            map.put("type", mType);
            map.put("p", mPage);
            map.put("kw", mKw);
            mPresenter.getOrderListe(map, loadMore);
        }

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Clearing the box changes neither mKw nor the list, while the text button closes the screen.
     */
    @OnClick({R.id.iv_clear, R.id.tv_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                mEtSerach.setText("");
                break;
            case R.id.tv_search_clear:
                finish();
                break;
        }
    }

    /**
     * Handles a replacing load: it ends the pull indicator, then either fills the list or shows
     * the empty state.
     */
    @Override
    public void getOrderListSucceed(List<OrderBean> orderBeans) {
        mSmartRefresh.finishRefresh();
        // A null or empty result shows the empty state and leaves mPageSize and the adapter as
        // they were.
        if (orderBeans != null && orderBeans.size() > 0) {
            mStateView.setState(StateView.STATE_COTENT);
            mPageSize = orderBeans.size();
            // The first result sets up the layout manager, divider and click listener; later
            // results only swap the data, so the divider is never added twice.
            if (mOrderItermAdapter == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setNestedScrollingEnabled(false);
                mOrderItermAdapter = new OrderItermAdapter(orderBeans);
                //添加自定义分割线
                RecycleViewDivider divider = new RecycleViewDivider(this);
                mRecyclerView.addItemDecoration(divider);
                mRecyclerView.setAdapter(mOrderItermAdapter);
                mOrderItermAdapter.setItemClickListener(this);
            } else {
                mOrderItermAdapter.setData(orderBeans);
            }

        } else {
            mStateView.setState(StateView.STATE_EMPTY);
        }
    }

    /**
     * Appends the next page to the adapter made by an earlier non-empty replacing load; a null
     * page only ends the load-more indicator.
     */
    @Override
    public void getOrderListMoreSucceed(List<OrderBean> orderBeans) {
        mSmartRefresh.finishLoadMore();
        if (orderBeans != null) {
            mOrderItermAdapter.setMoreData(orderBeans);
        }
    }

    /**
     * After a removal the list is reloaded from page 1 as a replacing load.
     */
    @Override
    public void rmOrderSucceed(BaseRseponse<Object> baseRseponse) {
        mPage = 1;
        initData(false);
    }

    /**
     * Example: a replacing load of 10 orders lets a pull ask for page 2, while one of 7 ends the
     * pull at once and shows the no-more message without a request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mPageSize >= 10) {
            ++mPage;
            initData(true);
        } else {
            mSmartRefresh.finishLoadMore();
            SnackbarUtil.showShort(mRecyclerView, "没有更多数据了！");
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        initData(false);
    }

    /**
     * Ends both indicators because the failed request may have been either kind, then shows the
     * error state.
     */
    @Override
    public void stateError() {
        super.stateError();
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mStateView.setState(StateView.STATE_ERROR);
    }

    @Override
    public void onItemClick(OrderBean orderBean, int position) {
        // position is used as an index into the order's items, and that item's status number is
        // passed on with the order id.
        OrderBean.ItemsBean itemsBean = orderBean.getItems().get(position);
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("id", orderBean.getId());
        intent.putExtra("status_no", itemsBean.getStatus_no());
        startActivity(intent);
    }

    @Override
    public void onItenShopNameClick(OrderBean orderBean) {
        Intent intent = new Intent(this, ProjectDetailsActivity.class);
        intent.putExtra("item_id", orderBean.getShop_id());
        intent.putExtra("type", "shop");
        startActivity(intent);
    }

    /**
     * Status 3 opens the review screen for that item and status 5 shows the coupon dialog; other
     * statuses do nothing.
     */
    @Override
    public void onItemStatusClick(OrderBean.ItemsBean itemsBean) {
        int status_no = itemsBean.getStatus_no();
        switch (status_no) {
            case 3:
                Intent intent = new Intent(this, MyReviewActivity.class);
                intent.putExtra("order_info_id", itemsBean.getOrder_info_id());
                startActivity(intent);
                break;
            case 5:
                coupons(itemsBean);
                break;

        }
    }

    /**
     * Shows the item's consume code in a dialog: the code in three groups, the order number, and a
     * 176 dp square code image built from SystemUtil.getPwd(pwd).
     */
    private void coupons(OrderBean.ItemsBean itemsBean) {
        IosDialog dialog = new IosDialog(this, R.style.ios_dialog_style, R.layout.dialog_coupons);
        dialog.show();
        ImageView iv_code = (ImageView) dialog.findViewById(R.id.iv_dialog_code);
        TextView tv_code = (TextView) dialog.findViewById(R.id.tv_consumer_code);
        TextView tv_order_no = (TextView) dialog.findViewById(R.id.tv_order_no);
        String pwd = itemsBean.getPwd();
        StringBuffer buffer = new StringBuffer();
        // Groups the code as 4-3-4 characters, so 12345678901 becomes 1234 567 8901; pwd needs at
        // least 11 characters or substring throws, and characters past the eleventh are not shown.
        buffer.append(pwd.substring(0, 4)).append(" ");
        buffer.append(pwd.substring(4, 7)).append(" ");
        buffer.append(pwd.substring(7, 11));
        tv_code.setText(buffer.toString());
        tv_order_no.setText("订单号：" + itemsBean.getOrder_no());
        String httpPwd = SystemUtil.getPwd(pwd);
        Bitmap bm = CodeUtils.createImage(httpPwd, SystemUtil.dp2px(176), SystemUtil.dp2px(176), null);
        iv_code.setImageBitmap(bm);
    }


    /**
     * Asks the presenter to remove the item's whole order group, and rmOrderSucceed then reloads
     * the list.
     */
    private void rmOrder(OrderBean.ItemsBean itemsBean) {
        mPresenter.rmOrder(itemsBean.getOrder_group_id());
    }

    @Override
    public void onItemSummationStatusClick(OrderBean.ItemsBean itemsBean) {
        int status_no = itemsBean.getStatus_no();
        switch (status_no) {
            // Status 0 opens the confirm screen for the item.
            case 0:
                startActivity(new Intent(this, ConfirmedOrderActivity.class).putExtra("item_id", itemsBean.getId()));
                break;
            // Status 1 removes the order group; other statuses do nothing.
            case 1:
                rmOrder(itemsBean);
                break;
        }
    }
}

/*
 * Shows the signed-in user's recent orders in one list and a paged list of nearby items in
 * another, both inside a pull-to-refresh layout. Loading starts in initEventAndData, again on each
 * onStart while logged in, and on each refresh. Each load goes through initData, which resets the
 * nearby page and asks the presenter for the orders and the first nearby page, but only when
 * Constants holds a location. The presenter answers through the View callbacks, which build the
 * adapters once and then swap in new data. Row buttons act on each item's status: pay through
 * WeChat, remove, confirm, review or show a consumer code; the nav rows open the order screen at a
 * type, or the login screen when signed out.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.r631124414.wde.R;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseRefreshFragment;
import com.r631124414.wde.mvp.contract.OrderFragmentControl;
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.mvp.presenter.OrderFragmentPresenter;
import com.r631124414.wde.mvp.ui.activity.ConfirmedOrderActivity;
import com.r631124414.wde.mvp.ui.activity.LoginActivity;
import com.r631124414.wde.mvp.ui.activity.MyReviewActivity;
import com.r631124414.wde.mvp.ui.activity.OrderActivity;
import com.r631124414.wde.mvp.ui.activity.OrderDetailActivity;
import com.r631124414.wde.mvp.ui.activity.ProjectDetailsActivity;
import com.r631124414.wde.mvp.ui.adapter.HomeRecommendAdapter;
import com.r631124414.wde.mvp.ui.adapter.RecentOrderAdapter;
import com.r631124414.wde.utils.SnackbarUtil;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.utils.WXPayUtils;
import com.r631124414.wde.widget.IosDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the contract view, the refresh and load-more listener and the nearby-item click listener
 * at once, so all these callbacks come back into the one instance and its shared fields.
 */
public class OrderFragment extends BaseRefreshFragment<OrderFragmentPresenter> implements OrderFragmentControl.View, OnRefreshListener, OnLoadMoreListener, HomeRecommendAdapter.HomeRecommenItemClickListener {


    @BindView(R.id.tool_bar)
    View mToolBar;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_order_pay_point)
    TextView mTvOrderPayPoint;
    @BindView(R.id.tv_order_use_point)
    TextView mTvOrderUsePoint;
    @BindView(R.id.tv_order_review_point)
    TextView mTvOrderReviewPoint;
    @BindView(R.id.tv_order_refund_point)
    TextView mTvOrderRefundPoint;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_affix)
    RecyclerView mRecyclerAffix;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rl_order_nav_title)
    RelativeLayout mRlOrderNavTitle;
    @BindView(R.id.rl_order_nav_1)
    RelativeLayout mRlOrderNav1;
    @BindView(R.id.rl_order_nav_2)
    RelativeLayout mRlOrderNav2;
    @BindView(R.id.rl_order_nav_3)
    RelativeLayout mRlOrderNav3;
    @BindView(R.id.rl_order_nav_4)
    RelativeLayout mRlOrderNav4;
    /**
     * Created on the first non-empty order response and reused after that; its existence is what
     * tells getOrderListSucceed whether to build or refill.
     */
    private RecentOrderAdapter mRecentOrderAdapter;
    private HomeRecommendAdapter mHomeRecommendAdapter;
    /**
     * Holds the last fresh nearby page; load-more pages go straight to the adapter and are not
     * added here.
     */
    private List<NearBean> mNearBeans;
    /**
     * Page index of the nearby request (the order request always asks for page 1); a refresh resets
     * it to 1, a removed order does not.
     */
    private int mPage = 1;
    /**
     * Size of the last nearby page received, which onLoadMore compares with mNum; it stays 0 until
     * a non-empty page arrives, so an early load-more reports no more data.
     */
    private int mPageSize = 0;
    /**
     * Number of nearby items asked for per page; a page of exactly this size is taken to mean more
     * may follow.
     */
    private int mNum = 10;
    /**
     * Order filter type sent with each order request; only its initial value 0 is used here.
     */
    private int mType = 0;
    /**
     * Last non-empty order list; pay and detail clicks map a row position back into it.
     */
    private List<OrderBean> mOrderBeans;
    private View mHead;
    /**
     * Footer row of the recent-order list, created with the adapter; its click opens the full
     * order screen.
     */
    private View mFoot;
    /**
     * WeChat API handle made in initEventAndData; the pay callback needs it to exist.
     */
    private IWXAPI mApi;
    /**
     * Rows of the recent-order adapter; initBeans clears and refills this same list object.
     */
    private List<OrderBean.ItemsBean> mBeans;

    /**
     * Passes an empty argument Bundle; the fragment takes no parameters.
     */
    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmetn_order;
    }

    /**
     * Makes the status bar use dark text with the toolbar padded below it, sets the refresh
     * listeners, starts the first load and creates the WeChat handle.
     */
    @Override
    protected void initEventAndData() {
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .titleBar(mToolBar);
        initListener();
        initData(false);
        initWxPay();
    }

    private void initWxPay() {
        // The app id here matches the one registered in getWxPayInfoOfOrderSucceed before each
        // payment.
        mApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
    }

    /**
     * Runs on every initData, so both lists get a fresh vertical layout manager each load; nested
     * scrolling is turned off on both.
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerAffix.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerAffix.setNestedScrollingEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on each start while logged in; when signed out only the order list is hidden and
        // the nearby list stays.
        if (Constants.IS_LOGIN) {
            initData(false);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Requests a nearby page only when a location is known; otherwise nothing is requested and a
     * pending refresh is finished at once. The flag isLoadMore is passed to the presenter as true
     * for load-more and false for a fresh load.
     */
    private void initNearData(boolean isLoadMore) {
        if (Constants.AMAPLOCATION != null) {

            HashMap<String, Object> nearMap = new HashMap<>();
            nearMap.put("lon", Constants.AMAPLOCATION.getLongitude());
            nearMap.put("lat", Constants.AMAPLOCATION.getLatitude());
            // The nearby list counts its pages from 0, the orders from 1; a further page counts in
            // mPage only once it has arrived.
            nearMap.put("p", isLoadMore ? mPage : mPage - 1);
            nearMap.put("num", mNum);
            // Example: a fresh load with mPage 1 sends p 0; the first load-more sends p 1 and,
            // once it arrives, mPage becomes 2, so the next load-more asks for p 2. The flag also
            // picks which success callback the presenter calls.
            mPresenter.getNearData(nearMap, isLoadMore);
        } else {
            mSmartRefresh.finishRefresh();
        }
    }

    private void initListener() {
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    /**
     * An empty or null result leaves the list unchanged but ends the refresh. The adapter and its
     * click listener are created only once, and later pages replace its data.
     */
    @Override
    public void getNearSucceed(List<NearBean> nearBeans) {
        mSmartRefresh.finishRefresh();
        if (nearBeans != null && nearBeans.size() > 0) {
            mNearBeans = nearBeans;
            // Example with mNum 10: a page of 10 lets the next load-more go ahead, while a page of
            // 7 makes onLoadMore report no more data. An empty result leaves mPageSize as it was.
            mPageSize = nearBeans.size();
            if (mHomeRecommendAdapter == null) {
                mHomeRecommendAdapter = new HomeRecommendAdapter(mNearBeans);
                mRecyclerAffix.setAdapter(mHomeRecommendAdapter);
                mHomeRecommendAdapter.setRecommenItemClickListener(this);
            } else {
                // Later fresh loads replace the adapter's whole data with the first page.
                mHomeRecommendAdapter.setData(mNearBeans);
            }
        }
    }

    @Override
    public void getMoreNearSucceed(List<NearBean> nearBeans) {
        // The page counter moves only on success, so a failed load-more sends the same p again.
        mPage++;
        mPageSize = nearBeans.size();
        // The adapter already exists here: mPageSize can equal mNum only after getNearSucceed
        // stored a non-empty page, and that call created the adapter.
        mHomeRecommendAdapter.setMoreData(nearBeans);
        mSmartRefresh.finishLoadMore();
    }

    /**
     * The adapter, header and footer are made only on the first non-empty response; later
     * responses rebuild mBeans and swap the data. An empty response hides the list.
     */
    @Override
    public void getOrderListSucceed(List<OrderBean> orderBeans) {
        if (orderBeans != null && orderBeans.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            // Must be set before initBeans, which reads mOrderBeans rather than its argument for
            // the size checks.
            mOrderBeans = orderBeans;
            if (mRecentOrderAdapter == null) {
                mBeans = new ArrayList<>();
                initBeans(orderBeans);
                mRecentOrderAdapter
                        = new RecentOrderAdapter(R.layout.adapter_recent_order, mBeans);
                // Header and footer are inflated against the list's parent without attaching, so
                // they get matching layout params but are added only through the adapter.
                mHead = LayoutInflater.from(getContext()).inflate(R.layout.recent_order_adapter_head, (ViewGroup) mRecyclerView.getParent(), false);
                mFoot = LayoutInflater.from(getContext()).inflate(R.layout.recent_order_adapter_foot, (ViewGroup) mRecyclerView.getParent(), false);
                mRecentOrderAdapter.addHeaderView(mHead);
                mRecentOrderAdapter.addFooterView(mFoot);
                // Comes after inflation because it sets a click listener on mFoot.
                initAdapterListener();
                mRecyclerView.setAdapter(mRecentOrderAdapter);
            } else {
                // Refills the same mBeans list, which is then handed to the adapter again as its
                // new data.
                initBeans(mOrderBeans);
                mRecentOrderAdapter.setNewData(mBeans);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the rows from mOrderBeans, which must already be set to the same list as orderBeans.
     * With two or more orders, it shows the first item of each of the first two orders. With one
     * order, it shows all of that order's items, each with the order number, group id and create
     * time. An order with no items throws here.
     */
    private void initBeans(List<OrderBean> orderBeans) {
        if (mBeans == null) {
            mBeans = new ArrayList<>();
        } else {
            mBeans.clear();
        }
        // Example: orders A (items a1, a2), B (b1) and C give the rows a1 and b1; every item of A
        // and B is stamped, and C is left out.
        if (mOrderBeans.size() >= 2) {
            for (int i = 0; i < 2; i++) {
                List<OrderBean.ItemsBean> items = mOrderBeans.get(i).getItems();
                for (int j = 0; j < items.size(); j++) {
                    items.get(j).setOrder_no(orderBeans.get(i).getOrder_no());
                    items.get(j).setOrder_group_id(orderBeans.get(i).getId());
                    items.get(j).setCreate_time(orderBeans.get(i).getCreate_time());
                }
                mBeans.add(items.get(0));
            }
        } else {
            // Example: a single order with items x1, x2 and x3 gives three rows, all stamped with
            // that order's number, id and create time.
            List<OrderBean.ItemsBean> items = mOrderBeans.get(0).getItems();
            for (OrderBean.ItemsBean item : items) {
                item.setOrder_no(orderBeans.get(0).getOrder_no());
                item.setOrder_group_id(orderBeans.get(0).getId());
                item.setCreate_time(orderBeans.get(0).getCreate_time());
            }
            mBeans.addAll(items);

        }
    }

    @Override
    public void getWxPayInfoOfOrderSucceed(WxPayBean wxPayBean) {
        // Puts the bill id in the shared Constants.PAY_ID before the request goes out, then
        // registers the app and sends a PayReq built from the prepay id; the payment result is not
        // handled here.
        Constants.PAY_ID = wxPayBean.getBillId();
        mApi.registerApp("YOUR_WX_APP_ID");
        PayReq payReq = WXPayUtils.genPayReq(wxPayBean.getPrepayId());
        mApi.sendReq(payReq);
    }

    @Override
    public void rmOrderSucceed(BaseRseponse<Object> baseRseponse) {
        // Reloads only the order list with the current type; the nearby list and mPage are kept.
        initOrderData();
    }

    private void initAdapterListener() {
        // Opens the order detail screen with the order's id.
        mRecentOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are one per order, or all the lines of the only order.
                OrderBean orderBean = mOrderBeans.get(Math.min(position, mOrderBeans.size() - 1));
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("id", orderBean.getId());
                getActivity().startActivity(intent);
            }
        });
        // Child clicks come from a row's button; the position indexes mBeans.
        mRecentOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                responseClick(position);
            }
        });
        // Goes through goToOrder, which checks login again because this path skips onViewClicked.
        mFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToOrder(0);
            }
        });
    }

    private void responseClick(int position) {
        // The row is read from mBeans, which holds item rows, not orders.
        OrderBean.ItemsBean itemsBean = mBeans.get(position);
        int status_no = mBeans.get(position).getStatus_no();
        // the item's status decides what its button does
        switch (status_no) {
            case 0:
                goToWxPay(position);
                break;
            case 1:
                // Removes by the order group id that initBeans stamped on the item, which is the
                // parent order's id; on success rmOrderSucceed reloads the orders.
                mPresenter.rmOrder(itemsBean.getOrder_group_id());
                break;
            // Statuses 2 and 4 both open the confirm screen; a status outside 0 to 5 does nothing.
            case 2:
                goToConfirmOrder(position);
                break;
            case 3:

                Intent intent = new Intent(getContext(), MyReviewActivity.class);
                intent.putExtra("order_info_id", itemsBean.getOrder_info_id());
                getActivity().startActivity(intent);
                break;
            case 4:
                goToConfirmOrder(position);
                break;
            // Shows the consumer-code dialog for that item.
            case 5:
                coupons(itemsBean);
                break;
        }
    }

    /**
     * Pays the clicked row's order: rows are one per order, or all the lines of the only order.
     */
    private void goToWxPay(int position) {
        position = Math.min(position, mOrderBeans.size() - 1);
        mOrderBeans.get(position).getId();
        // Example: with two orders, row 1 pays order 1; with one order of three items, row 2 gives
        // min(2, 0) = 0 and pays that order.
        mPresenter.getWxPayInfoOfOrder(mOrderBeans.get(position).getId());
    }

    private void coupons(OrderBean.ItemsBean itemsBean) {
        IosDialog dialog = new IosDialog(getContext(), R.style.ios_dialog_style, R.layout.dialog_coupons);
        dialog.show();
        ImageView ivCode = (ImageView) dialog.
                findViewById(R.id.iv_dialog_code);
        TextView tvCode = (TextView) dialog.
                findViewById(R.id.tv_consumer_code);
        TextView tvOrderNo = (TextView) dialog.
                findViewById(R.id.tv_order_no);
        // The code needs at least 11 characters and is shown in groups of 4, 3 and 4, so
        // 12345678901 becomes 1234 567 8901; anything past the 11th character is not shown.
        String pwd = itemsBean.getPwd();
        StringBuffer buffer = new StringBuffer();
        buffer.append(pwd.substring(0, 4)).append(" ")
              .append(pwd.substring(4, 7))
              .append(" ")
              .append(pwd.substring(7, 11));
        tvCode.setText(buffer.toString());
        tvOrderNo.setText("订单号：" + itemsBean.getOrder_no());
        String httpPwd = SystemUtil.getPwd(pwd);
        // The QR image is built from SystemUtil.getPwd's result, not the raw code, at 176 dp
        // square with no logo.
        Bitmap bitmap = CodeUtils.createImage(httpPwd, SystemUtil.dp2px(176), SystemUtil.dp2px(176), null);
        ivCode.setImageBitmap(bitmap);
    }

    private void goToConfirmOrder(int position) {
        // Confirmation uses the row item's own id, while payment uses the parent order's id.
        OrderBean.ItemsBean itemsBean = mBeans.get(position);
        Intent intent = new Intent(getActivity(), ConfirmedOrderActivity.class);
        intent.putExtra("item_id", itemsBean.getId());
        getActivity().startActivity(intent);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is closed by getNearSucceed or, without a location, at once by
        // initNearData.
        mPage = 1;
        initData(false);
    }

    /**
     * Re-applies the layout managers on every load, then requests orders and the nearby page,
     * both from their first page.
     */
    private void initData(boolean isLoadMore) {
        // Load-more goes straight to initNearData, so each call here passes false and the order
        // list is reloaded as well.
        if (!isLoadMore) {
            mPage = 1;
        }
        initView();
        initOrderData();
        initNearData(isLoadMore);
    }

    /**
     * The order request is sent only when a location is known, using the current filter type and
     * the first page.
     */
    private void initOrderData() {
        if (Constants.AMAPLOCATION != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("lat", Constants.AMAPLOCATION.getLatitude());
            map.put("lon", Constants.AMAPLOCATION.getLongitude());
            map.put("type", mType);
            map.put("p", 1);
            mPresenter.getOrderListe(map);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example with mNum 10: a last page of 10 asks for the next page, while 7 or 0 ends the
        // load-more and shows a short "no more data" message.
        if (mPageSize == mNum) {
            initNearData(true);
        } else {
            mSmartRefresh.finishLoadMore();
            SnackbarUtil.showShort(mRecyclerAffix, "没有更多数据了！");
        }
    }

    @OnClick({R.id.rl_order_nav_title, R.id.rl_order_nav_1, R.id.rl_order_nav_2, R.id.rl_order_nav_3, R.id.rl_order_nav_4})
    public void onViewClicked(View view) {
        // Signed-out users are sent to login; the title row maps to type 0 and nav rows 1 to 4 map
        // to types 1 to 4.
        if (Constants.IS_LOGIN) {
            int type = 0;
            switch (view.getId()) {
                case R.id.rl_order_nav_title:
                    type = 0;
                    break;
                case R.id.rl_order_nav_1:
                    type = 1;
                    break;
                case R.id.rl_order_nav_2:
                    type = 2;
                    break;
                case R.id.rl_order_nav_3:
                    type = 3;
                    break;
                case R.id.rl_order_nav_4:
                    type = 4;
                    break;
            }
            goToOrder(type);
        } else {
            goToLogin();
        }
    }

    private void goToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("type", 2);
        getActivity().startActivity(intent);
    }

    private void goToOrder(int type) {
        // The login check is repeated here because the footer calls this without going through
        // onViewClicked.
        if (Constants.IS_LOGIN) {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            intent.putExtra("order_type", type);
            getActivity().startActivity(intent);
        } else {
            goToLogin();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // Unbinding nulls mRecyclerView, so an error that arrives after that must not touch it.
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (msg != null) {

            // An error whose text mentions login empties the recent-order rows but keeps the
            // adapter, so the next successful response refills the same list.
            if (msg.contains("登录")) {
                Log.e("showErrorMsg", "TODO 跳转到登录");
                if (mRecentOrderAdapter != null && mBeans != null) {
                    mBeans.clear();
                    mRecentOrderAdapter.setNewData(mBeans);
                }
            }
        }
    }

    @Override
    public void onItemClick(NearBean nearBean) {
        // A nearby item opens the project details screen with that item's id.
        Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
        intent.putExtra("item_id", nearBean.getId());
        getActivity().startActivity(intent);
    }

    public void refreshData() {
        // Public hook for reloading both lists from outside; the nearby page starts over at 1.
        initData(false);
    }
}

/*
 * Shows one category of the user's orders as a paged, pull-to-refresh list and sends taps on an
 * order to the matching screen or action. The category comes from the ORDER_TYPE argument.
 * loadData sends it to the presenter along with the current location and a page number. The
 * presenter answers through getOrderListSucceed for the first page or getOrderListMoreSucceed for
 * later pages, and mPage and mPageSize carry paging state between these calls. Taps that depend on
 * status open the detail, confirmation or review screens, show a coupon QR dialog, delete an order
 * group, or fetch payment data that is then handed to the WeChat SDK.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.r631124414.wde.R;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseRefreshFragment;
import com.r631124414.wde.mvp.contract.OrderItemFragmentControl;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.mvp.presenter.OrderItemFragmentPresenter;
import com.r631124414.wde.mvp.ui.activity.ConfirmedOrderActivity;
import com.r631124414.wde.mvp.ui.activity.MyReviewActivity;
import com.r631124414.wde.mvp.ui.activity.OrderDetailActivity;
import com.r631124414.wde.mvp.ui.activity.ProjectDetailsActivity;
import com.r631124414.wde.mvp.ui.adapter.OrderItermAdapter;
import com.r631124414.wde.utils.SnackbarUtil;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.utils.WXPayUtils;
import com.r631124414.wde.widget.IosDialog;
import com.r631124414.wde.widget.RecycleViewDivider;
import com.r631124414.wde.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter callbacks arrive through OrderItemFragmentControl.View, refresh gestures through the
 * two SmartRefresh listeners, and row taps through OrderItermAdapter's click listener.
 */
public class OrderItemFragment extends BaseRefreshFragment<OrderItemFragmentPresenter> implements OrderItemFragmentControl.View,
        OnLoadMoreListener, OnRefreshListener,OrderItermAdapter.OnOrderItemClickListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    StateView mStateView;

    private OrderItermAdapter mOrderItermAdapter;
    /**
     * Order category sent as "type" with every list request; it is 0 when the arguments have no
     * Constants.ORDER_TYPE.
     */
    private int mType;
    /**
     * Number of the last page loaded, starting at 1; a refresh resets it and only a successful
     * load-more advances it.
     */
    private int mPage = 1;
    /**
     * Size of the most recently received page; it starts at 0, so load-more stays off until a
     * non-empty first page has arrived.
     */
    private int mPageSize = 0;
    /**
     * 微信支付Api
     */
    private IWXAPI mApi;

    /**
     * Arguments start empty, yet initEventAndData reads Constants.ORDER_TYPE from them, so the
     * type is whatever the caller puts under that key; without it Bundle.getInt yields 0.
     */
    public static OrderItemFragment newInstance() {
        Bundle args = new Bundle();
        OrderItemFragment fragment = new OrderItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item;
    }

    @Override
    protected void initEventAndData() {
        mStateView.inJect(mSmartRefresh);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        // Read before the first loadData, because the request carries the type.
        mType = getArguments().getInt(Constants.ORDER_TYPE);
        loadData(false);
        initWxPay();
    }

    private void initWxPay() {
        // Created here, but registered with WeChat only when a payment is about to be sent.
        mApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
    }

    @Override
    public void onStart() {
        super.onStart();
        //返回刷新
        mPage = 1;
        loadData(false);
    }

    @Override
    public void getOrderListSucceed(List<OrderBean> orderBeans) {
        // Finishing the refresh animation here covers both pull-to-refresh and the initial load.
        mStateView.setState(StateView.STATE_COTENT);
        mSmartRefresh.finishRefresh();
        if (orderBeans != null && orderBeans.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            // A page of at least 10 items lets onLoadMore ask for the next page.
            mPageSize = orderBeans.size();
            // The adapter and RecyclerView setup run once; later first-page results replace the
            // adapter's data instead.
            if (mOrderItermAdapter == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setNestedScrollingEnabled(false);
                mOrderItermAdapter = new OrderItermAdapter(orderBeans);
                mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity()));
                mRecyclerView.setAdapter(mOrderItermAdapter);
                mOrderItermAdapter.setItemClickListener(this);
            } else {
                mOrderItermAdapter.setData(orderBeans);
            }
        } else {
            // An empty or null first page hides the whole refresh layout and shows the empty state
            // instead.
            mSmartRefresh.setVisibility(View.GONE);
            mStateView.setState(StateView.STATE_EMPTY);
        }
    }

    @Override
    public void getOrderListMoreSucceed(List<OrderBean> orderBeans) {
        mSmartRefresh.finishLoadMore();
        // The page requested as mPage + 1 now counts as loaded; e.g. mPage 2 becomes 3 after page
        // 3 arrives.
        mPage++;
        if (orderBeans != null) {
            mPageSize = orderBeans.size();
            // The adapter exists here because load-more needs mPageSize >= 10, which is first set
            // only by a non-empty first page, and that same page builds the adapter.
            mOrderItermAdapter.setMoreData(orderBeans);
        }
    }

    @Override
    public void rmOrderSucceed(BaseRseponse<Object> baseRseponse) {
        // Deleting changes the list, so it is reloaded from page 1.
        mPage = 1;
        loadData(false);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A full page of 10 or more suggests more data; e.g. a last page of 7 orders ends loading
        // and shows the no-more message without sending a request.
        if (mPageSize >= 10) {
            loadData(true);
        } else {
            mSmartRefresh.finishLoadMore();
            SnackbarUtil.showShort(mRecyclerView, "没有更多数据了！");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        loadData(false);
    }

    private void loadData(boolean loadMore) {
        // Without a known location no request is sent, and a pending refresh is finished at once.
        // A further page counts in mPage only once it has arrived.
        if (Constants.AMAPLOCATION != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("lat", Constants.AMAPLOCATION.getLatitude());
            map.put("lon", Constants.AMAPLOCATION.getLongitude());
            map.put("type", mType);
            // Example: after two pages mPage is 2, so a load-more asks for p = 3, while a refresh,
            // having reset mPage, asks for p = 1.
            map.put("p", loadMore ? mPage + 1 : mPage);
            mPresenter.getOrderListe(map, loadMore);
        } else {
            mSmartRefresh.finishRefresh();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // A failure may end either a refresh or a load-more, so both animations are stopped.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mStateView.setState(StateView.STATE_ERROR);
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
    }


    /**
     * 跳转订单详情
     *
     * @param orderBean
     * @param position
     */
    @Override
    public void onItemClick(OrderBean orderBean, int position) {
        // position indexes the order's own items list, and the detail screen gets the order id
        // plus that item's status number.
        OrderBean.ItemsBean itemsBean = orderBean.getItems().get(position);
        //跳转订单详情
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("id", orderBean.getId());
        intent.putExtra("status_no", itemsBean.getStatus_no());
        getActivity().startActivity(intent);
    }

    @Override
    public void onItenShopNameClick(OrderBean orderBean) {
        Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
        // ProjectDetailsActivity opens in shop mode with the order's shop id.
        intent.putExtra("item_id", orderBean.getShop_id());
        intent.putExtra("type", "shop");
        getActivity().startActivity(intent);
    }

    @Override
    public void onItemStatusClick(OrderBean.ItemsBean itemsBean) {
        // A status number not listed below leaves the tap without effect.
        int status_no = itemsBean.getStatus_no();
        switch (status_no) {
            /*
             待使用
             */
            case 2:
            case 4:
                // Both statuses open the confirmation screen with the item's id.
                goToConfirmOrder(itemsBean.getId());
                break;
            /*
              已使用，前往评价
             */
            case 3:
                Intent intent = new Intent(getContext(), MyReviewActivity.class);
                intent.putExtra("order_info_id", itemsBean.getOrder_info_id());
                getActivity().startActivity(intent);
                break;
            /*
             显示团购券
             */
            case 5:
                coupons(itemsBean);
                break;
            default:
                break;
        }
    }

    /**
     * 生成团购券
     *
     * @param itemsBean
     */
    private void coupons(OrderBean.ItemsBean itemsBean) {
        IosDialog dialog = new IosDialog(getContext(), R.style.ios_dialog_style, R.layout.dialog_coupons);
        dialog.show();
        ImageView ivCode = (ImageView) dialog.findViewById(R.id.iv_dialog_code);
        TextView tvCode = (TextView) dialog.findViewById(R.id.tv_consumer_code);
        TextView tvOrderNo = (TextView) dialog.findViewById(R.id.tv_order_no);
        String pwd = itemsBean.getPwd();
        //消费码，按4-3-4位分组显示
        StringBuffer buffer = new StringBuffer();
        // pwd must have at least 11 characters or substring throws; e.g. "12345678901" shows as
        // "1234 567 8901", and characters past the eleventh are not shown.
        buffer.append(pwd.substring(0, 4)).append(" ").append(pwd.substring(4, 7)).append(" ").append(pwd.substring(7, 11));
        tvCode.setText(buffer.toString());
        tvOrderNo.setText("订单号：" + itemsBean.getOrder_no());
        // The QR image encodes SystemUtil.getPwd(pwd) rather than the raw code and is drawn 176 dp
        // square.
        String httpPwd = SystemUtil.getPwd(pwd);
        Bitmap bitmap = CodeUtils.createImage(httpPwd, SystemUtil.dp2px(176.0F), SystemUtil.dp2px(176.0F), null);
        ivCode.setImageBitmap(bitmap);
    }

    /**
     * 删除订单
     */
    private void rmOrder(OrderBean.ItemsBean itemsBean) {
        // Removes the whole order group; the result comes back through rmOrderSucceed.
        mPresenter.rmOrder(itemsBean.getOrder_group_id());
    }

    @Override
    public void onItemSummationStatusClick(OrderBean.ItemsBean itemsBean) {
        int status_no = itemsBean.getStatus_no();
        // Acts on the order group: status 0 asks the presenter for payment data, which returns
        // through getWxPayInfoOfOrderSucceed, and status 1 deletes the group.
        switch (status_no) {
            /*
            待支付——支付
             */
            case 0:
                mPresenter.getWxPayInfoOfOrder(itemsBean.getOrder_group_id());
                break;
            /*
            删除订单
             */
            case 1:
                rmOrder(itemsBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void getWxPayInfoOfOrderSucceed(WxPayBean wxPayBean) {
        // mApi is null only before initEventAndData has run, and in that case the payment data is
        // dropped.
        if (mApi != null) {
            //存储Id，方便支付完成后回调中获取
            Constants.PAY_ID = wxPayBean.getBillId();
            // The app is registered with WeChat before the request is sent, and WXPayUtils turns
            // the prepay id into the PayReq.
            mApi.registerApp("YOUR_WX_APP_ID");
            PayReq req = WXPayUtils.genPayReq(wxPayBean.getPrepayId());
            mApi.sendReq(req);
        }
    }

    /**
     * 跳转确认订单页面
     */
    private void goToConfirmOrder(String id) {
        // Started from the host activity with the order item's id under item_id.
        Intent intent = new Intent(getActivity(), ConfirmedOrderActivity.class);
        intent.putExtra("item_id", id);
        getActivity().startActivity(intent);
    }
}

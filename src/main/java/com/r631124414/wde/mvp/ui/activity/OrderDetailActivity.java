/*
 * Shows one order's details and the actions allowed for its state. Every onStart reads the "id"
 * extra and, once a map location exists, asks the presenter for the order with that bill id and
 * the current coordinates. The success callback fills the page from the first bill, lists its
 * items and sets the bottom buttons from the first item's status. mStatus_no and mItem_id start as
 * that first item's values and are overwritten whenever a row is tapped, so later button presses
 * act on the tapped item. Buttons lead to WeChat payment through the presenter, cancel with a
 * reason from a wheel, removal, rebuying, refund help or a QR code.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.r631124414.wde.R;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseRefreshActivity;
import com.r631124414.wde.mvp.contract.OrderDetailControl;
import com.r631124414.wde.mvp.model.bean.OrderDetailBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.mvp.presenter.OrderDetailPresenter;
import com.r631124414.wde.mvp.ui.adapter.ArrayWheelAdapter;
import com.r631124414.wde.mvp.ui.adapter.DialogOrderStateAdapter;
import com.r631124414.wde.mvp.ui.adapter.OrderDetailAdapter;
import com.r631124414.wde.mvp.ui.adapter.OrderDetailProbleAdapter;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.utils.WXPayUtils;
import com.r631124414.wde.widget.ButtomDialog;
import com.r631124414.wde.widget.IosDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单页面
 */
public class OrderDetailActivity extends BaseRefreshActivity<OrderDetailPresenter> implements OrderDetailControl.View, OnRefreshListener {


    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_order_detail_shop_name)
    TextView mTvOrderDetailShopName;
    @BindView(R.id.tv_order_detail_navigation)
    TextView mTvOrderDetailNavigation;
    @BindView(R.id.tv_order_detail_distance)
    TextView mTvOrderDetailDistance;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_platform_volume)
    TextView mTv_platform_volume;
    @BindView(R.id.rl_platform_volume)
    RelativeLayout mRl_platform_volume;
    @BindView(R.id.tv_order_detail_sale_price)
    TextView mTvOrderDetailSalePrice;
    @BindView(R.id.tv_shop_volume)
    TextView mTv_shop_volume;//商家优惠券
    @BindView(R.id.rl_shop_volume)
    RelativeLayout mRl_shop_volume;
    @BindView(R.id.tv_order_detail_shop_sale_price)
    TextView mTv_order_detail_shop_sale_price;
    @BindView(R.id.tv_order_detail_commodity_price)
    TextView mTvOrderDetailCommodityPrice;
    @BindView(R.id.tv_order_detail_totle_money)
    TextView mTvOrderDetailTotleMoney;
    @BindView(R.id.tv_order_detail_order_num)
    TextView mTvOrderDetailOrderNum;
    @BindView(R.id.tv_order_detail_copy)
    TextView mTvOrderDetailCopy;
    @BindView(R.id.tv_order_detail_time)
    TextView mTvOrderDetailTime;
    @BindView(R.id.tv_order_detail_phone)
    TextView mTvOrderDetailPhone;
    @BindView(R.id.tv_order_detail_go_to)
    TextView mTvOrderDetailGoTo;
    @BindView(R.id.tv_order_detail_validity)
    TextView mTvOrderDetailValidity;
    @BindView(R.id.tv_order_detail_usable_time)
    TextView mTvOrderDetailUsableTime;
    @BindView(R.id.tv_order_detail_taboo_crowd)
    TextView mTvOrderDetailTabooCrowd;
    @BindView(R.id.tv_order_detail_other_description)
    TextView mTvOrderDetailOtherDescription;
    @BindView(R.id.rl_btn)
    RelativeLayout mRlBtn;
    @BindView(R.id.tv_cancel_order)
    TextView mTvCancel;
    @BindView(R.id.tv_goto_pay)
    TextView mTvPay;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_order_detial_refund)
    TextView mTvOrderDetialRefund;
    @BindView(R.id.rl_problem)
    RecyclerView mRlProblem;


    /**
     * mId is the bill id from the intent, used for loading, paying, cancelling and removing;
     * mItem_id is the selected item, used for rebuying and item details; mOrder_no is filled by
     * initView and copied to the clipboard.
     */
    private String mId, mItem_id, mOrder_no;
    /**
     * Cancel reason sent by cancelOrder; it stays empty until the wheel is scrolled or OK is
     * pressed in the cancel sheet.
     */
    private String mInfo = "";
    /**
     * Items of the first bill; adapter positions in the item list index straight into this list.
     */
    private List<OrderDetailBean.BillsBean.ItemsBean> mItems;
    /**
     * Status of the selected item, using the codes listed in initStatus; it stays 0 until a
     * response with items arrives.
     */
    private int mStatus_no;
    /**
     * Created in initWxPay and used only by the payment callback.
     */
    private IWXAPI mApi;


    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    /**
     * Filled once in initEventAndData; wheel indexes in the cancel sheet map directly onto this
     * order.
     */
    private List<String> mCancelReasons;

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("订单详情");
        mIvShare.setVisibility(View.GONE);
        initCancelReasons();
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);
        mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拨打电话
                if (!TextUtils.isEmpty(mPhone)) {
                    call();
                }
            }
        });
        initRecyclerV();
        initWxPay();
    }

    private void initWxPay() {
        // The same app id is registered again just before a payment request is sent.
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }

    /**
     * Fixed help questions, created once and kept across calls to initRecyclerV.
     */
    private List<String> mQuestions;

    /**
     * Prepares both lists. mRecyclerView gets only a layout manager and a divider here, and its
     * adapter is set by getOrderDetailSucceed. The help list gets its adapter now, with a header
     * whose text dials the service line and a footer that, like every question row, opens
     * ProblemActivity.
     */
    private void initRecyclerV() {
        if (mQuestions == null) {
            mQuestions = new ArrayList<>();
            mQuestions.add("想要开发票，找谁开发票呢?");
            mQuestions.add("如果商家关门/停业，不能使用项目怎么办呢?");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this));
        // Inflated with a null parent because the adapter, not a ViewGroup here, takes ownership
        // of the header view.
        View head = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.order_detail_problem_head, null, false);
        TextView complaint = head.findViewById(R.id.tv_order_detial_problem_head);
        complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(Constants.SERVICE_PHONE);
            }
        });
        View foot = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.order_detail_problem_foot, null, false);
        mRlProblem.setLayoutManager(new LinearLayoutManager(this));
        OrderDetailProbleAdapter orderDetailProbleAdapter = new OrderDetailProbleAdapter(R.layout.adapter_order_detail_problem, mQuestions);
        orderDetailProbleAdapter.addHeaderView(head);
        orderDetailProbleAdapter.addFooterView(foot);
        mRlProblem.addItemDecoration(new DividerItemDecoration(this));
        mRlProblem.setAdapter(orderDetailProbleAdapter);
        orderDetailProbleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goToWeb();
            }
        });
        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWeb();
            }
        });
    }

    private void goToWeb() {
        Intent intent = new Intent(this, ProblemActivity.class);
        startActivity(intent);
    }

    private void initCancelReasons() {
        mCancelReasons = new ArrayList<>();
        mCancelReasons.add("想买别的");
        mCancelReasons.add("商家处付款了");
        mCancelReasons.add("不想买了");
        mCancelReasons.add("信息填错了");
        mCancelReasons.add("其他原因");
    }

    @Override
    public void stateError() {
        super.stateError();
        mSmartRefresh.finishRefresh();
    }

    /**
     * Shop service number from the first bill, set by initView; empty until a response arrives.
     */
    private String mPhone = "";

    /**
     * Shows the shop number in a confirm dialog with the title hidden; OK dials it and closes the
     * dialog.
     */
    private void call() {
        final IosDialog iosDialog = new IosDialog(this, R.layout.dialog_ios_view);
        iosDialog.show();
        TextView cancel = iosDialog.findViewById(R.id.cancel);
        TextView title = iosDialog.findViewById(R.id.tv_dialog_title);
        TextView msg = iosDialog.findViewById(R.id.tv_dialog_msg);
        title.setVisibility(View.GONE);
        msg.setText(mPhone);
        TextView ok = iosDialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(mPhone);
                iosDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iosDialog.dismiss();
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still places the
     * call themselves.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mId = getIntent().getStringExtra("id");
        if (Constants.AMAPLOCATION != null) {
            getData(mId);
        }
    }

    private void getData(String id) {
        // Request keys are bill_id, lon and lat.
        Map<String, Object> map = new HashMap<>();
        map.put("bill_id", id);
        // Callers send this only once Constants.AMAPLOCATION is set.
        map.put("lon", Constants.AMAPLOCATION.getLongitude());
        map.put("lat", Constants.AMAPLOCATION.getLatitude());
        mPresenter.getOrderDetail(map);
    }

    private OrderDetailBean mOrderDetailBeans;
    private OrderDetailBean.BillsBean mBillsBean;
    private DialogOrderStateAdapter mAdapter;


    @Override
    public void getOrderDetailSucceed(OrderDetailBean orderDetailBeans) {
        mSmartRefresh.finishRefresh();
        if (orderDetailBeans == null) {
            return;
        }
        mOrderDetailBeans = orderDetailBeans;
        List<OrderDetailBean.BillsBean> bills = mOrderDetailBeans.getBills();
        if (bills != null && bills.size() > 0) {

            mBillsBean = bills.get(0);
            mItems = mBillsBean.getItems();
            if (mItems != null && mItems.size() > 0) {
                OrderDetailBean.BillsBean.ItemsBean itemsBean = mItems.get(0);

                //获取item_id
                mStatus_no = mItems.get(0).getStatus_no();
                mItem_id = itemsBean.getItem_id();

                OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(R.layout.adapter_order_detail_order, mItems);
                //初始化状态
                initStatus(orderDetailBeans);
                orderDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//item里的点击事件
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opening an item's status log also makes it the selected item, so the
                        // bottom buttons then act on its status and id.
                        if (view.getId() == R.id.rl_examine_order) {//查看订单
                            OrderDetailBean.BillsBean.ItemsBean clickedItem = mItems.get(position);
                            mStatus_no = clickedItem.getStatus_no();
                            mItem_id = clickedItem.getItem_id();
                            showState(mItems.get(position).getTime_log());
                        } else if (view.getId() == R.id.tv_btn_status) {//标题的按钮所需要的事件
                            responseClick(position);
                        }
                    }
                });
                // A tap on the whole row selects the item before opening its detail page.
                orderDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//进入项目详情
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//跳转项目详情
                        OrderDetailBean.BillsBean.ItemsBean clickedItem = mItems.get(position);
                        mStatus_no = clickedItem.getStatus_no();
                        mItem_id = clickedItem.getItem_id();
                        goToProject();
                    }
                });
                mRecyclerView.setAdapter(orderDetailAdapter);
                initView(orderDetailBeans);
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the item page with type "obj"; goToProjectDetail opens the same activity with type
     * "shop" and a shop id.
     */
    private void goToProject() {
        Intent intent = new Intent(OrderDetailActivity.this, ProjectDetailsActivity.class);
        intent.putExtra("type", "obj");
        intent.putExtra("item_id", mItem_id);
        startActivity(intent);
    }

    /**
     * 标题的按钮所需要的事件
     *
     * @param position --item的position
     */
    private void responseClick(int position) {
        // Branches on the clicked item's own status. Case 0 goes through goToConfirmOrder, which
        // branches on mStatus_no, the selected item's status, and not on this one. Case 1 removes
        // by order_info_id, case 3 opens the review page, case 5 shows the QR code, and any other
        // status does nothing.
        OrderDetailBean.BillsBean.ItemsBean itemsBean = mItems.get(position);
        int status_no = itemsBean.getStatus_no();
        switch (status_no) {
            case 0://去付款
                goToConfirmOrder(mId);
                break;
            case 1://移除订单
                mPresenter.rmOrder(itemsBean.getOrder_info_id());
                break;
            case 2://重新预约
            case 4://重新预约
                goToConfirmOrde(itemsBean.getItem_id());
                break;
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
     * Starts a new booking of the given item on the confirm order page.
     */
    private void goToConfirmOrde(String itemId) {
        Intent intent = new Intent(this, ConfirmedOrderActivity.class);
        intent.putExtra("item_id", itemId);
        startActivity(intent);
    }

    /**
     * 初始化状态
     */

    private void initStatus(OrderDetailBean orderDetailBeans) {
        //status_no	是	int	订单状态(-1:删除,0:待付款,1:待使用,2:待评价,3:已完成,4:已取消)
        if (mStatus_no == 0) {//待付款
            initRvMargin();
            mRlBtn.setVisibility(View.VISIBLE);
            mTvPay.setText("￥" + orderDetailBeans.getTotal() + "　去付款");
            mTvCancel.setText("取消订单");
        } else if (mStatus_no == 4 || mStatus_no == 1) {//已经取消  || 待使用
            initRvMargin();
            mRlBtn.setVisibility(View.VISIBLE);
            mTvPay.setText("重新购买");
            mTvCancel.setText("删除订单");
        } else {
            mRlBtn.setVisibility(View.GONE);
        }
    }

    private void initRvMargin() {
        // These new params replace whatever the help list had, so its parent must be a
        // LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, SystemUtil.dp2px(56));
        mRlProblem.setLayoutParams(params);
    }

    /**
     * 弹出订单状态记录
     */
    private void showState(List<OrderDetailBean.BillsBean.ItemsBean.TimeLogBean> time_log) {
        // A null or empty log shows nothing. mAdapter keeps only the adapter of the most recent
        // dialog.
        if (time_log != null && time_log.size() > 0) {
            ButtomDialog cancelDialog = new ButtomDialog(this, R.style.BottomDialogStyle, R.layout.dialog_order_state);
            cancelDialog.show();
            RecyclerView rv = cancelDialog.findViewById(R.id.recycler_view_pom);
            rv.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new DialogOrderStateAdapter(time_log);
            rv.setAdapter(mAdapter);
        }
    }

    @Override
    public void cancelOrderSucceed(BaseRseponse<Object> baseRseponse) {
        // A successful cancel closes the page instead of reloading it.
        finish();
    }

    @Override
    public void reOrderSucceed(BaseRseponse<Object> baseRseponse) {//重新预约的成功
        // Closes the page on success as well.
        finish();
    }

    @Override
    public void getWxPayInfoOfOrderSucceed(WxPayBean wxPayBean) {
        // The bill id goes into the shared Constants.PAY_ID for code outside this screen. sendReq
        // only hands the request to WeChat, and the payment result is not delivered to this
        // method.
        Constants.PAY_ID = wxPayBean.getBillId();
        mApi.registerApp("YOUR_WX_APP_ID");
        PayReq payReq = WXPayUtils.genPayReq(wxPayBean.getPrepayId());
        mApi.sendReq(payReq);
    }

    /**
     * 点击按钮 弹出二维码
     */
    private void coupons(OrderDetailBean.BillsBean.ItemsBean itemsBean) {
        // pwd must have at least 11 characters, or substring throws
        // StringIndexOutOfBoundsException. It is shown in groups of 4, 3 and 4, so "12345678901"
        // becomes "1234 567 8901", and any characters after the eleventh are not shown. The QR
        // code encodes SystemUtil.getPwd(pwd) at 176dp square. The order number comes from the
        // first bill, not from the top-level bean.
        IosDialog dialog = new IosDialog(this, R.style.ios_dialog_style, R.layout.dialog_coupons);
        dialog.show();
        ImageView ivCode = (ImageView) dialog.findViewById(R.id.iv_dialog_code);
        TextView tvCode = (TextView) dialog.findViewById(R.id.tv_consumer_code);
        TextView tvOrderNo = (TextView) dialog.findViewById(R.id.tv_order_no);
        String pwd = itemsBean.getPwd();
        StringBuffer buffer = new StringBuffer();
        buffer.append(pwd.substring(0, 4)).append(" ")
                .append(pwd.substring(4, 7)).append(" ")
                .append(pwd.substring(7, 11));
        tvCode.setText(buffer.toString());
        tvOrderNo.setText("订单号：" + mBillsBean.getOrder_no());
        String httpPwd = SystemUtil.getPwd(pwd);
        Bitmap bitmap = CodeUtils.createImage(httpPwd, SystemUtil.dp2px(176), SystemUtil.dp2px(176), null);
        ivCode.setImageBitmap(bitmap);
    }

    private void initView(OrderDetailBean orderDetailBeans) {
        // A discount row appears only when its string parses to a value above zero: "0.00" hides
        // it and "5" shows "￥ 5". A non-numeric string makes Float.valueOf throw
        // NumberFormatException.
        mOrder_no = orderDetailBeans.getOrder_no();//订单号
        String discount_money = orderDetailBeans.getDiscount_money();
        if (TextUtils.isEmpty(discount_money) || !(Float.valueOf(discount_money) > 0.0F)) {//优惠
            mRl_platform_volume.setVisibility(View.GONE);
        } else {
            mRl_platform_volume.setVisibility(View.VISIBLE);
            mTvOrderDetailSalePrice.setText("￥ " + discount_money);
        }
        String shop_discount_money = orderDetailBeans.getShop_discount_money();
        if (!TextUtils.isEmpty(shop_discount_money) && Float.valueOf(shop_discount_money) > 0.0F) {//商家优惠卷
            mRl_shop_volume.setVisibility(View.VISIBLE);
            mTv_order_detail_shop_sale_price.setText("￥ " + shop_discount_money);
        } else {
            mRl_shop_volume.setVisibility(View.GONE);
        }
        mTvOrderDetailCommodityPrice.setText("￥ " + orderDetailBeans.getOrigin_total());//商品原价
        mTvOrderDetailTotleMoney.setText("￥ " + orderDetailBeans.getTotal());//商品现价
        mTvOrderDetailOrderNum.setText("订单号：" + orderDetailBeans.getOrder_no());
        mTvOrderDetailTime.setText("下单时间：" + orderDetailBeans.getCreate_time());
        StringBuffer buffer = new StringBuffer();
        buffer.append(orderDetailBeans.getUser_phone());
        // Masks the fourth to seventh characters, so "12345678901" becomes "123****8901".
        // StringBuffer.replace cuts the end back to the length, but a number shorter than 3
        // characters throws.
        buffer.replace(3, 7, "****");
        mTvOrderDetailPhone.setText("下单手机：" + buffer.toString());//手机号
        mTvOrderDetailValidity.setText(orderDetailBeans.getStart_date() + "至" + orderDetailBeans.getEnd_date());//有效期
        mTvOrderDetailUsableTime.setText(orderDetailBeans.getStart_time() + "-" + orderDetailBeans.getEnd_time());//可用时间
        mTvOrderDetailTabooCrowd.setText(orderDetailBeans.getTaboo());//禁忌人群
        mTvOrderDetailOtherDescription.setText(orderDetailBeans.getOther());//其他说明
        List<OrderDetailBean.BillsBean> bills = orderDetailBeans.getBills();
        if (bills != null && bills.size() > 0) {
            OrderDetailBean.BillsBean billsBean = bills.get(0);
            // The shop fields and mPhone come from the first bill, which getOrderDetailSucceed has
            // already checked exists.
            mTvOrderDetailShopName.setText(billsBean.getShop_name());
            mTvOrderDetailNavigation.setText(billsBean.getAddress());
            mPhone = billsBean.getService_phone();
            mTvOrderDetailDistance.setText("距您" + SystemUtil.rangeConversion(billsBean.getDistance()));
        }
    }

    @OnClick({R.id.tv_cancel_order, R.id.tv_goto_pay, R.id.iv_arr, R.id.tv_order_detail_copy, R.id.tv_order_detail_go_to, R.id.iv_phone, R.id.tv_order_detial_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;
            case R.id.tv_cancel_order:
                if (mStatus_no == 1 || mStatus_no == 4) {
                    rmOrder();
                } else if (mStatus_no == 0) {
                    cancel();
                }
                break;
            case R.id.tv_goto_pay:
                goToConfirmOrder(mId);
                break;
            case R.id.tv_order_detial_refund:
                refund();
                break;
            case R.id.tv_order_detail_copy:
                SystemUtil.copyToClipBoard(this, mOrder_no);
                break;
            case R.id.tv_order_detail_go_to:
                goToProjectDetail();
                break;
            case R.id.iv_phone:
                call();
                break;
        }
    }

    private void goToProjectDetail() {
        // Needs mBillsBean, which is set only after a response with at least one bill has arrived.
        Intent intent = new Intent(this, ProjectDetailsActivity.class);
        intent.putExtra("item_id", mBillsBean.getShop_id());
        intent.putExtra("type", "shop");
        startActivity(intent);
    }

    private void goToConfirmOrder(String id) {
        // Status 0 asks the presenter for WeChat payment data for the given bill, and the reply
        // arrives in getWxPayInfoOfOrderSucceed. Status 1 or 4 opens a new booking of the selected
        // item and ignores id. Other statuses do nothing.
        if (mStatus_no == 0) {
            mPresenter.getWxPayInfoOfOrder(id);
        } else if (mStatus_no == 4 || mStatus_no == 1) {
            Intent intent = new Intent(this, ConfirmedOrderActivity.class);
            intent.putExtra("item_id", mItem_id);
            startActivity(intent);
        }
    }

    private void refund() {
        // The message asks the user to quote the order number, and the title shows a fixed number.
        // OK dials Constants.SERVICE_PHONE, not the number in the title.
        final IosDialog dialog = new IosDialog(this, R.style.ios_dialog_style, R.layout.dialog_ios_view);
        dialog.show();
        TextView msg = (TextView) dialog.findViewById(R.id.tv_dialog_msg);
        TextView title = (TextView) dialog.findViewById(R.id.tv_dialog_title);
        StringBuffer sb = new StringBuffer();
        sb.append("请使用订单号：").append(mOrderDetailBeans.getOrder_no()).append("联系示例商城客服退款");
        msg.setText(sb.toString());
        title.setText("400-000-0000");
        TextView tvCancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView tvOk = (TextView) dialog.findViewById(R.id.ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(Constants.SERVICE_PHONE);
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }

    private void cancel() {
        // Non-cyclic wheel over mCancelReasons. OK reads the wheel's current index again so a
        // reason is set even if the wheel was never moved, then sends the cancel request and
        // closes the sheet.
        ButtomDialog cancelDialog = new ButtomDialog(this, R.style.BottomDialogStyle, R.layout.dialog_cancel_order);
        cancelDialog.show();
        TextView msg = cancelDialog.findViewById(R.id.tv_dialog_msg);
        TextView cancel = cancelDialog.findViewById(R.id.cancel);
        final WheelView wheelView = (WheelView) cancelDialog.findViewById(R.id.wheelview);
        TextView ok = cancelDialog.findViewById(R.id.ok);
        ArrayWheelAdapter mArrayWheelAdapter = new ArrayWheelAdapter(mCancelReasons);
        wheelView.setAdapter(mArrayWheelAdapter);
        wheelView.setCyclic(false);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mInfo = mCancelReasons.get(index);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInfo = mCancelReasons.get(wheelView.getCurrentItem());
                cancelOrder();
                cancelDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
    }

    private void cancelOrder() {
        // Sends the bill id and the reason. Only on success does cancelOrderSucceed close the
        // page.
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        map.put("info", mInfo);
        mPresenter.cancelOrder(map);
    }

    private void rmOrder() {

        final IosDialog iosDialog = new IosDialog(this, R.layout.dialog_ios_view);
        iosDialog.show();
        TextView view = iosDialog.findViewById(R.id.tv_dialog_msg);
        TextView cancel = iosDialog.findViewById(R.id.cancel);
        TextView title = iosDialog.findViewById(R.id.tv_dialog_title);
        TextView msg = iosDialog.findViewById(R.id.tv_dialog_msg);
        title.setText("是否取消订单?");
        msg.setText("删除后将无法恢复");
        TextView ok = iosDialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.rmOrder(mId);
                iosDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iosDialog.dismiss();
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reruns the same request as onStart, when a location exists. finishRefresh
        // runs in both the success and error callbacks, or here without a location, so the spinner
        // always stops.
        if (Constants.AMAPLOCATION != null) {
            getData(mId);
        } else {
            mSmartRefresh.finishRefresh();
        }
    }

    /**
     * One-pixel light grey bottom line for each row, inset 15 on both sides; both lists use it.
     */
    private static class DividerItemDecoration extends Y_DividerItemDecoration {

        private DividerItemDecoration(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            return new Y_DividerBuilder()
                    .setBottomSideLine(true, 0xE4E4E4, 1, 15, 15)
                    .create();
        }
    }
}

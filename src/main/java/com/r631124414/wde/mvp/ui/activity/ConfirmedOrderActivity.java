/*
 * Shows an order confirmation screen for a single cart entry and starts a payment for it. On every
 * start it reads item_id, is_group and group_id from the launching intent and asks the presenter
 * for buy info. getItemBuyInfoSucceed fills in the shop name, cover, title and price, and stores
 * mTotal_money. The quantity stepper updates mNum, and initMoney multiplies the two to write the
 * total into the amount label and the pay button. The pay button sends the item id and quantity to
 * the presenter, and getWxPaySucceed turns the returned prepay id into a PayReq sent through the
 * IWXAPI created in initEventAndData.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.r631124414.wde.R;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseActivity;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.contract.ConfirmedOrderControl;
import com.r631124414.wde.mvp.model.bean.ConfirmedBean;
import com.r631124414.wde.mvp.model.bean.CouponBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.presenter.ConfirmedOrderPresenter;
import com.r631124414.wde.mvp.ui.adapter.DialogCouponAdapter;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.utils.WXPayUtils;
import com.r631124414.wde.widget.ButtomDialog;
import com.r631124414.wde.widget.RxShoppingView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmedOrderActivity extends BaseActivity<ConfirmedOrderPresenter> implements ConfirmedOrderControl.View {

    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_order_title)
    RelativeLayout mRlOrderTitle;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_order_title)
    TextView mTvOrderTitle;
    @BindView(R.id.shop_view)
    RxShoppingView mShopView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_discount_stores)
    TextView mTvDiscountStores;
    @BindView(R.id.tv_tv_discount_platform)
    TextView mTvTvDiscountPlatform;
    @BindView(R.id.tb_wx_pay)
    ToggleButton mTbWxPay;
    @BindView(R.id.tb_al_pay)
    ToggleButton mTbAlPay;
    @BindView(R.id.tv_amount_of_real_pay)
    TextView mTvAmountOfRealPay;
    @BindView(R.id.rl_discount_platform)
    RelativeLayout mRl_discount_platform;
    @BindView(R.id.rl_discount_stores)
    RelativeLayout mRl_discount_stores;
    @BindView(R.id.rl_project)
    RelativeLayout mRlProject;

    /**
     * Mirror the two payment toggles. WeChat starts true to match the mTbWxPay.setChecked(true)
     * call in initEventAndData.
     */
    private boolean isAlpay = false;
    private boolean isWxpay = true;
    /**
     * Starts at 1 and is shown by the stepper. It multiplies the total in initMoney and is sent as
     * item_num by wxPay, so both always use the same count.
     */
    private int mNum = 1; //购买数量
    private String[] couponTitles = {"平台优惠卷", "店铺优惠卷"};
    private List<CouponBean> mCoupons = new ArrayList<>();
    /**
     * Filled from the intent in onStart. mItem_id is reused later by wxPay for the payment
     * request.
     */
    private String mItem_id;
    private String mIs_group;
    private String mGroup_id;
    /**
     * Set only when the buy-info response has a non-empty cart, so goToProject can read entry 0
     * without checking the list size.
     */
    private ConfirmedBean mConfirmedBean;
    /**
     * Stays null until getItemBuyInfoSucceed sets it; initMoney shows no total before then.
     */
    private Double mTotal_money;
    /**
     * Set by initWxPay. getWxPaySucceed needs it to be non-null before it registers and sends the
     * request.
     */
    private IWXAPI api;

    @Override
    protected int getLayout() {
        return R.layout.activity_confirmed_order;
    }

    @Override
    protected void initEventAndData() {
        // The toolbar is handed to initImmersionBar so the bar styling can account for it. The
        // labels are then set to their values before any data arrives.
        initImmersionBar(mToolBar);
        mTvTitle.setText("确认订单");
        mShopView.setTextNum(mNum);
        mTvTvDiscountPlatform.setText("暂无");

        initWxPay();
        // The stepper reports the new count after each tap. initMoney recomputes the total from
        // it, and shows nothing until buy info has arrived.
        mShopView.setOnShoppingClickListener(new RxShoppingView.ShoppingClickListener() {
            @Override
            public void onAddClick(int num) {
                mNum = num;
                initMoney();
            }

            @Override
            public void onMinusClick(int num) {
                mNum = num;
                initMoney();

            }
        });
        // Checking Alipay unchecks WeChat. That triggers WeChat's listener with false, and its
        // setChecked(false) on a button that is already unchecked fires nothing more, so the two
        // listeners cannot loop.
        mTbAlPay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isAlpay = isChecked;
            if (!isAlpay) {
                mTbAlPay.setChecked (isAlpay);
            } else {
                isWxpay = !isChecked;
                mTbWxPay.setChecked(isWxpay);
            }

        });
        // Set before the WeChat listener is attached, so this first check does not run the
        // listener or touch isAlpay.
        mTbWxPay.setChecked(true);
        mTbWxPay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isWxpay = isChecked;
            if (!isWxpay) {
                mTbWxPay.setChecked(isWxpay);
            } else {
                isAlpay = !isChecked;
                mTbAlPay.setChecked (isAlpay);
            }

        });
    }

    private void initWxPay() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }

    /**
     * Runs on every start, including a return from ProjectDetailsActivity or from the payment app.
     * The buy info is therefore fetched again each time, and initMoney reapplies the current mNum.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mItem_id = getIntent().getStringExtra("item_id");
        mIs_group = getIntent().getStringExtra("is_group");
        mGroup_id = getIntent().getStringExtra("group_id");

        // item_id is always put, even if the extra is absent. is_group and group_id are sent only
        // when non-empty, so an absent extra and an empty one both leave the key out.
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", mItem_id);
        if (!TextUtils.isEmpty(mIs_group)) {
            map.put("is_group", mIs_group);
        }
        if (!TextUtils.isEmpty(mGroup_id)) {
            map.put("group_id", mGroup_id);
        }

        mPresenter.getItemBuyInfo(map);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Every click bound by ConfirmedOrderActivity_ViewBinding arrives here, and the case is chosen
     * by view id. The back arrow finishes the screen, and the project and shop rows both open
     * ProjectDetailsActivity with a different type.
     */
    @OnClick({R.id.iv_arr, R.id.rl_discount_platform, R.id.rl_discount_stores, R.id.rl_order_title, R.id.tb_wx_pay, R.id.btn_pay, R.id.tb_al_pay, R.id.rl_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;
            case R.id.rl_discount_platform:
                break;
            case R.id.rl_discount_stores:
                break;
            case R.id.tb_wx_pay:
                break;
            case R.id.tb_al_pay:
                break;
            case R.id.btn_pay:
                wxPay();
                break;
            case R.id.rl_project:
                goToProject("project");
                break;
            case R.id.rl_order_title:
                goToProject("shop");
                break;
        }
    }

    /**
     * Sends the current item and quantity. The answer comes back through getWxPaySucceed, which
     * starts the actual payment.
     */
    private void wxPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", mItem_id);
        map.put("item_num", mNum);
        mPresenter.getWxPay(map);
    }

    private void goToProject(String type) {
        // Needs mConfirmedBean with at least one cart entry, which is only guaranteed after a
        // successful buy-info load; before it, or after a failed one, a tap does nothing.
        if (mConfirmedBean == null) {
            return;
        }
        // For "shop", the extra is the cart entry's id. Otherwise it is the id of the entry's
        // first item. If that item list is empty, the activity is still started with only the type
        // extra.
        ConfirmedBean.CartItemsBean cartItemsBean = mConfirmedBean.getCart_items().get(0);
        Intent intent = new Intent(ConfirmedOrderActivity.this, ProjectDetailsActivity.class);
        if ("shop".equals(type)) {
            intent.putExtra("item_id", cartItemsBean.getId());
        } else {
            List<ConfirmedBean.CartItemsBean.ItemsBean> items = cartItemsBean.getItems();
            if (items != null && items.size() > 0) {
                intent.putExtra("item_id", items.get(0).getId());
            }
        }
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void createDialog(int index) {

        for (int i = 0; i < 6; i++) {
            CouponBean couponBean = new CouponBean();
            couponBean.setPrice("新人专享券 " + (58 + i));
            couponBean.setCheck(false);
            mCoupons.add(couponBean);
        }

        ButtomDialog couponDialog = new ButtomDialog(this, R.style.BottomDialogStyle, R.layout.dialog_sel_coupon);


        couponDialog.show();
        RecyclerView recyclerView = (RecyclerView) couponDialog.findViewById(R.id.rv_coupon_dialog);
        TextView cancel = (TextView) couponDialog.findViewById(R.id.tv_coupon_cancel);
        TextView tvTitle = (TextView) couponDialog.findViewById(R.id.tv_view_title);
        tvTitle.setText(couponTitles[index]);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DialogCouponAdapter dialogCouponAdapter = new DialogCouponAdapter(R.layout.dialog_sel_coupon_item, mCoupons);
        recyclerView.setAdapter(dialogCouponAdapter);
        dialogCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (index == 0) {
                    mTvTvDiscountPlatform.setText(mCoupons.get(position).getPrice());

                } else if (index == 1) {
                    mTvDiscountStores.setText(mCoupons.get(position).getPrice());
                }
                for (int i = 0; i < mCoupons.size(); i++) {
                    if (i == position) {
                        mCoupons.get(i).setCheck(true);
                    } else {
                        mCoupons.get(i).setCheck(false);
                    }
                }
                dialogCouponAdapter.setNewData(mCoupons);

                couponDialog.dismiss();
            }

        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
            }
        });
    }

    @Override
    public void getItemBuyInfoSucceed(ConfirmedBean confirmedBean) {
        // A null response, or one with no cart entries, changes nothing on screen and keeps any
        // earlier mConfirmedBean.
        if (confirmedBean != null && confirmedBean.getCart_items() != null && confirmedBean.getCart_items().size() > 0) {
            mConfirmedBean = confirmedBean;
            // This label shows the unit total as returned. The quantity-adjusted amount is written
            // by initMoney instead.
            mTvPrice.setText("￥" + confirmedBean.getTotal_money());
            // Stored before initMoney, which reads it; switching the order would show no total.
            mTotal_money = confirmedBean.getTotal_money();
            initMoney();
            List<ConfirmedBean.CartItemsBean> cart_items = confirmedBean.getCart_items();
            if (cart_items != null && cart_items.size() > 0) {
                // Only the first cart entry and its first item are shown, and the same indexes are
                // used by goToProject.
                ConfirmedBean.CartItemsBean cartItemsBean = cart_items.get(0);
                mTvName.setText(cartItemsBean.getShop_name());
                List<ConfirmedBean.CartItemsBean.ItemsBean> items = cartItemsBean.getItems();
                if (items != null && items.size() > 0) {
                    ConfirmedBean.CartItemsBean.ItemsBean itemsBean = items.get(0);
                    GlideImageLoader.load(this, SystemUtil.getImageUrl(SystemUtil.getImageUrl(itemsBean.getCover())), mIvPhoto);
                    mTvOrderTitle.setText(itemsBean.getTitle());
                }
            }
        }
    }

    @Override
    public void getWxPaySucceed(WxPayBean wxPayBean) {
        // The bill id goes into the static Constants.PAY_ID before the request is sent, so it
        // outlives this activity while the payment app is in front.
        Constants.PAY_ID = wxPayBean.getBillId();
        // The app is registered with the API and then given a PayReq built by WXPayUtils from the
        // prepay id.
        api.registerApp("YOUR_WX_APP_ID");
        PayReq payReq = WXPayUtils.genPayReq(wxPayBean.getPrepayId());
        api.sendReq (payReq);
    }

    /**
     * Multiplies the stored total by mNum and formats the result with grouping and two decimals.
     * For example, 12.5 × 3 = 37.5 shows "￥37.50", and 617.25 × 2 = 1234.5 shows "￥1,234.50".
     */
    private void initMoney() {
        if (mTotal_money == null) {  // 购买信息未加载
            return;
        }
        double total = mTotal_money * mNum;

        DecimalFormat df = new DecimalFormat("#,##0.00");
        String monetStr = df.format(total);
        mTvAmountOfRealPay.setText("￥" + monetStr);
        mBtnPay.setText("￥" + monetStr + " 提交订单");
    }
}

package com.r631124414.wde.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.r631124414.wde.R;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseActivity;
import com.r631124414.wde.mvp.contract.WXPayResultControl;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.bean.WxPayResult;
import com.r631124414.wde.mvp.presenter.WXPayResultPresenter;
import com.r631124414.wde.utils.WXPayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the pay response. The response only says the payment flow ended,
 * so the bill's state is asked from the server for the bill in Constants.PAY_ID; an unpaid bill
 * can be paid again from here.
 */
public class WXPayEntryActivity extends BaseActivity<WXPayResultPresenter> implements WXPayResultControl.View, IWXAPIEventHandler {

    private IWXAPI mApi;
    private ImageView mIvPayState;
    private TextView mTvPayResult;
    private TextView mTvContnet;
    private Button mBtnPayLock;

    @Override
    protected int getLayout() {
        return R.layout.activity_wx_pay_entry;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        RelativeLayout toolBar = (RelativeLayout) findViewById(R.id.tool_bar);
        initImmersionBar(toolBar);
        ((TextView) findViewById(R.id.tv_title)).setText("支付结果");
        mIvPayState = (ImageView) findViewById(R.id.iv_pay_state);
        mTvPayResult = (TextView) findViewById(R.id.tv_pay_result);
        mTvContnet = (TextView) findViewById(R.id.tv_contnet);
        mBtnPayLock = (Button) findViewById(R.id.btn_pay_lock);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.iv_arr).setOnClickListener(close);
        findViewById(R.id.btn_pay_return).setOnClickListener(close);
        mBtnPayLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a new pay order for the same bill. getWxPayInfoOfOrderSucceed then
                // sends it to WeChat.
                mPresenter.getWxPayInfoOfOrder(Constants.PAY_ID);
            }
        });

        // registerApp below uses the same app id.
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Handles the intent that launched this screen. A later launch into a running instance
        // arrives through onNewIntent instead.
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent on the newest intent, so later reads see this response rather than the
        // first one.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Success, cancel and error all end in the server check, which alone tells a paid bill.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            mPresenter.getWxPayRexult(Constants.PAY_ID);
        }
    }

    @Override
    public void getWxPayRexultSucceed(WxPayResult wxPayResult) {
        // The icon is made visible here for either outcome.
        mIvPayState.setVisibility(View.VISIBLE);
        // pay_status 1 is a paid bill; anything else, or no answer, counts as unpaid.
        if (wxPayResult != null && wxPayResult.getPay_status() == 1) {
            mIvPayState.setImageResource(R.drawable.succeed);
            mTvPayResult.setText("支付成功");
            mTvContnet.setText("订单号：" + wxPayResult.getOrder_no() + "\n实付：￥" + wxPayResult.getTotal());
            // A paid bill offers no retry.
            mBtnPayLock.setVisibility(View.GONE);
        } else {
            mIvPayState.setImageResource(R.drawable.pay_fail);
            mTvPayResult.setText("支付失败");
            mTvContnet.setText("订单尚未支付，可重新支付");
            mBtnPayLock.setVisibility(View.VISIBLE);
        }
    }

    /** A failed check shows the message and leaves the bill as unpaid, with its retry. */
    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        getWxPayRexultSucceed(null);
    }

    @Override
    public void getWxPayInfoOfOrderSucceed(WxPayBean wxPayBean) {
        // The new bill id is stored before paying, so the response that comes back checks this
        // bill.
        Constants.PAY_ID = wxPayBean.getBillId();
        // The app is registered with WeChat before the pay request is sent.
        mApi.registerApp("YOUR_WX_APP_ID");
        mApi.sendReq(WXPayUtils.genPayReq(wxPayBean.getPrepayId()));
    }
}

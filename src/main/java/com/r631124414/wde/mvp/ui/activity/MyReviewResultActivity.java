/*
 * Shows the result of submitting a review. On each start it reads the boolean "is_succeed" extra
 * from the launching intent and sets the title, icon, message and left-button text to match. The
 * left button's action depends on that same flag, held in mIs_succeed, so onStart has to run
 * before any click is handled. The back icon only finishes this screen. The right button calls
 * App's finishMyReviewActivity and then opens MainActivity on its home tab.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.base.SimpleActivity;

public class MyReviewResultActivity extends SimpleActivity {
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.iv_outer_ring)
    ImageView mIvOuterRing;
    @BindView(R.id.iv_pay_state)
    ImageView mIvPayState;
    @BindView(R.id.tv_pay_result)
    TextView mTvPayResult;
    @BindView(R.id.tv_contnet)
    TextView mTvContnet;
    @BindView(R.id.btn_pay_lock)
    Button mBtnPayLock;
    @BindView(R.id.btn_pay_return)
    Button mBtnPayReturn;
    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;
    /**
     * Holds the outcome read in onStart. It is false until then, and also when the extra is
     * absent, which picks the failure texts and makes the left button only close the screen.
     */
    private boolean mIs_succeed = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_review_result;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is read in onStart rather than initEventAndData, so the texts are set again each
        // time the activity becomes visible. A missing extra counts as a failed submission.
        mIs_succeed = getIntent().getBooleanExtra("is_succeed", false);
        if (mIs_succeed) {
            mTvPayResult.setText("提交成功");
            mIvPayState.setImageResource(R.drawable.succeed);
            mTvContnet.setText("谢谢您的分享，这将帮助很多人！");
            mBtnPayLock.setText("查看点评");
        } else {
            mTvPayResult.setText("提交失败");
            mIvPayState.setImageResource(R.drawable.pay_fail);
            mTvContnet.setText("抱歉，您的点评没有提交成功！");
            mBtnPayLock.setText("重新点评");
        }
    }


    @OnClick({R.id.iv_return, R.id.btn_pay_lock, R.id.btn_pay_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_pay_lock:
                onLeftClick();
                break;
            case R.id.btn_pay_return:
                onRightClick();
                break;
        }
    }

    private void onRightClick() {
        goToHome();
    }

    /**
     * MainActivity receives the extra "selected" with the value "home". This screen finishes right
     * after starting it, so Back does not return here.
     */
    private void goToHome() {
        //清栈
        App.getInstance().finishMyReviewActivity();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("selected", "home");
        startActivity(intent);
        finish();
    }

    /**
     * On success the button reads as "view review" and opens ReviewActivity after
     * finishMyReviewActivity. On failure it reads as "review again" and only finishes this screen.
     */
    private void onLeftClick() {
        if(mIs_succeed){
            App.getInstance().finishMyReviewActivity();
            startActivity(new Intent(this, ReviewActivity.class));
        }else {
            finish();
        }
    }
}

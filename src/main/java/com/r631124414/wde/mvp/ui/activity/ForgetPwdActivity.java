/*
 * Runs the first step of password recovery: it asks for a verification code by phone, then checks
 * the phone and code before opening the password change screen. Tapping the code label checks the
 * phone and asks the presenter to send a code. The presenter's callback starts a 60-step countdown
 * that locks the label. The submit button checks both inputs and has the presenter verify them.
 * When verification succeeds, the checked phone and code are passed to ChangeForgetPwdActivity.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.r631124414.wde.R;
import com.r631124414.wde.base.BaseActivity;
import com.r631124414.wde.mvp.contract.ForgetPwdControl;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.mvp.presenter.ForgetPwdPresenter;
import com.r631124414.wde.utils.RegexUtils;
import com.r631124414.wde.utils.RxUtil;
import com.r631124414.wde.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdControl.View {
    @BindView(R.id.tv_title)
    TextView     mTvTitle;
    @BindView (R.id.tool_bar)
    RelativeLayout  mToolBar;
    @BindView (R.id.iv_arr)
    ImageView       mIvArr;
    @BindView (R.id.et_phone)
    EditText        mEtPhone;
    @BindView (R.id.tv_auth_code)
    TextView        mTvAuthCode;
    @BindView (R.id.et_auth_code)
    EditText        mEtAuthCode;
    @BindView (R.id.btn_login)
    Button          mBtnLogin;
    /**
     * next() sets mPhone and mCode, and checkCodeSucceed reads them back, so the next screen gets
     * the values that were checked even if the fields change in the meantime.
     */
    private String      mPhone;
    private Disposable  mDisposable;
    private String mCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(mToolBar).init();
    }

    @OnClick ({R.id.tv_auth_code, R.id.iv_arr, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_code:
                getCheckCodePwd();
                break;
            case R.id.iv_arr:
                finish();
                break;
            case R.id.btn_login:
                next();
                break;
        }
    }

    private void next() {
        mCode = mEtAuthCode.getText().toString().trim();
        mPhone = mEtPhone.getText().toString().trim();
        // The phone is checked first. An invalid phone gets the phone warning whatever the code
        // is. A valid phone with a code like "123" (3 characters) gets the code warning.
        if (RegexUtils.isMobileSimple(mPhone) && mCode.length() >= 4) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("code", mCode);
            map.put("phone", mPhone);
            mPresenter.checkCode(map);
        } else if (!RegexUtils.isMobileSimple(mPhone)){
            ToastUtil.warningShort("请正确填写您的手机号码");
        }else {
            ToastUtil.warningShort("请正确填写验证码");

        }
    }

    @Override
    public void checkCodeSucceed(final BaseRseponse<Object> baseRseponse) {
        // Status 1 means the code matched. A null response does nothing, and any other status
        // shows the server's message.
        if (baseRseponse != null && baseRseponse.getStatus() == 1) {//匹配成功,跳到下一步
            Intent intent = new Intent(this, ChangeForgetPwdActivity.class);
            intent.putExtra("code",mCode);
            intent.putExtra("phone",mPhone);
            startActivity(intent);
            // Finishing here takes this screen off the back stack, so going back from the next
            // screen skips the code entry.
            finish();
        } else if (baseRseponse != null) {//失败弹框
            ToastUtil.show(baseRseponse.getMsg());
        }
    }

    @Override
    public void changePwdSucceed(final BaseRseponse<Object> baseRseponse) {

    }

    @Override
    public void getCheckCodeSucceed(final BaseRseponse<Object> baseRseponse) {
        // The countdown starts in this callback, not on the tap, so the label stays enabled until
        // the presenter calls back.
        countdown();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    public void getCheckCodePwd() {
        String phone = mEtPhone.getText().toString().trim();
        if (RegexUtils.isMobileSimple(phone)) {
            Map<String, Object> map = new HashMap<>();
            map.put("telephone", phone);
            map.put("docheck", 0);
            map.put("mark", 2);
            mPresenter.getCheckCode(map);
        } else {
            ToastUtil.warningShort("请正确填写您手机号码");
        }
    }

    private void countdown() {
        Observable<Integer> mCountdown = RxUtil.countdown(60);
        mCountdown.subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(final Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(final Integer integer) {
                // Skips the tick when the bound view is null, so an emission that arrives late
                // cannot throw.
                if (mTvAuthCode == null) {
                    return;
                }
                mTvAuthCode.setText("重新获取(" + integer + "S)");
                // The label is disabled on every tick, so no new code can be requested until
                // onComplete turns it back on and restores the label.
                mTvAuthCode.setEnabled(false);
            }

            @Override
            public void onError(final Throwable e) {

            }

            @Override
            public void onComplete() {
                if (mTvAuthCode == null) {
                    return;
                }
                mTvAuthCode.setText("获取验证码");
                mTvAuthCode.setEnabled(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDisposable is set only in onSubscribe, so it stays null if no code was requested.
        // Disposing it stops ticks from reaching a destroyed screen.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}

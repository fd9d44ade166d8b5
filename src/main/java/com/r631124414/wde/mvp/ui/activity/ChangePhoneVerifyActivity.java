/*
 * Shows the user's stored phone number partly masked and verifies it with an SMS code before
 * opening ChangePhoneActivity. Setup reads the phone from DataManager and enables the next button
 * once the code field holds at least 4 characters. Tapping the code label asks the presenter to
 * send a code; a status-1 reply starts a 60-step countdown on that label. Tapping next sends the
 * typed code, and the presenter's checkCodeSucceed callback opens ChangePhoneActivity and closes
 * this screen. The countdown subscription is kept in mDisposable so that onDestroy can dispose it.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.base.BaseRefreshActivity;
import com.r631124414.wde.mvp.contract.ChangePhoneVerifyControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.mvp.presenter.ChangePhoneVerifyPresenter;
import com.r631124414.wde.utils.RegexUtils;
import com.r631124414.wde.utils.RxUtil;
import com.r631124414.wde.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneVerifyActivity extends BaseRefreshActivity<ChangePhoneVerifyPresenter>
        implements ChangePhoneVerifyControl.View {
    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_auth_code)
    TextView mTvAuthCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_next)
    TextView mBtnNext;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    private Disposable mDisposable;
    private DataManager mDataManager;
    private String mPhone;
    private String mCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_phone_verify;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        // Falls back to the app-wide component when injection has not supplied a DataManager.
        if (mDataManager == null) {
            mDataManager = App.getAppComponent().getDataManager();
        }
        mPhone = mDataManager.getPhone();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(mPhone);
        // Masks characters 3 to 6, so "13812345678" becomes "138****5678"; a phone shorter than 3
        // characters makes replace throw, and a shorter end is clipped to the length.
        stringBuffer.replace(3, 7, "****");
        mTvPhone.setText("手机号码： "+stringBuffer.toString());
        mTvTitle.setText("修改手机号码");
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text here is not trimmed but checkCode trims it, so "123 " enables the
                // button yet still triggers the code warning toast.
                if (s.toString().length() >= 4) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_auth_code, R.id.iv_arr, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;

            case R.id.tv_auth_code:
                getCheckCode();
                break;
            case R.id.btn_next:
                checkCode();
                break;
            default:
                break;
        }
    }

    // 校验 验证码
    private void checkCode() {
        mCode = mEtPhone.getText().toString().trim();
        // The phone check runs first, so a bad stored phone shows the phone toast even when the
        // code is also too short.
        if (RegexUtils.isMobileSimple(mPhone) && mCode.length() >= 4) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("code", mCode);
            map.put("phone", mPhone);
            // This request sends mark 1 with the key "phone", while getCheckCode sends mark 2 with
            // the key "telephone"; the server fields must match these exact keys.
            map.put("docheck", 1);
            map.put("mark", 1);
            mPresenter.checkCode(map);
        } else if (!RegexUtils.isMobileSimple(mPhone)) {
            ToastUtil.warningShort("请正确填写您的手机号码");
        } else {
            ToastUtil.warningShort("请正确填写验证码");
        }
    }

    // 获取校验 验证码
    public void getCheckCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("telephone", mPhone);
        map.put("docheck", 1);
        map.put("mark", 2);
        mPresenter.getCheckCode(map);
    }

    @Override
    public void getCheckCodeSucceed(BaseRseponse<Object> objectBaseRseponse) {
        // A null response or any status other than 1 leaves the label clickable and starts no
        // countdown.
        if (objectBaseRseponse != null && objectBaseRseponse.getStatus() == 1) {
            countdown();
        }
    }

    @Override
    public void changeLoginPhoneSucceed(BaseRseponse<Object> objectBaseRseponse) {
    }

    @Override
    public void checkCodeSucceed(BaseRseponse<Object> objectBaseRseponse) {
        startActivity(new Intent(this, ChangePhoneActivity.class));
        finish();
    }

    // 验证码读秒
    private void countdown() {
        // Each value that RxUtil.countdown emits is shown on the label as "(nS)" until the stream
        // completes.
        Observable<Integer> countdown = RxUtil.countdown(60);
      countdown.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can stop the ticks; without it the observer would outlive
                // the screen and keep writing to its views.
                mDisposable = d;
            }

            @Override
            public void onNext(Integer value) {

                // Guards against ticks that arrive after the bound views are gone.
                if (mTvAuthCode == null) return;
                mTvAuthCode.setText("重新获取" + "(" + value + "S)");
                // Disabling on every tick stops a second code request while the countdown runs.
                mTvAuthCode.setEnabled(false);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

                // Once the countdown completes, the label is restored and made clickable so a new
                // code can be requested.
                if (mTvAuthCode == null) return;
                mTvAuthCode.setText("获取验证码");
                mTvAuthCode.setEnabled(true);

            }
        });
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDisposable stays null when no countdown was ever started, so this check is needed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}

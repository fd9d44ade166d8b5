/*
 * Collects a new login phone number and its verification code, then submits them. Text from the
 * phone and code fields is combined to enable the change button. The same combiner also copies the
 * latest text into mPhone and mCode. Requesting a code sends the phone to the presenter, and a
 * response with status 1 starts a 60-second countdown on the auth-code view. Otherwise an error
 * toast appears. A successful changeLoginPhone closes the screen, and onDestroy releases the
 * countdown and form subscriptions.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.base.BaseRefreshActivity;
import com.r631124414.wde.mvp.contract.ChangePhoneVerifyControl;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.mvp.presenter.ChangePhoneVerifyPresenter;
import com.r631124414.wde.utils.EditTextMonitor;
import com.r631124414.wde.utils.FormValidationUtil;
import com.r631124414.wde.utils.RegexUtils;
import com.r631124414.wde.utils.RxUtil;
import com.r631124414.wde.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

public class ChangePhoneActivity extends BaseRefreshActivity<ChangePhoneVerifyPresenter> implements ChangePhoneVerifyControl.View {


    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_auth_code)
    EditText mEtAuthCode;
    @BindView(R.id.tv_auth_code)
    TextView mTvAuthCode;
    @BindView(R.id.tv_btn_change)
    TextView mTvBtnChange;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    private PublishSubject<String> mPhoneSubject;
    private PublishSubject<String> mCodeSubject;
    private CompositeDisposable mCompositeDisposable;
    private Disposable mDisposable;
    /**
     * mPhone and mCode are set only inside the combiner. They hold the text from the last combined
     * emission and stay null until both fields have been edited.
     */
    private String mPhone;
    private String mCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("新手机号码");

        mPhoneSubject = PublishSubject.create();
        mCodeSubject = PublishSubject.create();
        mEtAuthCode.addTextChangedListener(new EditTextMonitor(mCodeSubject));
        mEtPhone.addTextChangedListener(new EditTextMonitor(mPhoneSubject));
        // Only lengths are checked here, not the phone format. Phone "13" with code "1234" gives
        // true, while phone "1" or code "123" gives false.
        Observable<Boolean> observable = Observable.combineLatest(mPhoneSubject
                , mCodeSubject, new BiFunction<String, String, Boolean>() {
                    @Override
                    public Boolean apply(String phone, String code) throws Exception {
                        mPhone = phone;
                        mCode = code;
                        int phoneLen = phone.length();
                        int codeLen = code.length();
                        return phoneLen >= 2 && codeLen >= 4;

                    }
                });

        DisposableObserver<Boolean> disposable = FormValidationUtil.getIns()
                .setDisposable(observable, new FormValidationUtil.FornOnNext() {
                    @Override
                    public void onNext(boolean b) {
                        mTvBtnChange.setEnabled(b);
                    }
                });
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    @OnClick({R.id.tv_auth_code, R.id.iv_arr, R.id.tv_btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_code:
                getCode();
                break;
            case R.id.iv_arr:
                finish();
                break;
            case R.id.tv_btn_change:
                change();
                break;
            default:
                break;
        }
    }


    /**
     * Sends the values kept by the combiner rather than reading the fields now, under the keys
     * "phone" and "code".
     */
    private void change() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone", mPhone);
        map.put("code", mCode);
        mPresenter.changeLoginPhone(map);
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // Reads the field directly instead of using mPhone, so a code can be requested before the
        // code field has been edited. The request uses "docheck" 0, unlike the password screen.
        String phone = mEtPhone.getText().toString().trim();
        if (RegexUtils.isMobileSimple(phone)) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("telephone", phone);
            map.put("docheck", 0);
            mPresenter.getCheckCode(map);
        } else {
            ToastUtil.warningShort("请正确填写您手机号码");
        }
    }

    /**
     * Each value from RxUtil.countdown(60) is shown in the label and keeps the view disabled.
     * Completion restores the text and lets the view be tapped again.
     */
    private void countdown() {
        Observable<Integer> countdown = RxUtil.countdown(60);
        countdown.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is stored so onDestroy can dispose of a countdown that is still
                // running.
                mDisposable = d;
            }

            @Override
            public void onNext(Integer integer) {
                if (mTvAuthCode != null) {
                    mTvAuthCode.setText("重新获取(" + integer + "S)");
                    mTvAuthCode.setEnabled(false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (mTvAuthCode != null) {
                    mTvAuthCode.setText("获取验证码");
                    mTvAuthCode.setEnabled(true);
                }
            }
        });
    }

    /**
     * Left empty, because this screen never calls checkCode.
     */
    @Override
    public void checkCodeSucceed(BaseRseponse<Object> baseRseponse) {

    }

    @Override
    public void changeLoginPhoneSucceed(BaseRseponse<Object> baseRseponse) {
        // Any status other than 1 shows the server message and keeps the screen open.
        if (baseRseponse.getStatus() != 1) {
            showErrorMsg(baseRseponse.getMsg());
            return;
        }
        finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getCheckCodeSucceed(BaseRseponse<Object> baseRseponse) {
        // A null response does nothing. Status 1 starts the countdown, and any other status shows
        // the server message, or the fallback text when the message is empty.
        if (baseRseponse != null) {
            if (baseRseponse.getStatus() == 1) {
                countdown();
            } else {
                String msg;
                if (!TextUtils.isEmpty(baseRseponse.getMsg())) {
                    msg = baseRseponse.getMsg();
                } else {
                    msg = "操作失败";
                }
                ToastUtil.errorShort(msg);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and clears the form subscription so neither updates views after the
        // screen is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}

/*
 * Handles sign-in with a phone number and an SMS code. Text watchers push both fields into two
 * subjects, and their latest values decide whether the login button is enabled. Asking for a code
 * checks the phone format and calls the presenter; only the presenter's getCodeSucceed starts a
 * 60-step countdown that disables the code button. Login checks the fields again and sends a
 * request map to the presenter, and loginSucceed closes the host activity. The validation and
 * countdown subscriptions are held in fields so onDestroy can end them.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.base.BaseFragment;
import com.r631124414.wde.mvp.contract.LoginContract;
import com.r631124414.wde.mvp.model.bean.UserBean;
import com.r631124414.wde.mvp.presenter.Login2RegsterPresenter;
import com.r631124414.wde.mvp.ui.activity.ForgetPwdActivity;
import com.r631124414.wde.mvp.ui.activity.RegisterActivity;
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

public class PhoneLoginFragment extends BaseFragment<Login2RegsterPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_auth_code)
    TextView mTvAuthCode;
    @BindView(R.id.et_auth_code)
    EditText mEtAuthCode;
    @BindView(R.id.tv_reg)
    TextView mTvReg;
    @BindView(R.id.tv_forgot_pwd)
    TextView mTvForgotPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    /**
     * Each subject receives the text of one field from its EditTextMonitor.
     */
    private PublishSubject<String> mAuthCodeSubject;
    private PublishSubject<String> mPhoneSubject;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Subscription of the latest code countdown; a new countdown replaces it.
     */
    private Disposable mDisposable;

    public static PhoneLoginFragment newInstance() {
        Bundle args = new Bundle();
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_login;
    }

    @Override
    protected void initEventAndData() {
        initSubject();
    }

    /**
     * 初始化输入框监听回调
     */
    private void initSubject() {
        mAuthCodeSubject = PublishSubject.create();
        mPhoneSubject = PublishSubject.create();
        //监听输入框文字变化
        mEtAuthCode.addTextChangedListener(new EditTextMonitor(mAuthCodeSubject));
        mEtPhone.addTextChangedListener(new EditTextMonitor(mPhoneSubject));
        //合并2中观察者，进行校验，反馈结果
        Observable<Boolean> observable = Observable.combineLatest(mAuthCodeSubject, mPhoneSubject, new BiFunction<String, String, Boolean>() {
            @Override
            public Boolean apply(String authCode, String phone) throws Exception {
                int authCodeLen = authCode.length();
                int phoneLen = phone.length();
                // Example: code "12" with phone "138" enables the button, while code "1" disables
                // it; this is a looser check than the one verify runs on login.
                return authCodeLen >= 2 && phoneLen >= 3;
            }
        });
        // The returned observer is kept in the composite so onDestroy can stop validation.
        DisposableObserver<Boolean> disposable = FormValidationUtil.getIns().setDisposable(observable, new FormValidationUtil.FornOnNext() {
            @Override
            public void onNext(boolean status) {
                mBtnLogin.setEnabled(status);
            }
        });
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    /**
     * Also reached through the debouncing click listeners set by the generated binding.
     */
    @OnClick({R.id.tv_reg, R.id.tv_forgot_pwd, R.id.tv_auth_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reg://注册
                getActivity().startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.tv_forgot_pwd://忘记密码
                getActivity().startActivity(new Intent(getActivity(), ForgetPwdActivity.class));
                break;
            case R.id.tv_auth_code://获取验证码
                getCode();
                break;
            case R.id.btn_login://登录
                login();
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        String phone = mEtPhone.getText().toString().trim();
        // Both values are trimmed, so spaces around them do not count.
        String authCode = mEtAuthCode.getText().toString().trim();
        verify(phone, authCode);
    }

    /**
     * 验证数据合法性
     *
     * @param phone
     * @param authCode
     */
    private void verify(String phone, String authCode) {
        // Only the phone format and a non-empty code are checked before sending, and type and
        // check are always 1.
        if (RegexUtils.isMobileSimple(phone) && !TextUtils.isEmpty(authCode)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("telephone", phone);
            hashMap.put("code", authCode);
            hashMap.put("type", 1);
            hashMap.put("check", 1);
            mPresenter.login(hashMap);
        } else {
            // The phone message takes precedence over the code message.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtil.warningShort("请正确填写您的手机号码");
            } else if (TextUtils.isEmpty(authCode) || authCode.length() < 4) {
                ToastUtil.warningShort("请正确填写验证码");
            }
        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (RegexUtils.isMobileSimple(phone)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("telephone", phone);
            // docheck and mark are fixed values sent with every code request.
            map.put("docheck", "0");
            map.put("mark", "2");
            mPresenter.getCheckCode(map);
        } else {
            ToastUtil.warningShort("请正确填写您手机号码");
        }
    }

    /**
     * 获取验证码倒计时
     */
    private void countdown() {
        // Each value emitted by RxUtil.countdown(60) is shown as remaining seconds, and completion
        // restores the label and re-enables the button.
        Observable<Integer> countdown = RxUtil.countdown(60);
        countdown.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDestroy can stop the countdown.
                mDisposable = d;
            }

            @Override
            public void onNext(Integer value) {
                // The fields are null once the view bindings are cleared, so ticks after that are
                // ignored.
                if (mTvAuthCode != null) {
                    mTvAuthCode.setText("重新获取(" + value + "S)");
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


    @Override
    public void loginSucceed(UserBean userBean) {
        getActivity().finish();
    }

    @Override
    public void registerSucceed(UserBean userBean) {

    }

    @Override
    public void getCodeSucceed() {
        // The countdown starts only when the presenter reports that the code was sent.
        countdown();
    }


    @Override
    public void onDestroy() {
        // dispose ends the latest countdown; clear disposes the validation observer and leaves the
        // composite reusable.
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}

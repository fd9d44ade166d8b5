/*
 * Password login screen. initSubject feeds each edit text into a PublishSubject through
 * EditTextMonitor and combines the latest name and password into one flag that enables the login
 * button. That subscription is held in mCompositeDisposable until onDestroy clears it. Clicks
 * toggle password visibility, submit the login, or move to the register or forgot-password screen.
 * login trims both fields, verify sends a request to the presenter only for a phone accepted by
 * RegexUtils.isMobileSimple, and loginSucceed closes the host activity.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.r631124414.wde.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

public class PwdLoginFragment extends BaseFragment<Login2RegsterPresenter> implements LoginContract.View {

    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_hide)
    ImageView mIvHide;
    @BindView(R.id.tv_forgot_pwd)
    TextView mTvForgotPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_reg)
    TextView mTvReg;
    private PublishSubject<String> mNameSubject;
    private PublishSubject<String> mPasswordSubject;
    /**
     * True while the password is shown as plain text; it starts out hidden.
     */
    private boolean isVis = false;
    private CompositeDisposable mCompositeDisposable;

    public static PwdLoginFragment newInstance() {
        Bundle args = new Bundle();
        PwdLoginFragment fragment = new PwdLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initEventAndData() {
        // 初始化监听
        initSubject();
    }

    /**
     * 初始化监听
     */
    private void initSubject() {
        mNameSubject = PublishSubject.create();
        mPasswordSubject = PublishSubject.create();
        mEtUsername.addTextChangedListener(new EditTextMonitor(mNameSubject));
        mEtPwd.addTextChangedListener(new EditTextMonitor(mPasswordSubject));
        // combineLatest emits only after both subjects have produced a value, so the button keeps
        // its initial state until both fields have emitted.
        Observable<Boolean> observable = Observable.combineLatest(mNameSubject, mPasswordSubject, new BiFunction<String, String, Boolean>() {
            @Override
            public Boolean apply(String name, String password) throws Exception {
                int nameLen = name.length();
                int passwordLen = password.length();
                // Example: an 11-digit name with password abc gives false because 3 < 4; with abcd
                // it gives true.
                return nameLen >= 2 && passwordLen >= 4;
            }
        });
        DisposableObserver<Boolean> disposable = FormValidationUtil.getIns().setDisposable(observable, new FormValidationUtil.FornOnNext() {
            @Override
            public void onNext(boolean b) {
                mBtnLogin.setEnabled(b);
            }
        });
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    @OnClick({R.id.iv_hide, R.id.tv_forgot_pwd, R.id.btn_login, R.id.tv_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hide:
                isVis = !isVis;
                // After the flip, false means hidden: the login_on icon is shown and the password
                // variation is set.
                if (!isVis) {
                    mIvHide.setImageDrawable(getResources().getDrawable(R.drawable.login_on));
                    //设置EditText的显示方式为：隐藏
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mIvHide.setImageDrawable(getResources().getDrawable(R.drawable.login_off));
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type change.
                mEtPwd.setSelection(mEtPwd.getText().length());
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_reg:
                getActivity().startActivity(new Intent(getActivity(), RegisterActivity.class));
                // The host activity is finished when moving to register or forgot-password, so
                // Back does not return to this screen.
                getActivity().finish();
                break;
            case R.id.tv_forgot_pwd:
                getActivity().startActivity(new Intent(getActivity(), ForgetPwdActivity.class));
                getActivity().finish();
                break;
        }
    }

    private void login() {
        String user = mEtUsername.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        verify(user, pwd);
    }

    /**
     * 验证提交数据
     */
    private void verify(String phone, String pwd) {
        // Only a number accepted by isMobileSimple is sent; any other value only shows a warning
        // toast.
        if (RegexUtils.isMobileSimple(phone)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("telephone", phone);
            // type 2 and check 1 are sent as fixed values along with the phone and the trimmed
            // password.
            hashMap.put("type", 2);
            hashMap.put("check", 1);
            hashMap.put("password", pwd);
            mPresenter.login(hashMap);
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.warningShort("请正确填写您的手机号码");
        } else {
            ToastUtil.warningShort("请正确填写密码");
        }
    }

    @Override
    public void loginSucceed(UserBean userBean) {
        // The returned user data is not used here; success only closes the host activity.
        getActivity().finish();
    }

    @Override
    public void getCodeSucceed() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void registerSucceed(UserBean userBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing stops the validation subscription from updating mBtnLogin after the fragment is
        // destroyed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

}

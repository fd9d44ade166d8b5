/*
 * Runs sign-up: the user enters a phone number, asks for a verification code, types a password and
 * submits. Each network request goes to the injected presenter, and results come back through the
 * LoginContract.View callbacks. Clicks are routed by onViewClicked. The code button goes through
 * getCode, and its success callback getCodeSucceed starts a countdown that disables the button.
 * The register button goes through register and verify, which call the presenter only when all
 * three fields pass their checks. The countdown's Disposable is kept in a field so onDestroy can
 * stop it.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.r631124414.wde.R;
import com.r631124414.wde.base.BaseActivity;
import com.r631124414.wde.mvp.contract.LoginContract;
import com.r631124414.wde.mvp.model.bean.UserBean;
import com.r631124414.wde.mvp.model.http.api.APIServer;
import com.r631124414.wde.mvp.presenter.Login2RegsterPresenter;
import com.r631124414.wde.utils.RegexUtils;
import com.r631124414.wde.utils.RxUtil;
import com.r631124414.wde.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * *注册
 */
public class RegisterActivity extends BaseActivity<Login2RegsterPresenter> implements LoginContract.View {


    @BindView(R.id.linearLayout)
    RelativeLayout mLinearLayout;
    @BindView(R.id.tool_bar)
    LinearLayout mToolBar;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_auth_code)
    EditText mEtAuthCode;
    @BindView(R.id.tv_auth_code)
    TextView mTvAuthCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_hide)
    ImageView mIvHide;
    @BindView(R.id.btn_reg)
    Button mBtnReg;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    /**
     * Whether the password is shown as plain text. False selects the masked input type, and each
     * tap on the eye icon flips it.
     */
    private boolean isVis = false;
    /**
     * Subscription of the running countdown, kept so onDestroy can dispose of it. It stays null
     * until a code request first succeeds.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initEventAndData() {
        // Sets up the immersive status bar, with mToolBar given as the title bar so it sits below
        // the status bar.
        ImmersionBar.with(this).titleBar(mToolBar).init();

    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * Left empty because this screen never sends a login request.
     */
    @Override
    public void loginSucceed(UserBean userBean) {

    }

    /**
     * The presenter calls this only after the code request succeeds. The resend countdown starts
     * only here, so a failed request leaves the button enabled.
     */
    @Override
    public void getCodeSucceed() {
        countdown();
    }

    /**
     * Opens the main screen after sign-up. This activity is not finished, so it stays on the back
     * stack.
     */
    @Override
    public void registerSucceed(UserBean userBean) {
        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
    }


    /**
     * One click handler serves six views, and the switch maps each id to its action.
     */
    @OnClick({R.id.tv_auth_code, R.id.iv_hide, R.id.iv_close, R.id.tv_deal, R.id.tv_login, R.id.btn_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_code:
                getCode();
                break;
            case R.id.iv_hide:
                // The flag is flipped first and then applied. After the flip, false selects the
                // masked type with the login_on icon, and true selects the visible-password type
                // with login_off. Example: the first tap turns false into true, so the text
                // becomes visible.
                isVis = !isVis;
                if (!isVis) {
                    mIvHide.setImageDrawable(getResources().getDrawable(R.drawable.login_on));
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                } else {
                    mIvHide.setImageDrawable(getResources().getDrawable(R.drawable.login_off));
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // current text.
                mEtPwd.setSelection(mEtPwd.getText().length());
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_deal:
                // The agreement page opens through the base activity's web helper.
                goToWeb(APIServer.HTML_HOST + APIServer.AGREEMENT);
                break;
            case R.id.tv_login:
                // Opens the login screen and finishes this one, so pressing back does not return
                // here.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.btn_reg:
                register();
                break;
        }
    }

    /**
     * Reads the three fields, trimmed of surrounding whitespace. All checking happens in verify.
     */
    private void register() {
        String phone = mEtPhone.getText().toString().trim();
        String authCode = mEtAuthCode.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        verify(phone, authCode, pwd);
    }

    private void verify(String phone, String authCode, String pwd) {

            // The three values are sent under the keys telephone, code and pwd only if three
            // checks pass: the phone passes isMobileSimple, the code is non-empty, and the
            // password passes isPassword. Otherwise the else-if chain shows a single warning, for
            // the first failing field in the order phone, code, password.
            if (RegexUtils.isMobileSimple(phone) && !TextUtils.isEmpty(authCode)  && RegexUtils.isPassword
                    (pwd)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("telephone", phone);
            map.put("code", authCode);
            map.put("pwd", pwd);
            mPresenter.register(map);
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.warningShort("\u8bf7\u6b63\u786e\u586b\u5199\u60a8\u7684\u624b\u673a\u53f7\u7801");
        } else if (TextUtils.isEmpty(authCode) || authCode.length() < 4) {
            ToastUtil.warningShort("\u8bf7\u6b63\u786e\u586b\u5199\u9a8c\u8bc1\u7801");
        } else if (!RegexUtils.isPassword(pwd)) {
            ToastUtil.warningShort("\u5bc6\u7801\u957f\u5ea6\u5e94\u4e3a6-16\u4f4d");
        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (RegexUtils.isMobileExact(phone)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("telephone", phone);
            map.put("docheck", "0");
            map.put("mark", "1");
            mPresenter.getCheckCode(map);
        } else {
            ToastUtil.warningShort("\u8bf7\u6b63\u786e\u586b\u5199\u60a8\u624b\u673a\u53f7\u7801");
        }
    }

    /**
     * 倒计时
     */
    private void countdown() {

        // RxUtil.countdown(60) supplies the numbers shown on the button. The button stays disabled
        // while values arrive, and onComplete restores its label and enables it.
        Observable<Integer> countdown = RxUtil.countdown(60);
        countdown.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDestroy can dispose of the stream while it is still counting.
                mDisposable = d;
            }

            @Override
            public void onNext(Integer num) {
                // The null check skips UI updates once the view field has been cleared.
                if (mTvAuthCode != null) {
                    mTvAuthCode.setText("\u91cd\u65b0\u83b7\u53d6(" + num + "S)");
                    mTvAuthCode.setEnabled(false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (mTvAuthCode != null) {
                    mTvAuthCode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                    mTvAuthCode.setEnabled(true);
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when no code request ever succeeded. Disposing stops further onNext calls to
        // a destroyed activity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}

/*
 * Lets the user confirm a phone number with a verification code before changing the password. Text
 * typed into the code and phone fields flows through two subjects into a combined check, which
 * turns the next button on or off. The auth-code view asks the presenter to send a code, and each
 * reported response starts a 60-second countdown on that view. The next button submits phone and
 * code through checkCode, and success opens ChangePwdActivity with both values and closes this
 * screen. Subscriptions are kept in fields so onDestroy can release them.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.base.BaseActivity;
import com.r631124414.wde.mvp.contract.ForgetPwdControl;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.mvp.presenter.ForgetPwdPresenter;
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
import java.util.Map;

public class ChangPwdVerifyActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdControl.View {


    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_btn_next)
    TextView mTvBtnNext;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    /**
     * Each subject receives the text of one field through its EditTextMonitor, and initSubject
     * combines the two.
     */
    private PublishSubject<String> mCodeSubject;
    private PublishSubject<String> mPhoneSubject;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Holds the countdown subscription so onDestroy can stop a countdown that is still running.
     */
    private Disposable mDisposable;
    @BindView(R.id.et_auth_code)
    EditText mEtAuthCode;
    @BindView(R.id.tv_auth_code)
    TextView mTvAuthCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    /**
     * The phone that next() sends to be checked with the code, handed on once the check succeeds.
     */
    private String mPhone;

    @Override
    protected int getLayout() {
        return R.layout.activity_chang_pwd_verify;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("修改密码");

        initSubject();
    }


    /**
     * combineLatest emits only after both subjects have emitted at least once, so the button keeps
     * its layout state until both fields have been edited. For example, with a phone that passes
     * RegexUtils.isMobileSimple, code "123" gives false and "1234" gives true.
     */
    private void initSubject() {
        mCodeSubject = PublishSubject.create();
        mPhoneSubject = PublishSubject.create();
        mEtAuthCode.addTextChangedListener(new EditTextMonitor(mCodeSubject));
        mEtPhone.addTextChangedListener(new EditTextMonitor(mPhoneSubject));
        Observable<Boolean> observable = Observable.combineLatest(mCodeSubject
                , mPhoneSubject, new BiFunction<String, String, Boolean>() {
                    @Override
                    public Boolean apply(String code, String phone) throws Exception {
                        int codeLen = code.length();
                        return RegexUtils.isMobileSimple(phone) && codeLen >= 4;

                    }
                });

        DisposableObserver<Boolean> disposable = FormValidationUtil.getIns()
                .setDisposable(observable, new FormValidationUtil.FornOnNext() {
                    @Override
                    public void onNext(boolean b) {
                        mTvBtnNext.setEnabled(b);
                    }
                });
        // The composite owns the form-validation observer, and onDestroy clears it.
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    @OnClick({R.id.tv_auth_code, R.id.tv_btn_next, R.id.iv_arr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_code:
                //获取验证码=============================================
                getCode();
                break;
            case R.id.tv_btn_next:
                next();
                break;
            case R.id.iv_arr:
                finish();
                break;
        }
    }


    /**
     * Checks the fields again when the button is tapped and shows a single warning, with the phone
     * checked first. An invalid phone gets the phone message whatever the code is, and the code
     * message appears only when the phone passes but the code is shorter than 4 characters.
     */
    private void next() {
        String code = mEtAuthCode.getText().toString().trim();
        // Kept in the field, so checkCodeSucceed hands on the phone that was checked.
        mPhone = mEtPhone.getText().toString().trim();

        if (!RegexUtils.isMobileSimple(mPhone) || code.length() < 4) {
            if (!RegexUtils.isMobileSimple(mPhone)) {
                ToastUtil.warningShort("请正确填写您的手机号码");
            } else {
                ToastUtil.warningShort("请正确填写验证码");
            }
        } else {
            // This request uses the keys "code" and "phone", while getCode sends the number under
            // "telephone".
            HashMap<String, Object> map = new HashMap<>();
            map.put("code", code);
            map.put("phone", mPhone);
            mPresenter.checkCode(map);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Each value from RxUtil.countdown(60) is written into the label and keeps the view disabled.
     * On completion the original text returns and the view can be tapped again.
     */
    private void countdown() {
        Observable<Integer> countdown = RxUtil.countdown(60);
        countdown.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is stored so onDestroy can dispose of it.
                mDisposable = d;
            }

            @Override
            public void onNext(Integer integer) {
                // The null check keeps a tick from touching the view when the bound field is not
                // set.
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

    @Override
    public void checkCodeSucceed(BaseRseponse<Object> baseRseponse) {
        // The code is read from the field again at success time rather than being kept from
        // next().
        String code = mEtAuthCode.getText().toString().trim();
        Intent intent = new Intent(ChangPwdVerifyActivity.this,ChangePwdActivity.class);
        // The phone checked in next(), whether or not a code was requested on this screen.
        intent.putExtra("phone", mPhone);
        intent.putExtra("code", code);
        startActivity(intent);
        // Finishing removes this screen, so going back from the next screen skips it.
        finish();

    }

    /**
     * Left empty, because this screen calls only checkCode and getCheckCode on the presenter.
     */
    @Override
    public void changePwdSucceed(BaseRseponse<Object> baseRseponse) {

    }

    @Override
    public void getCheckCodeSucceed(BaseRseponse<Object> baseRseponse) {
        // The response is not inspected here; every call starts a countdown.
        countdown();
    }

    /**
     * 请求验证码
     */
    public void getCode() {
        // Also stores the phone in mPhone, which next() later overwrites with the field's text at
        // the time of submission.
        mPhone = mEtPhone.getText().toString().trim();
        if (RegexUtils.isMobileSimple(mPhone)) {
            Map<String, Object> map = new HashMap<>();
            map.put("telephone", mPhone);
            map.put("docheck", 1);
            map.put("mark", 2);
            mPresenter.getCheckCode(map);
        } else {
            ToastUtil.warningShort("请正确填写您的手机号码");
        }
    }
}

/*
 * Sets a new password for the phone and code that arrive as the intent extras "phone" and "code",
 * sending them through ForgetPwdPresenter. The change button is enabled only while the field holds
 * more than 5 characters. An eye icon toggles the field between hidden and visible text. On the
 * presenter's reply, the screen closes on status 1 and otherwise shows the server's message.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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

import java.util.HashMap;

public class ChangePwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdControl
        .View {
    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_hide)
    ImageView mIvHide;
    @BindView(R.id.tv_btn_change)
    TextView mTvBtnChange;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    private boolean isVis = false;
    private String mPhone;
    private String mCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("修改密码");
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than 5 means at least 6 characters; the text is untrimmed here, but
                // changePwd trims it, so "abcde " enables the button yet sends "abcde".
                if (s.toString().length() > 5) {
                    mTvBtnChange.setEnabled(true);
                } else {
                    mTvBtnChange.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
         // Read in onStart, so the extras are fetched again each time the screen becomes visible;
         // a missing extra leaves null, and that null goes into the request map.
         mPhone = getIntent().getStringExtra("phone");
         mCode = getIntent().getStringExtra("code");
    }

    @OnClick({R.id.iv_arr, R.id.iv_hide, R.id.tv_btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;
            case R.id.iv_hide:
                // isVis starts false, so the first tap shows the password with the login_off icon
                // and the next tap hides it again.
                isVis = !isVis;
                if (!isVis) {
                    mIvHide.setImageDrawable(getResources().getDrawable(R.drawable.login_on));
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mIvHide.setImageDrawable(getResources().getDrawable(R.drawable.login_off));
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                mEtPwd.setSelection(mEtPwd.getText().length());
                break;

            case R.id.tv_btn_change:
                changePwd();
                break;
            default:
                break;
        }
    }
    // 修改密码
    private void changePwd() {
        String pwd = mEtPwd.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pwd", pwd);
        map.put("code", mCode);
        map.put("phone", mPhone);
        mPresenter.changePwd(map);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * No-op: this screen calls only changePwd on the presenter, so check-code replies are not
     * expected here.
     */
    @Override
    public void checkCodeSucceed(BaseRseponse<Object> objectBaseRseponse) {

    }

    @Override
    public void changePwdSucceed(BaseRseponse<Object> objectBaseRseponse) {
        // Closes the screen only on success; a refusal shows the server's msg.
        if (objectBaseRseponse.getStatus() != 1) {
            showErrorMsg(objectBaseRseponse.getMsg());
            return;
        }
        finish();
    }

    /**
     * No-op for the same reason: no code request is sent from this screen.
     */
    @Override
    public void getCheckCodeSucceed(BaseRseponse<Object> objectBaseRseponse) {

    }
}

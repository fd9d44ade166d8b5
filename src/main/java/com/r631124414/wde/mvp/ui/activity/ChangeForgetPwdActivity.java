/*
 * Sets a new password for a phone that was already verified. onStart reads the phone and code from
 * the launching intent. The change button is enabled once the password field holds more than five
 * characters. The eye icon switches between masked and visible text. Submitting sends the
 * password, code and phone to the presenter's changePwd. A response with status 1 opens
 * LoginActivity and closes this screen, and any other status shows the server message.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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

public class ChangeForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdControl.View {
    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_hide)
    ImageView mIvHide;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.btn_change)
    Button mBtnChange;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    /**
     * false means the password is masked, and each tap on the eye icon flips it.
     */
    private boolean isVis = false;
    private String mCode;
    private String mPhone;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_forget_pwd;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("修改密码");
        mTvTitle.setTextColor(Color.WHITE);
        mToolBar.setBackgroundColor(Color.TRANSPARENT);
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length counts untrimmed text, so "12345" leaves the button disabled and
                // "123456" enables it. "12345 " also enables it, even though changePwd sends the
                // trimmed value "12345".
                if (s.toString().length() > 5) {
                    mBtnChange.setEnabled(true);
                } else {
                    mBtnChange.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so both fields are read from the
        // intent again. A missing extra leaves the field null.
        Intent intent = getIntent();
        if (intent != null) {
            mCode = intent.getStringExtra("code");
            mPhone = intent.getStringExtra("phone");
        }
    }

    /**
     * Left empty, because this screen calls only changePwd on the presenter.
     */
    @Override
    public void checkCodeSucceed(BaseRseponse<Object> baseRseponse) {

    }

    @Override
    public void changePwdSucceed(BaseRseponse<Object> baseRseponse) {
        // Any status other than 1 counts as failure and keeps the user on this screen.
        if (baseRseponse.getStatus() != 1) {
            showErrorMsg(baseRseponse.getMsg());
            return;
        }
        startActivity(new Intent(ChangeForgetPwdActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void getCheckCodeSucceed(BaseRseponse<Object> baseRseponse) {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.iv_arr, R.id.iv_hide, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;
            case R.id.iv_hide:
                isVis = !isVis;
                if (!isVis) {
                    mIvHide.setImageDrawable(getResources().getDrawable(R.drawable.login_on));
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    mIvHide.setImageDrawable(getResources().getDrawable(R.drawable.login_off));
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Moves the cursor back to the end after the input type changes, so typing
                // continues after the existing text.
                mEtPwd.setSelection(mEtPwd.getText().length());
                break;
            case R.id.btn_change:
                changePwd();
                break;
        }
    }

    private void changePwd() {

        String pwd = mEtPwd.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pwd", pwd);
        // The code and phone come from the intent extras read in onStart.
        map.put("code", mCode);
        map.put("phone", mPhone);
        mPresenter.changePwd(map);
    }
}

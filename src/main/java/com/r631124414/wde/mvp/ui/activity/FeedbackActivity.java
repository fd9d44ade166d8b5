/*
 * Collects feedback text and a contact string, and sends them to the presenter once the contact
 * passes a format check. Each EditText feeds its own PublishSubject through EditTextMonitor.
 * combineLatest merges the two streams, caches the latest values in content and contact, and turns
 * the submit button on or off. The single subscription is kept in a CompositeDisposable, which
 * onDestroy clears.
 */
package com.r631124414.wde.mvp.ui.activity;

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
import com.r631124414.wde.base.BaseActivity;
import com.r631124414.wde.mvp.contract.FeedBackControl;
import com.r631124414.wde.mvp.presenter.FeedBackPresenter;
import com.r631124414.wde.utils.RegexUtils;
import com.r631124414.wde.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackControl.View {
    @BindView(R.id.tv_title)
    TextView           mTvTitle;
    @BindView (R.id.tool_bar)
    RelativeLayout     mToolBar;
    @BindView (R.id.iv_arr)
    ImageView          mIvArr;
    @BindView (R.id.et_feed_back)
    EditText           mEtFeedBack;
    @BindView (R.id.et_email)
    EditText           mEtEmail;
    @BindView (R.id.tv_btn_submit)
    TextView           mTvBtnSubmit;
    private PublishSubject<String> mContentSubject; //反馈内容
    private PublishSubject<String> mContactSubject; //联系方式

    /**
     * Written only inside the combineLatest function; submit reads these cached values instead of
     * the EditTexts.
     */
    private String            content;
    private String            contact;
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("意见反馈");
        mContentSubject = PublishSubject.create();
        mContactSubject = PublishSubject.create();
        //将EditText 加入监听者中
        mEtFeedBack.addTextChangedListener(new EditTextMonitor(mContentSubject));
        mEtEmail.addTextChangedListener(new EditTextMonitor(mContactSubject));
        //控制EditText 的合法性
        Observable<Boolean> mObservable = Observable.combineLatest(
                mContentSubject,
                mContactSubject,
                new BiFunction<String, String, Boolean>() {
                    @Override
                    public Boolean apply(final String newContent, final String newContact) throws Exception {
                        // combineLatest calls this only after both subjects have emitted at least
                        // once, so editing one field alone leaves the button untouched. After
                        // that, every keystroke in either field runs it again with the other
                        // field's latest text.
                        content = newContent;
                        contact = newContact;
                        int contentLen = content.length();
                        int contactLen = contact.length();

                        // Content needs at least 6 characters and contact at least 4. "hello!"
                        // with "abcd" gives true, while "hello" with "abcd" gives false.
                        return contentLen >= 6 && contactLen >= 4;
                    }
                });


        DisposableObserver<Boolean> disposableObserver = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(final Boolean value) {
                //控制按钮的显示
                mTvBtnSubmit.setEnabled(value);
            }

            @Override
            public void onError(final Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        mObservable.subscribe(disposableObserver);
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposableObserver);
    }

    /**
     * Passes the whole current text of one EditText into its subject after each edit; the before
     * and on callbacks do nothing.
     */
    private class EditTextMonitor implements TextWatcher {

        private PublishSubject<String> mPublishSubject;

        EditTextMonitor(PublishSubject<String> publishSubject) {
            mPublishSubject = publishSubject;
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            //将输入结果传递出去
            mPublishSubject.onNext(s.toString());
        }
    }

    /**
     * Passes if any of the three RegexUtils checks accepts the string. Otherwise it shows the
     * warning toast itself and returns false, so submit only needs to stop.
     */
    private Boolean isContact(String str) {
        Boolean valid = true;
        if (!(RegexUtils.isEmail(str) || RegexUtils.isMobileSimple(str) || RegexUtils.isQQ(str))) {
            valid = false;
            ToastUtil.warningShort("请正确填写您的联系方式");
        }
        return valid;
    }

    @OnClick ({R.id.tv_btn_submit, R.id.iv_arr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_submit:
                submit();
                break;
            case R.id.iv_arr:
                finish();
                break;
        }
    }

    /**
     * Sends the cached values under the keys "content" and "contact" only after the contact check
     * passes. Content length is not checked again here; it depends on the button having been
     * enabled.
     */
    private void submit() {
        if (isContact(contact)) {
            Map<String, Object> map = new HashMap<>();
            map.put("content", content);
            map.put("contact", contact);
            mPresenter.putFeedBack(map);
        }
    }

    @Override
    public void putFeedBackSucceed(final String message) {
        // Shows a fixed toast and ignores the presenter's message; the screen stays open.
        ToastUtil.succeedShort("提交反馈成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}

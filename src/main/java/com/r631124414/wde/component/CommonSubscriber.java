/*
 * Base RxJava subscriber that ties a stream to a BaseView. Subscription start shows the loading
 * state, completion shows the main state, and a failure becomes a user message plus, optionally,
 * the error state. Subclasses supply onNext, and callers choose the message and error-state policy
 * through the constructors.
 */
package com.r631124414.wde.component;

import android.text.TextUtils;

import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.http.exception.ApiException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    /**
     * onError checks this for null, but onStart and onComplete call it directly.
     */
    private BaseView mView;
    /**
     * When non-empty, this text is shown in place of any message derived from the exception.
     */
    private String mErrorMsg;
    /**
     * Defaults to true in every constructor that does not take it as a parameter.
     */
    private boolean isShowErrorState;

    protected CommonSubscriber(BaseView view, String errorMsg, boolean isShowErrorState) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
        this.isShowErrorState = isShowErrorState;
    }

    protected CommonSubscriber(BaseView view) {
        this.isShowErrorState = true;
        this.mView = view;
    }

    protected CommonSubscriber(BaseView view, boolean isShowErrorState) {
        this.isShowErrorState = true;
        this.mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    protected CommonSubscriber(BaseView view, String errorMsg) {
        this.isShowErrorState = true;
        this.mView = view;
        this.mErrorMsg = errorMsg;
    }

    @Override
    public void onComplete() {
        mView.stateMain();
    }

    @Override
    protected void onStart() {
        // Keep the super call, because ResourceSubscriber requests items from upstream in it;
        // without it nothing is delivered.
        super.onStart();
        mView.stateLoading();
    }

    @Override
    public void onError(Throwable e) {

        if (mView != null) {
            // A caller-supplied message wins. If it contains the fixed substring below, the login
            // flag is cleared and the stored cookie is emptied before the message is shown.
            if (mErrorMsg != null && !TextUtils.isEmpty(mErrorMsg)) {
                if (mErrorMsg.contains("登录")){
                    Constants.IS_LOGIN = false;
                    App.getAppComponent().preferencesHelper().putCookie("");
                }
                mView.showErrorMsg(mErrorMsg);
            }else {
                // The types are checked in order, so an ApiException keeps its own message, known
                // network failures get fixed texts, and anything else gets the fallback text.
                if (e instanceof ApiException) {
                    mView.showErrorMsg(e.getMessage());
                } else if (e instanceof HttpException) {
                    mView.showErrorMsg("数据加载失败ヽ(≧Д≦)ノ");
                } else if (e instanceof SocketTimeoutException) {
                    mView.showErrorMsg("访问超时ヽ(≧Д≦)ノ");
                } else if (e instanceof UnknownHostException) {
                    mView.showErrorMsg("无网络连接ヽ(≧Д≦)ノ");
                } else if (e instanceof ConnectException) {
                    mView.showErrorMsg("网络连接异常ヽ(≧Д≦)ノ");
                } else {
                    mView.showErrorMsg("未知错误ヽ(≧Д≦)ノ");
                }
            }
            // Runs after the message in both branches. For example, a SocketTimeoutException with
            // this flag true shows the timeout text and then the error state.
            if (isShowErrorState){
                mView.stateError();
            }
        }
    }
}

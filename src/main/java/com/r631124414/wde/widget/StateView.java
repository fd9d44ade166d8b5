/*
 * Switches a placeholder view among loading, empty, error and content states around a separate
 * content view supplied through inJect. The constructor inflates view_state and binds its image
 * and text. setState routes to one private handler per state and passes an optional message that
 * replaces that state's default text. Only content and empty change visibility, swapping this view
 * with the content view; loading and error just update the text.
 */
package com.r631124414.wde.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.r631124414.wde.R;

import io.reactivex.annotations.NonNull;

/**
 * 状态切换控件 如   正在加载  加载成功 加载失败  加载为空
 */

public class StateView extends RelativeLayout {


    /**
     * setState acts on these four values only; any other number just stores the message.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_COTENT = 4;
    private String mState;
    /**
     * The message from the latest setState call. setState(int) resets it to null, so the state's
     * default text shows.
     */
    private String mMessage;
    /**
     * May be null, and every handler checks for that before touching it.
     */
    private View mContetnView;
    /**
     * Bound in the constructor, after the state layout is inflated.
     */
    @BindView(R.id.im_state)
    ImageView mImState;
    @BindView(R.id.tv_state)
    TextView mTvState;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_state, this, true);
        // ButterKnife.bind on a View looks the fields up among this view's children, which exist
        // only after the inflate above.
        ButterKnife.bind(this);
        mState = "未知错误";
    }

    /**
     * 从布局文件中取出内容视图   没有会传null进来
     *
     * @param view
     */
    public void inJect(@NonNull View view) {
        // A null view is allowed; in that case content and empty only change this view.
        mContetnView = view;
        if (mContetnView != null) {
            mContetnView.setVisibility(GONE);
        }

        //默认进入loading状态
        loading();
    }

    /**
     * 设置状态
     *
     * @param state
     */
    public void setState(int state, String message) {
        // Stored before dispatch so that whichever handler runs can read it.
        mMessage = message;
        switch (state) {
            case STATE_LOADING:
                loading();
                break;
            case STATE_EMPTY:
                empty();
                break;
            case STATE_ERROR:
                error();
                break;
            case STATE_COTENT:
                cotent();
                break;
        }
    }

    /**
     * Passing null means each state falls back to its default text.
     */
    public void setState(int state) {
        setState(state, null);
    }

    /**
     * 内容视图
     */
    private void cotent() {
        // Content hides this whole view; an empty result shows it again in the content's place.
        setVisibility(GONE);
        if (mContetnView != null) {
            mContetnView.setVisibility(VISIBLE);
        }
    }

    /**
     * 错误视图
     */
    private void error() {
        // Error leaves visibility as it is and changes only the text.
        if (mTvState != null) {
            if (!TextUtils.isEmpty(mMessage)) {
                mTvState.setText(mMessage);
            } else {
                mTvState.setText("错误");
            }
        }
    }

    /**
     * 空视图
     */
    private void empty() {
        // Shows this view in place of the content, the reverse of what cotent does.
        setVisibility(VISIBLE);
        if (mContetnView != null) {
            mContetnView.setVisibility(GONE);
        }
        if (mTvState != null) {
            if (!TextUtils.isEmpty(mMessage)) {
                mTvState.setText(mMessage);
            } else {
                mTvState.setText("您还没有相关内容");
            }
        }
    }


    /**
     * 加载视图
     */
    private void loading() {
        // Like error, loading only sets text: with no message it shows its default, and with a
        // non-empty message it shows that message.
        if (mTvState != null) {
            if (!TextUtils.isEmpty(mMessage)) {
                mTvState.setText(mMessage);
            } else {
                mTvState.setText("加载中...");
            }
        }
    }
}

/*
 * A three-item filter bar: it inflates R.layout.view_filtrate into itself, and ButterKnife binds
 * the three labels, arrows and clickable rows. A row click records its index in position and tells
 * the listener. It then highlights that row with the green arrow and colour and greys the other
 * two. noSeleted greys only the row at the recorded position, and three setters change the label
 * texts.
 */
package com.r631124414.wde.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.r631124414.wde.R;

/**
 * 筛选View
 */

public class FiltrateView extends LinearLayout {


    @BindView(R.id.tv_item1)
    TextView mTvItem1;
    @BindView(R.id.iv_item1)
    ImageView mIvItem1;
    @BindView(R.id.ll_item1)
    LinearLayout mLlItem1;
    @BindView(R.id.tv_item2)
    TextView mTvItem2;
    @BindView(R.id.iv_item2)
    ImageView mIvItem2;
    @BindView(R.id.ll_item2)
    LinearLayout mLlItem2;
    @BindView(R.id.tv_item3)
    TextView mTvItem3;
    @BindView(R.id.iv_item3)
    ImageView mIvItem3;
    @BindView(R.id.ll_item3)
    LinearLayout mLlItem3;

    /**
     * Index of the last clicked row, 0 to 2; it is 0 before any click, so noSeleted then greys the
     * first row.
     */
    private int position = 0;
    /**
     * Optional; when null, clicks only change the highlight.
     */
    private FiltrateViewItemSecetedListener mListener;
    /**
     * Kept for the colour lookups in changeSelecd and noSeleted.
     */
    private Context mContext;


    public FiltrateView(Context context) {
        this(context, null);
    }

    public FiltrateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // With attachToRoot true the layout's views are added under this LinearLayout, and the
        // returned view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_filtrate, this, true);
        // Binding must follow inflation so the ids exist in the hierarchy; view is this view, so
        // it serves as both target and source.
        ButterKnife.bind(view,FiltrateView.this);
    }

    @OnClick({R.id.ll_item1, R.id.ll_item2, R.id.ll_item3})
    public void onViewClicked(View view) {
        // Any other id leaves position unchanged and re-applies that row's highlight.
        switch (view.getId()) {
            case R.id.ll_item1:
                position = 0;
                break;
            case R.id.ll_item2:
                position = 1;
                break;
            case R.id.ll_item3:
                position = 2;
                break;
        }
        changeSelecd(position);
    }

    //切换选中状态
    private void changeSelecd(int position) {
        // The listener hears the index before the colours change, so views it reads still show the
        // previous highlight.
        if (mListener != null)
            mListener.onItemSeceted(position);
        // Only 0, 1 and 2 change the views; any other index still reaches the listener but alters
        // nothing.
        switch (position) {
            case 0:
                mIvItem1.setImageResource(R.drawable.arrow_filtrate_green);
                mTvItem1.setTextColor(mContext.getResources().getColor(R.color.tv_green_bg));
                mIvItem2.setImageResource(R.drawable.arrow_filtrate_grey);
                mTvItem2.setTextColor(mContext.getResources().getColor(R.color.tv_color_6));
                mIvItem3.setImageResource(R.drawable.arrow_filtrate_grey);
                mTvItem3.setTextColor(mContext.getResources().getColor(R.color.tv_color_6));
                break;

            case 1:
                mIvItem2.setImageResource(R.drawable.arrow_filtrate_green);
                mTvItem2.setTextColor(mContext.getResources().getColor(R.color.tv_green_bg));
                mIvItem1.setImageResource(R.drawable.arrow_filtrate_grey);
                mTvItem1.setTextColor(mContext.getResources().getColor(R.color.tv_color_6));
                mIvItem3.setImageResource(R.drawable.arrow_filtrate_grey);
                mTvItem3.setTextColor(mContext.getResources().getColor(R.color.tv_color_6));
                break;
            case 2:
                mIvItem3.setImageResource(R.drawable.arrow_filtrate_green);
                mTvItem3.setTextColor(mContext.getResources().getColor(R.color.tv_green_bg));
                mIvItem1.setImageResource(R.drawable.arrow_filtrate_grey);
                mTvItem1.setTextColor(mContext.getResources().getColor(R.color.tv_color_6));
                mIvItem2.setImageResource(R.drawable.arrow_filtrate_grey);
                mTvItem2.setTextColor(mContext.getResources().getColor(R.color.tv_color_6));

                break;

        }
    }

    /**
     * 设置第一个item的显示名称
     *
     * @param title
     */
    public void setObjectTitle(@NonNull String title) {
        // The first row's label; setAddTitle and setFiltTitle set the second and third.
        mTvItem1.setText(title);
    }

    /**
     * 设置第二个item的显示名称
     *
     * @param title
     */
    public void setAddTitle(@NonNull String title) {
        mTvItem2.setText(title);

    }

    //点击回调
    public void setListener(FiltrateViewItemSecetedListener listener) {
        this.mListener = listener;
    }


    public void setFiltTitle(@NonNull String filtTitle) {
        mTvItem3.setText(filtTitle);
    }


    public interface FiltrateViewItemSecetedListener {
        void onItemSeceted(int pos);
    }

    public void noSeleted() {
        // Only the recorded row is greyed, so this relies on position matching the highlighted
        // row; the other rows keep their colours.
        switch (position) {
            case 0:
                mIvItem1.setImageResource(R.drawable.arrow_filtrate_grey);
                mTvItem1.setTextColor(mContext.getResources().getColor(R.color.tv_color_6));
                break;
            case 1:
                mIvItem2.setImageResource(R.drawable.arrow_filtrate_grey);
                mTvItem2.setTextColor(mContext.getResources().getColor(R.color.tv_color_6));
                break;

            case 2:
                mIvItem3.setImageResource(R.drawable.arrow_filtrate_grey);
                mTvItem3.setTextColor(mContext.getResources().getColor(R.color.tv_color_6));
                break;

        }
    }
}

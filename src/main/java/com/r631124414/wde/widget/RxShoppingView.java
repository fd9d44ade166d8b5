/*
 * Builds three TextViews in code, in the order minus, count, plus, and keeps the current count in
 * mNum, which both click handlers and setTextNum share. Each click first changes mNum through
 * setTextNum and only then calls the listener, so the callback always receives the new value.
 * Minus stops at 1, and plus has no upper bound.
 */
package com.r631124414.wde.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件：“−” 数量 “+”，数量最少为 1，每次改变都回调新的数量。
 */
public class RxShoppingView extends LinearLayout {

    public interface ShoppingClickListener {
        void onAddClick(int num);

        void onMinusClick(int num);
    }

    private int mNum = 1;
    /**
     * Always shows mNum, because setTextNum writes both of them together.
     */
    private final TextView mTvNum;
    private ShoppingClickListener mShoppingClickListener;

    public RxShoppingView(Context context) {
        this(context, null);
    }

    public RxShoppingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = newText("−");
        mTvNum = newText(String.valueOf(mNum));
        TextView add = newText("+");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the click is ignored and no callback fires, so the buttons alone never take
                // the count below 1.
                if (mNum > 1) {
                    setTextNum(mNum - 1);
                    if (mShoppingClickListener != null) {
                        mShoppingClickListener.onMinusClick(mNum);
                    }
                }
            }
        });
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextNum(mNum + 1);
                if (mShoppingClickListener != null) {
                    mShoppingClickListener.onAddClick(mNum);
                }
            }
        });
    }

    /**
     * No range check is made and no listener is called. A caller can set 0 or less, and minus then
     * stays inert until the count rises above 1.
     */
    public void setTextNum(int num) {
        mNum = num;
        mTvNum.setText(String.valueOf(num));
    }

    public void setOnShoppingClickListener(ShoppingClickListener listener) {
        mShoppingClickListener = listener;
    }

    private TextView newText(String text) {
        // 10dp converted to pixels, with half of it used top and bottom. For example, density 2.0
        // gives 20px at the sides and 10px above and below.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        // Each view is added as it is created, so the order of the calls in the constructor
        // decides the left-to-right order.
        addView(textView);
        return textView;
    }
}

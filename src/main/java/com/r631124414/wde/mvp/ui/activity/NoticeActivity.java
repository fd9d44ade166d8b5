/*
 * Shows the notices screen: a toolbar titled "notices", a notice bar the user can close, and a
 * vertical list. The list adapter gets five Integer items, 0 through 4, and the
 * adapter_notice_item layout. The back arrow finishes the activity, and the close icon hides the
 * notice bar; nothing in this class shows the bar again.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.base.SimpleActivity;
import com.r631124414.wde.mvp.ui.adapter.NoticeItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends SimpleActivity {

    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("通知");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<Object> objects=new ArrayList<>();
        // Builds the items 0, 1, 2, 3 and 4. The adapter receives them typed as List<Object>.
        for (int i = 0; i <5 ; i++) {
           objects.add(i);
        }
        NoticeItemAdapter adapter=new NoticeItemAdapter(R.layout.adapter_notice_item,objects);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_arr, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;
            case R.id.iv_close:
                // GONE is used rather than INVISIBLE, so the bar no longer takes up space in the
                // layout.
                mLlNotice.setVisibility(View.GONE);
                break;
        }
    }
}

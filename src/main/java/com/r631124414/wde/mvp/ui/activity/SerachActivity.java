/*
 * Sends a search keyword to SerachDetailActivity, together with the type extra this screen was
 * started with. The keyword comes either from the keyboard's search action or from a tapped
 * history tag. initFlowData copies the history from the presenter's queryAll results into mVals
 * and shows it as tags in the flow layout. The flow layout and the clear row are hidden when
 * nothing is stored. initFlowData runs again after each search and after deleAll, so the tags
 * follow the presenter's stored data.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.base.BaseActivity;
import com.r631124414.wde.mvp.contract.SerachControl;
import com.r631124414.wde.mvp.model.bean.SeachSatateBean;
import com.r631124414.wde.mvp.presenter.SerachPresenter;
import com.r631124414.wde.utils.KeyboardUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SerachActivity extends BaseActivity<SerachPresenter> implements SerachControl.View {


    @BindView(R.id.et_serach)
    EditText mEtSerach;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_search_clear)
    TextView mTvSearchClear;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.rl_clear)
    RelativeLayout mRlClear;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mIdFlowlayout;
    /**
     * Tag texts in query order, or null when nothing is stored; initFlowData also uses this to
     * decide visibility. Tag clicks index into this list, which is also the list the adapter was
     * built from.
     */
    private List<String> mVals;

    private int mOrder_type = 0;
    /**
     * The type passed on to the detail screen. onStart reads it from the launching intent, with 0
     * as the default.
     */
    private int mType = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_serach;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolbar);
        initFlowData();
        initListener();
    }

    private void initListener() {
        mEtSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed. Other actions return
                // false, so default handling continues.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(SerachActivity.this);
                    String content = mEtSerach.getText().toString();
                    // Empty text hides the keyboard but starts no search. Otherwise the presenter
                    // call runs before initFlowData, so the reloaded tags can include this
                    // keyword, and then the detail screen opens.
                    if (!TextUtils.isEmpty(content)) {
                        mPresenter.serach(content);
                        initFlowData();
                        goTo(content);
                    }
                    flag = true;
                }
                return flag;
            }
        });

        mIdFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes mVals, the same list the current TagAdapter was built from.
                goTo(mVals.get(position));
                return false;
            }
        });

    }

    private void goTo(String content) {
        Intent toDetailIntent = new Intent(this,SerachDetailActivity.class);
        toDetailIntent.putExtra("type",mType);
        toDetailIntent.putExtra("kw",content);
        startActivity(toDetailIntent);
    }

    private void initFlowData() {
        RealmResults<SeachSatateBean> seachSatateBeans = mPresenter.queryAll();
        // A null or empty result sets mVals to null rather than leaving an empty list.
        if (seachSatateBeans == null || seachSatateBeans.size() <= 0) {
            mVals = null;
        } else {

            // Reuses the existing list but clears it first, so entries from an earlier load are
            // not repeated.
            if(mVals == null) {
                mVals = new ArrayList<>();
            } else {
                mVals.clear();
            }
            for (int i = 0; i < seachSatateBeans.size(); i++) {
                mVals.add(seachSatateBeans.get(i).getContent());
                Log.e("SeachSatateBean",seachSatateBeans.get(i).getContent());
            }
        }

        if (mVals == null) {
            mIdFlowlayout.setVisibility(View.GONE);
            mRlClear.setVisibility(View.GONE);
        } else {
            mIdFlowlayout.setVisibility(View.VISIBLE);
            mRlClear.setVisibility(View.VISIBLE);
            // A new adapter is set on every call, so the tags are rebuilt from the current mVals.
            // Each tag inflates tv_flow without attaching it to the parent.
            mIdFlowlayout.setAdapter(new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(SerachActivity.this).inflate(R.layout.tv_flow, mIdFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.tv_clear, R.id.iv_clear, R.id.tv_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Deletes the stored history and reloads, which hides the tags and the clear row
                // when nothing remains.
                mPresenter.deleAll();
                initFlowData();
                break;
            case R.id.iv_clear:
                mEtSerach.setText("");
                break;
            case R.id.tv_search_clear:
                // Hides the keyboard before leaving the screen.
                hideSoftInput();
                finish();
                break;
        }
    }
}

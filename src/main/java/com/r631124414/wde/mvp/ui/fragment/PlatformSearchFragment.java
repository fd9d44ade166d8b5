/*
 * Search landing screen that shows hot keywords loaded by the presenter and the locally stored
 * search history for one search kind. It opens PlatformSearchDetailActivity for a chosen keyword.
 * mType picks the kind: 0 uses DataManager's order history and 1 its merchant history. initData
 * runs on every onStart, fetching the DataManager on first use, reading the history into mVals and
 * rebuilding the history tags, so the records are reread when the screen returns from the detail
 * screen. The clear button deletes the history for the current kind and redraws through the same
 * path.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseFragment;
import com.r631124414.wde.mvp.contract.PlatformSearchFragmentControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.HotKeyBean;
import com.r631124414.wde.mvp.model.bean.MerchantSeachBean;
import com.r631124414.wde.mvp.model.bean.OrderSeachBean;
import com.r631124414.wde.mvp.presenter.PlatformSearchFragmentPresenter;
import com.r631124414.wde.mvp.ui.activity.PlatformSearchDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class PlatformSearchFragment extends BaseFragment<PlatformSearchFragmentPresenter> implements PlatformSearchFragmentControl.View {
    @BindView(R.id.tf_top_search)
    TagFlowLayout mTfTopSearch;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.tf_search_record)
    TagFlowLayout mTfSearchRecord;
    @BindView(R.id.rl_clear)
    RelativeLayout mRlClear;
    /**
     * Texts of the history tags. It is null rather than empty when there is no history, and that
     * null hides the history block.
     */
    private List<String> mVals;
    private int mType;
    /**
     * Fetched in initData, so it stays null until the first onStart, and save writes nothing
     * before then.
     */
    private DataManager mDataManager;
    /**
     * Copy of the last hot key list, read by the hot tag listener to turn a tapped position into
     * its title.
     */
    private List<HotKeyBean> mHotKeyBeans = new ArrayList<>();

    public static PlatformSearchFragment newInstance() {
        Bundle args = new Bundle();
        PlatformSearchFragment fragment = new PlatformSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_serach;
    }

    @Override
    protected void initEventAndData() {
        mType = getArguments().getInt(Constants.PS_TYPE, mType);
        // Hot keys are requested once when the view is set up, while the history is reread on
        // every onStart.
        mPresenter.getHotKey();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    private void initListener() {
        mTfSearchRecord.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tapped history text is saved again through DataManager before the detail
                // screen opens; hot tags are opened without being saved.
                save(mVals.get(position));
                goTo(mVals.get(position));
                return false;
            }
        });
        mTfTopSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                goTo(mHotKeyBeans.get(position).getTitle());
                return false;
            }
        });
    }

    private void save(String keyword) {
        if (mDataManager != null) {
            switch (mType) {
                case 0:
                    mDataManager.insertOrder(keyword);
                    break;
                case 1:
                    mDataManager.insertMerchant(keyword);
                    break;
            }
        }
    }

    private void goTo(String keyword) {
        Intent intent = new Intent(getContext(), PlatformSearchDetailActivity.class);
        intent.putExtra("keyWord", keyword);
        // The detail screen receives the keyword in the keyWord extra and the search kind in the
        // type extra.
        intent.putExtra("type", mType);
        getActivity().startActivity(intent);
    }

    // 初始化本地搜索记录
    private void initData() {
        if (mDataManager == null)
            mDataManager = App.getAppComponent().getDataManager();
        if (mVals == null && mHotKeyBeans.size() < 1) {
            mRlClear.setVisibility(View.GONE);
        }
        switch (mType) {
            case 0:
                RealmResults<OrderSeachBean> orderSeachBeans = mDataManager.queryOrderAll();
                initListData(orderSeachBeans);
                break;
            case 1:
                RealmResults<MerchantSeachBean> merchantSeachBeans = mDataManager.queryMerchantAll();
                initListData(merchantSeachBeans);
                break;
        }
        // Example: with three stored searches, mVals holds their three texts and both the tags and
        // the clear row are shown. After a clear, initListData sets mVals to null and both are
        // hidden.
        if (mVals == null) {
            mTfSearchRecord.setVisibility(View.GONE);
            mRlClear.setVisibility(View.GONE);
        } else {
            mTfSearchRecord.setVisibility(View.VISIBLE);
            mRlClear.setVisibility(View.VISIBLE);
            // A new TagAdapter is built on each call, so the tags follow the current contents of
            // mVals.
            mTfSearchRecord.setAdapter(new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_flow, mTfSearchRecord, false);
                    tv.setText(item);
                    return tv;
                }
            });
        }
    }

    /**
     * The casts rely on mType matching the query that produced the list: 0 with OrderSeachBean and
     * 1 with MerchantSeachBean.
     */
    private <T extends RealmObject> void initListData(List<T> realmObjects) {
        if (realmObjects != null && realmObjects.size() > 0) {
            if (mVals == null) {
                mVals = new ArrayList<>();
            } else {
                // The list is emptied and reused so that records are not added twice when initData
                // runs again on the next onStart.
                mVals.clear();
            }
            switch (mType) {
                case 0:
                    for (int i = 0; i < realmObjects.size(); i++) {
                        OrderSeachBean seachBean = (OrderSeachBean) realmObjects.get(i);
                        mVals.add(seachBean.getContent());
                        Log.e("OrderSeachBean", seachBean.getContent());
                    }
                    break;
                case 1:
                    for (int i = 0; i < realmObjects.size(); i++) {
                        MerchantSeachBean seachBean = (MerchantSeachBean) realmObjects.get(i);
                        mVals.add(seachBean.getContent());
                        Log.e("OrderSeachBean", seachBean.getContent());
                    }
                    break;
            }
        } else {
            mVals = null;
        }
    }

    @OnClick(R.id.tv_clear)
    public void onViewClicked() {
        switch (mType) {
            case 0:
                mDataManager.deleteOrderAll();
                break;
            case 1:
                mDataManager.deleteMerchantAll();
                break;
        }
        // Rereads the now empty history so the tags and the clear row are hidden.
        initData();
    }

    @Override
    public void getHotKeySucceed(List<HotKeyBean> hotKeyBeans) {
        // A null answer leaves the previous hot tags and mHotKeyBeans as they were.
        if (hotKeyBeans != null) {
            mHotKeyBeans.clear();
            mHotKeyBeans.addAll(hotKeyBeans);
            mTfTopSearch.setAdapter(new TagAdapter<HotKeyBean>(hotKeyBeans) {
                @Override
                public View getView(FlowLayout parent, int position, HotKeyBean hotKey) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_flow, mTfTopSearch, false);
                    tv.setText(hotKey.getTitle());
                    return tv;
                }
            });
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public void setType(int type) {
        this.mType = type;
    }
}

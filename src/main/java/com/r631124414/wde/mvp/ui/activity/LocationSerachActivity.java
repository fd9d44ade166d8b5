/*
 * Lets the user pick a location, either from a fresh device location fix or by a keyword search,
 * and keeps a history of past search strings stored through DataManager. Submitting from the
 * keyboard stores the input, rebuilds the history list, then opens LocationSerachPoiActivity with
 * that keyword; tapping a history row opens it with that row's text. The change-location control
 * starts a fix through LocationUtils, and the listener publishes an accepted fix on RxBus and
 * closes the screen. A static reference to the live instance lets the POI screen close this one
 * after a place is chosen.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.SimpleActivity;
import com.r631124414.wde.component.RxBus;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.SeachLocationBean;
import com.r631124414.wde.mvp.ui.adapter.PlatformSerachAdapter;
import com.r631124414.wde.utils.LocationUtils;
import com.r631124414.wde.utils.LogUtil;
import com.r631124414.wde.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LocationSerachActivity extends SimpleActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Set in initEventAndData only while null, and cleared in onDestroy; LocationSerachPoiActivity
     * reads it to finish this screen once a POI is picked.
     */
    public static LocationSerachActivity sLocationSerachActivity;

    @BindView(R.id.imageView4)
    ImageView mImageView4;
    @BindView(R.id.et_serach)
    EditText mEtSerach;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_search_clear)
    TextView mTvSearchClear;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_change_location)
    TextView mTvChangeLocation;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rl_clear)
    RelativeLayout mRlClear;
    private PlatformSerachAdapter mAdapter;
    /**
     * History strings shown by mAdapter; set to null when storage holds no records, which hides
     * both the list and the clear-all row.
     */
    private List<String> mVals;
    private DataManager mDataManager;
    private LoadingDialog mLoadingDialog;
    /**
     * Receives the fix started from the tv_change_location click.
     */
    private AMapLocationListener mLocationLisenter = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The wait dialog closes on every callback, including one rejected by the check below.
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
            // Only a fix that has a city is accepted; any other result leaves the screen open and
            // the shown location unchanged.
            if (null != aMapLocation && !TextUtils.isEmpty(aMapLocation.getCity())) {
                LogUtil.e(aMapLocation.toJson(1));
                // Stops locating, stores the fix globally, posts it to RxBus subscribers, then
                // closes the screen.
                LocationUtils.getIns().onDestroy();
                Constants.AMAPLOCATION = aMapLocation;
                RxBus.getDefault().post(aMapLocation);
                finish();
            }
        }
    };

    public LocationSerachActivity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_location_serach;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolbar);
        mEtSerach.setHint("搜索定位地址");
        // Only the first instance registers itself; a second instance created while the first is
        // alive leaves the field pointing at the first.
        if (sLocationSerachActivity == null) {
            sLocationSerachActivity = this;
        }
        mDataManager = App.getAppComponent().getDataManager();

        if (Constants.AMAPLOCATION != null) {
            mTvLocation.setText(Constants.AMAPLOCATION.getDistrict() + Constants.AMAPLOCATION.getStreet());
        }
        initListener();
        initSearchRecord();
    }

    /**
     * 初始化搜索记录
     */
    private void initSearchRecord() {
        // Rebuilt from storage on every call, which is why it runs again after each insert and
        // delete so the list matches stored records.
        RealmResults<SeachLocationBean> seachLocationBeans = mDataManager.queryLocationAll();
        if (seachLocationBeans != null && seachLocationBeans.size() > 0) {
            if (mVals == null) {
                mVals = new ArrayList<>();
            } else {
                mVals.clear();
            }
            // Copies records in query order; for example three stored records give mVals three
            // strings and the list three rows.
            for (int i = 0; i < seachLocationBeans.size(); i++) {
                mVals.add(seachLocationBeans.get(i).getLocation());
            }
        } else {
            mVals = null;
        }
        if (mVals == null) {
            mSmartRefresh.setVisibility(View.GONE);
            mRlClear.setVisibility(View.GONE);
        } else {
            mSmartRefresh.setVisibility(View.VISIBLE);
            mRlClear.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are made on every call that finds records, rather
            // than updating the existing adapter.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new PlatformSerachAdapter(R.layout.adapter_platform_serach, mVals);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }
    }

    private void initListener() {
        mEtSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; it returns true even for empty input so the
                // key counts as consumed, while other actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    String input = mEtSerach.getText().toString();
                    // Empty input stores nothing and does not navigate.
                    if (!TextUtils.isEmpty(input)) {
                        mDataManager.insertLocation(input);
                        initSearchRecord();
                        goTo(input);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_change_location, R.id.tv_clear, R.id.iv_clear, R.id.tv_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_location:
                // Location starts first; the dialog is created on first use and reused on later
                // clicks.
                LocationUtils.getIns().start(mLocationLisenter);
                if (mLoadingDialog == null)
                    mLoadingDialog = new LoadingDialog(this, "请稍后...");
                mLoadingDialog.show();
                break;
            case R.id.tv_clear:
                // Deletes every record and then rebuilds, so the list and clear row are hidden
                // once the query returns no records.
                mDataManager.deleteLocationAll();
                initSearchRecord();
                break;
            case R.id.iv_clear:
                // Empties only the text field; stored history is left as it is.
                mEtSerach.setText("");
                break;
            case R.id.tv_search_clear:
                hideSoftInput();
                finish();
                break;
        }
    }

    private void goTo(String keyWord) {
        // The keyword travels as the "keyWord" extra, which LocationSerachPoiActivity reads in
        // onStart.
        Intent intent = new Intent(this, LocationSerachPoiActivity.class);
        intent.putExtra("keyWord", keyWord);
        startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are Strings because the adapter was built from mVals.
        String item = (String) adapter.getItem(position);
        goTo(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the reference lets a later instance register itself in initEventAndData.
        if (sLocationSerachActivity != null)
            sLocationSerachActivity = null;
    }
}

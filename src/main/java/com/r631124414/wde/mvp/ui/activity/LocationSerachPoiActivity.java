/*
 * Lists places matching a keyword through AMap POI search and returns the chosen one. The keyword
 * arrives as the "keyWord" extra in onStart and is placed in the search field; every later edit to
 * the field runs doSearchQuery again. Each query is limited to the city of Constants.AMAPLOCATION
 * when one is known, asks for the first page of 20 results, and delivers them asynchronously to
 * onPoiSearched, which fills or refreshes the list. Choosing a row posts the PoiItem on RxBus and
 * closes both this screen and the LocationSerachActivity that opened it.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.SimpleActivity;
import com.r631124414.wde.component.RxBus;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.ui.adapter.PlatformSerachPoiAdapter;

import java.util.ArrayList;

public class LocationSerachPoiActivity extends SimpleActivity implements PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.et_serach)
    EditText mEtSerach;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_search_clear)
    TextView mTvSearchClear;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private DataManager mDataManager;
    private String mKeyWord;
    private PlatformSerachPoiAdapter mPlatformSerachPoiAdapter;
    /**
     * When non-null, limits each search to a 5000 m circle around this point.
     */
    private LatLonPoint lp;
    private PoiSearch.Query query;
    /**
     * Reset to 0 for every query, so each search returns only the first page.
     */
    private int currentPage;
    /**
     * Replaced by a new instance on every query.
     */
    private PoiSearch poiSearch;

    @Override
    protected int getLayout() {
        return R.layout.activity_location_serach_poi;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mEtSerach);
        mEtSerach.setHint("搜索定位地址");
        if (mDataManager == null) {
            mDataManager = App.getAppComponent().getDataManager();
        }
        doSearchQuery();
        initListener();
    }

    private void initListener() {
        mEtSerach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the field, starts a new query with the whole
                // current text.
                mKeyWord = s.toString();
                doSearchQuery();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so returning to it restores the original
        // keyword and discards edits; setText also fires the watcher, which starts a query of its
        // own.
        mKeyWord = getIntent().getStringExtra("keyWord");
        mEtSerach.setText(mKeyWord);
        doSearchQuery();
    }

    /**
     * 开始搜索poi信息
     */
    protected void doSearchQuery() {
        currentPage = 0;
        // Arguments are keyword, an empty category and the city; the city is an empty string when
        // no location is stored.
        query = new PoiSearch.Query(mKeyWord, "", Constants.AMAPLOCATION == null ? "" : Constants.AMAPLOCATION.getCity());
        query.setPageSize(20);
        query.setPageNum(currentPage);
        // The bound is applied to the current poiSearch before it is replaced below.
        if (lp != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
        }
        poiSearch = new PoiSearch(this, query);
        // The listener is set before the asynchronous search so its results reach onPoiSearched.
        poiSearch.setOnPoiSearchListener(this);
        // 异步搜索
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A null result is ignored and the list keeps its previous rows; rCode is not checked.
        if (poiResult != null) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            // The first result creates the layout manager and adapter; later results only swap the
            // data with setNewData.
            if (mPlatformSerachPoiAdapter == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mPlatformSerachPoiAdapter = new PlatformSerachPoiAdapter(R.layout.adapter_platform_serach_poi, pois);
                mPlatformSerachPoiAdapter.setOnItemClickListener(this);
                mRecyclerView.setAdapter(mPlatformSerachPoiAdapter);
            } else {
                mPlatformSerachPoiAdapter.setNewData(pois);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @OnClick({R.id.iv_clear, R.id.tv_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires the watcher, which searches again with an empty keyword.
                mEtSerach.setText("");
                break;
            case R.id.tv_search_clear:
                hideSoftInput();
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        hideSoftInput();
        // Items are PoiItem objects because the adapter was built from the search results.
        PoiItem item = (PoiItem) adapter.getItem(position);
        RxBus.getDefault().post(item);
        // Finishes the search screen through its static reference and then this one, so both close
        // together after the post.
        LocationSerachActivity.sLocationSerachActivity.finish();
        finish();
    }
}

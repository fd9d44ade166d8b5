/*
 * Search screen with two tabs, order at index 0 and merchant at index 1, each a
 * PlatformSearchFragment shown as a page of a ViewPager. initEventAndData builds the fragments,
 * the adapter and the listeners, and onPostCreate then moves the pager to the tab named by the
 * "type" extra. mCurrentPosition is the state they share: page selection updates it, and a search
 * from the keyboard reads it to choose whether DataManager.insertOrder or insertMerchant stores
 * the keyword and which type PlatformSearchDetailActivity receives. The tab headers, the clear
 * icon and the close text all go through onViewClicked.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.SimpleActivity;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.ui.adapter.MyPagerAdapter;
import com.r631124414.wde.mvp.ui.fragment.PlatformSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class PlatformSearchActivity extends SimpleActivity {

    @BindView(R.id.et_serach)
    EditText mEtSerach;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_search_clear)
    TextView mTvSearchClear;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.tv_tab_order)
    TextView mTvTabOrder;
    @BindView(R.id.tv_tab_order_line)
    TextView mTvTabOrderLine;
    @BindView(R.id.tv_tab_merchant)
    TextView mTvTabMerchant;
    @BindView(R.id.tv_tab_merchant_line)
    TextView mTvTabMerchantLine;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rl_tab_order)
    RelativeLayout mRlTabOrder;
    @BindView(R.id.rl_tab_merchant)
    RelativeLayout mRlTabMerchant;
    /**
     * Holds the two pages in tab order, so a list index is both the pager position and the tab
     * index that selected() casts and updates.
     */
    private List<Fragment> mFragments;
    /**
     * Position of the selected tab, kept in step with the pager by onPageSelected and by the
     * "type" extra in onPostCreate.
     */
    private int mCurrentPosition = 0;
    /**
     * Taken from the application component in initEventAndData; saveData uses it to store each
     * searched keyword.
     */
    private DataManager mDataManager;


    @Override
    protected int getLayout() {
        return R.layout.activity_platform_search;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolbar);
        mEtSerach.setHint("搜索项目/商家");
        mDataManager = App.getAppComponent().getDataManager();
        // The null check keeps a second run on the same instance from creating the fragments and
        // the adapter again.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                PlatformSearchFragment fragment = PlatformSearchFragment.newInstance();
                Bundle bundle = new Bundle();
                // Each fragment receives its own index under Constants.PS_TYPE, so fragment 0
                // pairs with the order tab and fragment 1 with the merchant tab.
                bundle.putInt(Constants.PS_TYPE, i);
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
            MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
            mViewPager.setAdapter(myPagerAdapter);
            // mCurrentPosition is still 0 at this point; onPostCreate moves the pager to the
            // requested tab afterwards.
            mViewPager.setCurrentItem(mCurrentPosition);
        }
        initListener();
        // Registered after the first setCurrentItem, so that call reaches no listener. Only later
        // changes run selected(), such as onPostCreate moving the pager from page 0 to page 1 when
        // the extra is 1.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the tabs are restyled, so a search started from now on is saved
                // and sent under the newly shown tab.
                mCurrentPosition = position;
                selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // When the screen opens, the tab is set once to the "type" extra, 0 when it is missing, so
        // a tab picked later stays after returning from the search details.
        mCurrentPosition = getIntent().getIntExtra("type",0);
        // With type 1 the pager leaves page 0, onPageSelected fires and the tabs are restyled.
        // With type 0 the page does not change and no callback runs.
        mViewPager.setCurrentItem(mCurrentPosition);
    }

    private void initListener() {


        mEtSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is consumed. Any other action returns false,
                // so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    String keyWord = mEtSerach.getText().toString();
                    // An empty field still hides the keyboard and consumes the action, but it
                    // saves and opens nothing. TextUtils.isEmpty checks only the length, so text
                    // made only of spaces is searched.
                    if (!TextUtils.isEmpty(keyWord)) {
                        // The keyword is stored under the current tab before the detail screen
                        // opens.
                        saveData(keyWord);
                        goTo(keyWord);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Passes the keyword and the current tab index under "type", the same key that onPostCreate
     * reads for this screen's starting tab.
     */
    private void goTo(String keyWord) {
        Intent intent = new Intent(this, PlatformSearchDetailActivity.class);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("type", mCurrentPosition);
        startActivity(intent);
    }

    /**
     * Positions other than 0 and 1 match no case and store nothing.
     */
    private void saveData(String keyWord) {
        switch (mCurrentPosition){
            case 0:
                mDataManager.insertOrder(keyWord);
                break;
            case 1:
                mDataManager.insertMerchant(keyWord);
                break;
        }
    }

    /**
     * Updates the fragment's type, then gives the chosen tab the green text and a visible
     * underline and dims the other tab. mFragments.get fails for any position outside 0 and 1,
     * which the two-page pager never produces.
     */
    private void selected(int position) {
        PlatformSearchFragment platformSearchFragment = (PlatformSearchFragment) mFragments.get(position);
        platformSearchFragment.setType(position);
        if (position == 0) {
            mTvTabOrder.setTextColor(getResources().getColor(R.color.tv_green_bg));
            mTvTabOrderLine.setVisibility(View.VISIBLE);
            mTvTabMerchant.setTextColor(getResources().getColor(R.color.tv_color_6));
            mTvTabMerchantLine.setVisibility(View.INVISIBLE);
        } else if (1 == position) {
            mTvTabMerchant.setTextColor(getResources().getColor(R.color.tv_green_bg));
            mTvTabMerchantLine.setVisibility(View.VISIBLE);
            mTvTabOrder.setTextColor(getResources().getColor(R.color.tv_color_6));
            mTvTabOrderLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The tab headers only move the pager. The restyling then happens in onPageSelected, and only
     * if the page actually changes.
     */
    @OnClick({R.id.rl_tab_order, R.id.rl_tab_merchant, R.id.iv_clear, R.id.tv_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_order:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_merchant:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.iv_clear:
                mEtSerach.setText("");
                break;
            case R.id.tv_search_clear:
                finish();
                break;
        }
    }
}

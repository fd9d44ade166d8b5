/*
 * Shows search results in two swipeable pages, page 0 for orders and page 1 for merchants, each a
 * PlatformSearchDetailFragment told its index through the Constants.PS_TYPE argument.
 * initEventAndData builds the pages once and wires the pager. onPostCreate then reads the keyword
 * and starting page from the intent extras "keyWord" and "type" and hands the keyword to every
 * page. mCurrentPosition is the shared state: the page listener and tab clicks keep it in step
 * with the pager, and a keyboard search uses it to save the term to that page's DataManager
 * history and run it in that page's fragment.
 */
package com.r631124414.wde.mvp.ui.activity;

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
import com.r631124414.wde.mvp.ui.fragment.PlatformSearchDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class PlatformSearchDetailActivity extends SimpleActivity {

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
    @BindView(R.id.rl_tab_order)
    RelativeLayout mRlTabOrder;
    @BindView(R.id.tv_tab_merchant)
    TextView mTvTabMerchant;
    @BindView(R.id.tv_tab_merchant_line)
    TextView mTvTabMerchantLine;
    @BindView(R.id.rl_tab_merchant)
    RelativeLayout mRlTabMerchant;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private int mType;
    private String mKeyWord;
    /**
     * Index of the visible page, 0 for orders and 1 for merchants; it picks which fragment runs a
     * search and which DataManager history saveData writes to.
     */
    private int mCurrentPosition = 0;
    /**
     * Holds the two page fragments in pager order; searches cast entries back to
     * PlatformSearchDetailFragment, so only that type may be added here.
     */
    private List<Fragment> mFragments;

    private DataManager mDataManager;

    @Override
    protected int getLayout() {
        return R.layout.activity_platform_search_detail;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolbar);
        mDataManager = App.getAppComponent().getDataManager();
        mEtSerach.setHint("输入项目名称或商家名称");
        mEtSerach.clearFocus();

        // The null check builds the pages and adapter only the first time this runs, so a second
        // call keeps the existing fragments rather than adding new ones to the pager.
        if (mFragments == null) {
            mFragments = new ArrayList<Fragment>();
            // Index i becomes both the list position and the PS_TYPE argument, so fragment 0 is
            // the order page and fragment 1 the merchant page.
            for (int i = 0; i < 2; i++) {
                PlatformSearchDetailFragment platformSearchDetailFragment = PlatformSearchDetailFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.PS_TYPE, i);
                platformSearchDetailFragment.setArguments(bundle);
                mFragments.add(platformSearchDetailFragment);
            }
            MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),
                    mFragments);
            mViewPager.setAdapter(myPagerAdapter);
            mViewPager.setCurrentItem(mCurrentPosition);
        }
        initListener();
        // Only page selection matters here: it records the new index so later searches go to the
        // right page, and restyles the tab headers.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initListener() {
        mEtSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the keyboard's search action, which consumes it; any other
                // action returns false and falls through to default handling.
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    hideSoftInput();

                    String searchInput = mEtSerach.getText().toString();
                    // Empty input just closes the keyboard; nothing is saved or searched.
                    if (!TextUtils.isEmpty(searchInput)) {

                        saveData(searchInput);

                        // The fragment is told its type again before searching, so it queries with
                        // the index of the page the user is on; for example, searching on the
                        // merchant page calls setType(1) and then searchData.
                        PlatformSearchDetailFragment platformSearchDetailFragment = (PlatformSearchDetailFragment) mFragments.get(mCurrentPosition);
                        platformSearchDetailFragment.setType(mCurrentPosition);
                        platformSearchDetailFragment.searchData(searchInput);
                    }
                }
                return isSearch;
            }
        });
    }

    /**
     * Stores the search term in the history for the current page: 0 goes to the order list, 1 to
     * the merchant list, and any other index saves nothing.
     */
    private void saveData(String content) {
        switch (mCurrentPosition) {
            case 0:
                mDataManager.insertOrder(content);
                break;
            case 1:
                mDataManager.insertMerchant(content);
                break;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs once when the screen opens: the intent sets the text and page, and returning to
        // this screen keeps them and the list.
        mKeyWord = getIntent().getStringExtra("keyWord");
        // A missing type extra defaults to 0, the order page.
        mCurrentPosition = getIntent().getIntExtra("type", 0);
        mViewPager.setCurrentItem(mCurrentPosition);
        mEtSerach.setText(mKeyWord);
        // Puts the cursor after the keyword; for a four-character keyword the selection index is
        // 4.
        mEtSerach.setSelection(mKeyWord.length());
        hideSoftInput();

        // Each page gets the same keyword, so either tab can show results for it when opened.
        if (mFragments != null && mFragments.size() > 0) {
            for (int i = 0; i < mFragments.size(); i++) {
                PlatformSearchDetailFragment platformSearchDetailFragment = (PlatformSearchDetailFragment) mFragments.get(i);
                platformSearchDetailFragment.setKw(mKeyWord);
            }
        }
    }

    @OnClick({R.id.rl_tab_order, R.id.rl_tab_merchant, R.id.iv_clear,
            R.id.tv_search_clear})
    public void onViewClicked(View view) {
        // Tab clicks only move the pager; the page listener then updates mCurrentPosition and the
        // tab styling, so both paths stay consistent.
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
            // This view closes the screen rather than clearing text; iv_clear is the one that
            // empties the field.
            case R.id.tv_search_clear:
                finish();
                break;
        }
    }

    /**
     * Highlights the chosen tab's text and shows its underline while greying the other tab;
     * positions outside 0 and 1 change nothing.
     */
    private void selected(int position) {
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
}

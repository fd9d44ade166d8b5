/*
 * Shows the user's orders as pages in a ViewPager, one OrderItemFragment for each title in the
 * order_title string array, with a MyTabLayout above. Each fragment gets its index through
 * Constants.ORDER_TYPE. lastPosition is the shared selection: selecting a tab moves the pager,
 * selecting a page moves the tab, and both update it. The starting page comes from the
 * "order_type" intent extra, which defaults to 0. The search icon opens SerachActivity and passes
 * lastPosition as "type".
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.SimpleActivity;
import com.r631124414.wde.mvp.ui.adapter.MyPagerAdapter;
import com.r631124414.wde.mvp.ui.fragment.OrderItemFragment;
import com.r631124414.wde.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

//订单
public class OrderActivity extends SimpleActivity implements MyTabLayout.OnTabSelectListener {


    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.my_tab)
    MyTabLayout mMyTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private MyPagerAdapter mMyPagerAdapter;
    private List<Fragment> mFragments;
    private String[] mTitles;
    /**
     * Holds the index of the selected tab and page. It starts at 0 and is replaced by the intent
     * extra at the end of initEventAndData.
     */
    private int lastPosition = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("我的订单");
        mIvShare.setImageResource(R.drawable.nav_icon_search);
        mTitles = App.getInstance().getResources().getStringArray(R.array.order_title);
        mMyTab.setData(mTitles);
        mFragments = new ArrayList<>();
        // Fragment index i equals the tab index, so the third title gets ORDER_TYPE 2 and a page
        // position maps directly to an order type.
        for (int i = 0; i < mTitles.length; i++) {
            OrderItemFragment orderItemFragment = OrderItemFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.ORDER_TYPE, i);
            orderItemFragment.setArguments(bundle);
            mFragments.add(orderItemFragment);
        }
        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mMyPagerAdapter);
        // This selects the first tab and page before either listener is attached, so these two
        // calls cannot reach onTabSelect or onPageSelected.
        mMyTab.setTabSelect(lastPosition);
        mViewPager.setCurrentItem(lastPosition);
        //setOffscreenPageLimit : 设置 ViewPager 要预加载的页面个数。
        //PagerAdapter的默认实现类是FragmentPagerAdapter和FragmentStatePagerAdapter，默认情况下只会加载当前页，
        //左右两边页面是会预加载的，setOffscreenPageLimit修改预加载的页面个数。
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // With the offscreen limit equal to the page count, every order fragment stays loaded
        // instead of being recreated when it leaves the screen.
        mMyTab.setTabSelectListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager updates the tab and lastPosition.
                lastPosition = position;
                mMyTab.setTabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This is read after both listeners are attached. If the extra differs from the current
        // page, setCurrentItem fires onPageSelected, which sets lastPosition to the same value and
        // selects that tab again.
        lastPosition = getIntent().getIntExtra("order_type",0);
        mMyTab.setTabSelect(lastPosition);
        mViewPager.setCurrentItem(lastPosition);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onTabSelect(int position) {
        // Only a change of position moves the pager; selecting the tab that is already current
        // does nothing.
        if (lastPosition != position) {
            lastPosition = position;
            Log.e("position","position:"+position+"******lastposition:"+lastPosition);
            mViewPager.setCurrentItem(position);

        }
    }

    @OnClick({R.id.iv_arr, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;
            case R.id.iv_share:
                Intent intent = new Intent(this,SerachActivity.class);
                // lastPosition equals the shown page's index, which is also that page's
                // ORDER_TYPE, so the search screen receives the same number.
                intent.putExtra("type", lastPosition);
                startActivity(intent);
                break;
        }
    }
}

package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.base.SimpleActivity;
import com.r631124414.wde.mvp.ui.fragment.HomeFragment;
import com.r631124414.wde.mvp.ui.fragment.MeFragment;
import com.r631124414.wde.mvp.ui.fragment.NearFragment;
import com.r631124414.wde.mvp.ui.fragment.OrderFragment;
import com.r631124414.wde.mvp.ui.interfaces.MyOnTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with four bottom tabs; each tab's fragment is added once and then only shown or
 * hidden, so it keeps its state between switches.
 */
public class MainActivity extends SimpleActivity {

    @BindView(R.id.tv_main_home)
    TextView mTvMainHome;
    @BindView(R.id.tv_main_near)
    TextView mTvMainNear;
    @BindView(R.id.tv_main_order)
    TextView mTvMainOrder;
    @BindView(R.id.tv_main_me)
    TextView mTvMainMe;

    /**
     * The order must match the indices used by selectTab and newTabFragment: 0 home, 1 near, 2
     * order, 3 me.
     */
    private TextView[] mTabs;
    /**
     * -1 means nothing is shown yet; it is also what lets the first selectTab(0) run.
     */
    private int mCurrentTab = -1;
    private List<MyOnTouchListener> mOnTouchListeners = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        mTabs = new TextView[]{mTvMainHome, mTvMainNear, mTvMainOrder, mTvMainMe};
        selectTab(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls read the new extras, not those from the launch.
        setIntent(intent);
        // "selected" = "home" comes back from the review result screen and asks for the home tab.
        if ("home".equals(intent.getStringExtra("selected"))) {
            selectTab(0);
        }
    }

    @OnClick({R.id.tv_main_home, R.id.tv_main_near, R.id.tv_main_order, R.id.tv_main_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_main_home:
                selectTab(0);
                break;
            case R.id.tv_main_near:
                selectTab(1);
                break;
            case R.id.tv_main_order:
                selectTab(2);
                break;
            case R.id.tv_main_me:
                selectTab(3);
                break;
        }
    }

    /**
     * Shows the tab's fragment, adding it the first time, and hides the one shown before. The
     * fragments are found by tag, so those the system restores are reused rather than added again.
     */
    private void selectTab(int index) {
        // Tapping the shown tab again does nothing.
        if (index == mCurrentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Skips the lookup on the first call, when no tab has been shown.
        if (mCurrentTab >= 0) {
            Fragment current = manager.findFragmentByTag(String.valueOf(mCurrentTab));
            if (current != null) {
                transaction.hide(current);
            }
        }
        Fragment fragment = manager.findFragmentByTag(String.valueOf(index));
        if (fragment == null) {
            transaction.add(R.id.fl_main_content, newTabFragment(index), String.valueOf(index));
        } else {
            transaction.show(fragment);
        }
        // Does not throw after the state is saved; the switch may then be lost on restore.
        transaction.commitAllowingStateLoss();
        mCurrentTab = index;
        // Selected state and colour follow the index, so every tab is reset on each switch.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.tv_green_bg : R.color.tv_color_6));
        }
    }

    private Fragment newTabFragment(int index) {
        switch (index) {
            case 1:
                return NearFragment.newInstance();
            case 2:
                return OrderFragment.newInstance();
            case 3:
                return MeFragment.newInstance();
            // Covers index 0 and any index outside 1 to 3.
            default:
                return HomeFragment.newInstance();
        }
    }

    /**
     * NearFragment registers here to see every raw touch of the screen and hide or show its tabs.
     */
    public void registerMyOnTouchListener(MyOnTouchListener listener) {
        // Duplicates are checked with equals, so registering the same listener twice still gives
        // one call per event.
        if (!mOnTouchListeners.contains(listener)) {
            mOnTouchListeners.add(listener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the near tab registers; it follows the touches made while it is shown.
        if (mCurrentTab == 1) {
            for (MyOnTouchListener listener : mOnTouchListeners) {
                listener.onTouch(ev);
            }
        }
        // The listeners only observe the event; super still dispatches it and decides whether it
        // is consumed.
        return super.dispatchTouchEvent(ev);
    }
}

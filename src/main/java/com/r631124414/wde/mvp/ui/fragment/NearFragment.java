/*
 * Builds the nearby screen: a collapsing header with a location label, a search box and a message
 * icon, above a tab strip and a pager of NearItemFragment pages, one per category title from the
 * presenter. initEventAndData asks for titles, and getTitleSucceed answers by building the page
 * lists and calling initPager. Titles and pages are kept in fields, so a rebuilt view reuses them.
 * The AppBarLayout offset drives the header's scaling, movement and fading, while mTouchListener,
 * registered with MainActivity, slides the tab strip out or back in. Tapping the search box or the
 * icon opens the search screen.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseFragment;
import com.r631124414.wde.mvp.contract.NearControl;
import com.r631124414.wde.mvp.model.bean.NearTitleBean;
import com.r631124414.wde.mvp.presenter.NearPresenter;
import com.r631124414.wde.mvp.ui.activity.MainActivity;
import com.r631124414.wde.mvp.ui.activity.PlatformSearchActivity;
import com.r631124414.wde.mvp.ui.adapter.MyPagerAdapter;
import com.r631124414.wde.mvp.ui.interfaces.MyOnTouchListener;
import com.r631124414.wde.utils.SystemUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NearFragment extends BaseFragment <NearPresenter> implements NearControl.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fl_group)
    FrameLayout mFlGroup;
    @BindView(R.id.tv_im_gps)
    TextView mTvImGps;
    @BindView(R.id.iv_im_search_msg)
    ImageView mIvImSearchMsg;
    @BindView(R.id.tv_im_search)
    TextView mTvImSearch;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.nested_s_v)
    NestedScrollView mNestedScrollView;
    /**
     * Height of the search box, measured on the first offset callback; 0 means the movement ratios
     * below are not yet computed.
     */
    private float mSelfHeight = 0;
    /**
     * Pixels the search box and location label move per pixel of app bar offset.
     */
    private float mTitleScale;
    /**
     * Same ratio for the message icon's vertical movement.
     */
    private float mSubScribeScale;
    private float mSubScribeScaleX;
    private String mPoiName;
    /**
     * Tab titles and their pages, matched by index; both stay null until a non-empty title list
     * arrives.
     */
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private float mTabHeight;
    /**
     * Length in milliseconds of each tab show and hide animation.
     */
    private int mDuration = 100;
    private ObjectAnimator mHide;
    private ObjectAnimator mShow;
    private AnimatorSet mShowSet;
    private AnimatorSet mHideSet;
    /**
     * True while the tab strip is shown, so the touch listener starts an animation only when the
     * direction changes.
     */
    private boolean isShow = true;


    /**
     * Creates the fragment with an empty argument bundle; its pages come later through
     * getTitleSucceed.
     */
    public static NearFragment newInstance() {
        Bundle args = new Bundle();
        NearFragment fragment = new NearFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmetn_near;
    }

    /**
     * Runs for each new view. The host must be a MainActivity, or the cast throws
     * ClassCastException. The location label takes the POI name only when a location is already
     * known; otherwise mPoiName stays null and the label is left unchanged.
     */
    @Override
    protected void initEventAndData() {
        ((MainActivity) getActivity()).registerMyOnTouchListener(mTouchListener);
        initImmersionBar(getActivity(), mFlGroup);
        if (Constants.AMAPLOCATION != null) {
            mPoiName = Constants.AMAPLOCATION.getPoiName();
            mTvImGps.setText(mPoiName);
        }
        // Titles survive a view rebuild, so the title request is only made the first time; a
        // rebuilt view gets a pager over the kept pages.
        if (mTitles == null) {
            mPresenter.getNearTitle();
        } else {
            initPager();
        }
        initView();
    }

    /**
     * A null or empty list changes nothing, so mTitles stays null and the next view build asks
     * again. Otherwise each entry gives one title and one NearItemFragment for its category id at
     * the same index, replacing any earlier lists.
     */
    @Override
    public void getTitleSucceed(List<NearTitleBean> list) {
        if (null != list && list.size() > 0) {
            mTitles = new ArrayList<>();
            mFragments = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mTitles.add(list.get(i).getTitle());
                NearItemFragment fragment = NearItemFragment.newInstance();
                fragment.setCategory(list.get(i).getCategory_id());
                mFragments.add(fragment);
            }
            initPager();
        }
    }

    /**
     * Sets a pager over mFragments and mTitles, for the first titles and for a rebuilt view.
     */
    private void initPager() {
        // Pages are child fragments, so this fragment's child manager owns them.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.setFragments(mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, so no page is torn down when swiped away; with 5
        // titles, all 5 stay loaded.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
        // Must follow setupWithViewPager, which creates the tab views that reflex resizes.
        reflex(mTabLayout);
    }

    public void refreshData() {
        
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    /**
     * Reads the screen width and the expanded and collapsed header heights, then ties the header
     * effects to the app bar offset. Every ratio below is divided by the collapse range,
     * initHeight - toolbarHeight.
     */
    private void initView() {
        final float screenW = getResources().getDisplayMetrics().widthPixels;
        final float toolbarHeight = getResources().getDimension(R.dimen.toolbar_height);
        final float initHeight = getResources().getDimension(R.dimen.subscription_head);
        initAnimator();
        // The box stays fully opaque until the first offset callback sets its alpha to 1 - scale.
        mTvImSearch.setAlpha(1f);
        //根据监听滑动
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // verticalOffset is 0 when the bar is fully expanded and turns more negative as it
            // collapses.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Views are measured by the first callback, so their sizes are read there. Once
                // mSelfHeight is non-zero the ratios are kept, even for a rebuilt view. A box that
                // still measures 0 high is measured again on the next callback.
                Log.e("onOffsetChanged", verticalOffset + "");
                //初始化一些数据
                if (mSelfHeight == 0) {
                    //原始搜索框的高度
                    mSelfHeight = mTvImSearch.getHeight();
                    //搜索框需要移动的距离 = 搜索框顶部距离 + (自身高度 - toolbar高度)的一半
                    float distanceTitle = mTvImSearch.getTop() + (mSelfHeight - toolbarHeight) / 2f;
                    //订阅功能移动的距离
                    float distanceSubscribe = mIvImSearchMsg.getY() + ((mIvImSearchMsg.getHeight() - toolbarHeight) / 2f);
                    //水平移动的距离 = 屏幕宽度的一半 - (订阅图标宽度的一半 + 间距)
                    float distanceSubscribeX = screenW / 2f - (mIvImSearchMsg.getWidth() / 2f + getResources().getDimension(R.dimen.normal_space));
                    //初始化参数
                    mTitleScale = distanceTitle / (initHeight - toolbarHeight);
                    // Dividing a travel distance by the collapse range turns it into a rate.
                    // Multiplied by verticalOffset, it gives 0 at full expansion and minus the
                    // whole distance at full collapse. Example: 120 px over a 200 px range gives
                    // 0.6, so an offset of -100 moves the view up 60 px.
                    mSubScribeScale = distanceSubscribe / (initHeight - toolbarHeight);
                    mSubScribeScaleX = distanceSubscribeX / (initHeight - toolbarHeight);

                }
                //缩放
                float scale = 1 - (-verticalOffset) / (initHeight - toolbarHeight);
                // With a 200 px range, an offset of -50 gives a scale of 0.75 and -200 gives 0, so
                // the title shrinks to nothing as the bar closes.
                System.out.print("scale: " + scale);

                //标题缩放
                mTvTitle.setScaleX(scale);
                mTvTitle.setScaleY(scale);
                //搜索框
                mTvImSearch.setTranslationY(mTitleScale * verticalOffset);
                //位置title
                mTvImGps.setTranslationY(mTitleScale * verticalOffset);

                //订阅
                mIvImSearchMsg.setTranslationY(mSubScribeScale * verticalOffset);
                //透明度
                mIvImSearchMsg.setAlpha(scale);
                // The title and the message icon fade out together, while the search box fades in
                // by the opposite amount.
                mTvTitle.setAlpha(scale);

                // Past 80% collapse, which is beyond an offset of -160 on a 200 px range, the
                // label is cut to its first three characters plus two dots. For example,
                // "Riverside" becomes "Riv..", and a name shorter than three characters is kept
                // whole.
                if (1 - scale > 0.8) {
                    if (mPoiName != null && mPoiName.length() > 0) {
                        mTvImGps.setText(mPoiName.substring(0, Math.min(3, mPoiName.length())) + "..");
                    }
                }else {
                    // Below the threshold the full name returns; with no known location this sets
                    // null text.
                    mTvImGps.setText(mPoiName);
                }
                mTvImSearch.setAlpha(1 - scale);
            }
        });
    }

    /**
     * 设置tablayout的动画
     */
    private void initAnimator() {
        mTabHeight = getResources().getDimension(R.dimen.tab_bar_height);
        // Hiding pulls the pager up by one tab bar height into the strip's place, and showing
        // returns it to 0.
        mShow = ObjectAnimator.ofFloat(mViewPager, "translationY", -mTabHeight, 0);
        mHide = ObjectAnimator.ofFloat(mViewPager, "translationY", 0, -mTabHeight);
        mShow.setDuration(mDuration);
        mHide.setDuration(mDuration);

        mShowSet = new AnimatorSet();
        mShowSet.playTogether(ObjectAnimator.ofFloat(mTabLayout, "translationY", -mTabHeight, 0),
                ObjectAnimator.ofFloat(mTabLayout, "alpha", 0f, 1.0f)
        );
        mHideSet = new AnimatorSet();
        // The strip slides down by the same height as it fades out, and showing reverses both.
        mHideSet.playTogether(ObjectAnimator.ofFloat(mTabLayout, "translationY", 0, mTabHeight),
                ObjectAnimator.ofFloat(mTabLayout, "alpha", 1.0f, 0f)
        );
        mShowSet.setDuration(mDuration);
        mHideSet.setDuration(mDuration);

    }

    /**
     * Each move is compared with the touch-down Y, not the previous move. So dragging up and then
     * back below the start point in one gesture hides the strip and then shows it again.
     */
    private MyOnTouchListener mTouchListener = new MyOnTouchListener() {

        private float mStartY;

        @Override
        public boolean onTouch(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mStartY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (ev.getRawY() < mStartY) {

                        if (isShow) {
                            mHideSet.start();
                            mHide.start();
                            isShow = false;
                            // The pager grows by the strip's height as it shifts up, so its bottom
                            // edge stays where it was.
                            mViewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mViewPager.getHeight() + mTabLayout.getHeight()));
                            mViewPager.postInvalidate();
                        }

                    } else if (!isShow) {
                        mShowSet.start();
                        mShow.start();
                        isShow = true;
                        // Restores the full-parent size once the pager slides back.
                        mViewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        mViewPager.postInvalidate();
                    }

                    break;
            }
            return false;
        }
    };

    /**
     * 反射修改tabLayout
     */
    public void reflex(final TabLayout tabLayout) {
        // Runs later on the UI thread, after setupWithViewPager has added the tab views, so their
        // text widths can be read.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // Child 0 of the TabLayout is taken as the strip that holds one view per tab.
                    int dp10 = SystemUtil.dp2px(tabLayout.getContext(), 10);
                    for (int j = 0; j < mTabStrip.getChildCount(); j++) {
                        View tabView = mTabStrip.getChildAt(j);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // mTextView is a private field of the tab view class, read here by
                        // reflection. If it is missing, the catch below ends the loop and the
                        // later tabs keep their default size.
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // With no width yet from layout, measure(0, 0) passes UNSPECIFIED
                            // specs, so the text reports its natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距为10dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab is made exactly as wide as its text, with its padding removed
                        // and 10 dp on each side. Adjacent texts therefore sit 20 dp apart.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The search box and the message icon both open the search screen with an extra "type" of 1.
     */
    @OnClick({R.id.tv_im_search, R.id.iv_im_search_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_im_search:
            case R.id.iv_im_search_msg:
                Intent intent = new Intent(getContext(), PlatformSearchActivity.class);
                intent.putExtra("type", 1);
                getActivity().startActivity(intent);
                break;
        }
    }

}

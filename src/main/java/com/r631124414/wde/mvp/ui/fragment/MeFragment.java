/*
 * Shows the profile tab: the user's name, intro, level and avatar, a three-entry menu list with a
 * footer, and the taps that lead to profile editing, login, settings or each entry's screen.
 * initEventAndData builds the menu data, then the adapter, then the listeners, and asks the
 * presenter for user info when the login flag is set. The header is rebuilt from stored values by
 * initUserInfo, which runs on onStart, when the fragment is shown again and after the presenter
 * reports user info. Most actions check Constants.IS_LOGIN and fall back to a login screen when it
 * is false.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseRefreshFragment;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.component.RxBus;
import com.r631124414.wde.mvp.contract.MeFragmentControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.MeBean;
import com.r631124414.wde.mvp.model.bean.UserInfoBean;
import com.r631124414.wde.mvp.presenter.MeFragmentPresenter;
import com.r631124414.wde.mvp.ui.activity.AttentionActivity;
import com.r631124414.wde.mvp.ui.activity.ChangeUserInfoActivity;
import com.r631124414.wde.mvp.ui.activity.CollectActivity;
import com.r631124414.wde.mvp.ui.activity.LoginActivity;
import com.r631124414.wde.mvp.ui.activity.ReviewActivity;
import com.r631124414.wde.mvp.ui.activity.SettingActivity;
import com.r631124414.wde.mvp.ui.adapter.MeFragmentAdapter;
import com.r631124414.wde.widget.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the contract view lets the presenter report back through getUserInfoSucceed.
 */
public class MeFragment extends BaseRefreshFragment<MeFragmentPresenter> implements MeFragmentControl.View {


    @BindView(R.id.iv_circle_photo)
    CircleImageView mIvPhoto;
    @BindView(R.id.tv_me_name)
    TextView mTvMeName;
    @BindView(R.id.tv_me_describe)
    TextView mTvMeDescribe;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.iv_level)
    ImageView mIvLevel;
    @BindView(R.id.rl_check_level)
    RelativeLayout mRlCheckLevel;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_group)
    LinearLayout mllGroup;

    /**
     * Holds the avatar address after a relative path has been given the server prefix.
     */
    private String mAvatarUrl;
    /**
     * Its order fixes the list positions that the item click listener maps to screens.
     */
    private List<MeBean> mMeBeans;
    private MeFragmentAdapter mAdapter;

    public static MeFragment newInstance() {
        Bundle args = new Bundle();

        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmetn_me;
    }


    @Override
    protected void initEventAndData() {
        // Dark status bar icons are requested, and mllGroup is passed as the title bar so it is
        // laid out below the status bar.
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).titleBar(mllGroup).init();

        // The request runs only when the flag says the user is logged in; otherwise the header
        // comes solely from initUserInfo's logged-out branch.
        if (Constants.IS_LOGIN) {
            mPresenter.getUserInfo();

        }
        // Must run before initAdapter, which hands mMeBeans to the adapter; swapping them would
        // give the adapter a null list.
        iniData();

        // The footer is inflated against the list's parent to get layout params but not attached,
        // because the adapter adds it itself.
        View foot = LayoutInflater.from(getActivity()).inflate(R.layout.me_adapter_item_foot, (ViewGroup) mRecyclerView.getParent(), false);
        initAdapter(null, foot);
        initListener(null, foot);

        setUserVisibleHint(true);
    }


    private void initUserInfo() {
        String cookie = App.getAppComponent().preferencesHelper().getCookie();
        // Both the flag and a non-empty stored cookie are needed for the logged-in header; either
        // one failing shows the logged-out state.
        if (Constants.IS_LOGIN && !cookie.equals("")) {
            setUser();
        } else {
            remUser();
        }
    }

    /**
     * Resets every header field that setUser may fill, so switching from a logged-in to a
     * logged-out state leaves no stale intro or level behind.
     */
    private void remUser() {
        mTvMeName.setText("未登录");
        mTvLevel.setText("0");
        mTvMeDescribe.setVisibility(View.GONE);
        Glide.with(getContext()).load(R.drawable.default_photo).into(mIvPhoto);
    }

    /**
     * Empty nickname or a level of zero or less leaves the current text in place, so after remUser
     * the name and level keep their logged-out values.
     */
    private void setUser() {
        DataManager dataManager = App.getAppComponent().getDataManager();
        if (!TextUtils.isEmpty(dataManager.getNickName())) {
            mTvMeName.setText(dataManager.getNickName());
        }

        if (!TextUtils.isEmpty(dataManager.getIntro())) {
            mTvMeDescribe.setVisibility(View.VISIBLE);
            mTvMeDescribe.setText(dataManager.getIntro());
        } else {
            mTvMeDescribe.setVisibility(View.GONE);
        }

        int level = dataManager.getLevel();
        if (level > 0) {
            mTvLevel.setText("" + level);
        }
        // For example a stored value like img/a.png gets the prefix, while any value containing
        // http anywhere is used unchanged.
        mAvatarUrl = dataManager.getAvatarUrl();

        // Relative avatar paths are resolved against the server base address
        if (!TextUtils.isEmpty(mAvatarUrl) && !mAvatarUrl.contains("http")) {
            mAvatarUrl = "https://app.server.example/" + mAvatarUrl;
        }
        GlideImageLoader.load(getContext(), mAvatarUrl, mIvPhoto);


    }

    private void initAdapter(View head, View foot) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Turning nested scrolling off keeps the list from passing its scroll gestures on as
        // nested scrolls, so it moves with its enclosing container.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MeFragmentAdapter(R.layout.me_adapter_item, mMeBeans);
        // The footer sits after the three entries and is not a data position, so taps on it go
        // through its own listener rather than the item listener.
        mAdapter.addFooterView(foot);
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initListener(View head, View foot) {

        RxBus.getDefault().toDefaultFlowable(Boolean.class, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
            }
        });

        // Settings opens whether or not the user is logged in.
        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));

            }
        });

        // Positions 0, 1 and 2 follow the order set in iniData: collections, follows and reviews.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // When logged out, a tap on any entry goes to the login screen instead.
                if (Constants.IS_LOGIN) {
                    if (position == 0) {
                        getActivity().startActivity(new Intent(getActivity(), CollectActivity.class));
                    } else if (1 == position) {
                        getActivity().startActivity(new Intent(getActivity(), AttentionActivity.class));

                    } else if (2 == position) {
                        getActivity().startActivity(new Intent(getActivity(), ReviewActivity.class));
                    }
                } else {
                    goToLogin();
                }


            }
        });

    }

    /**
     * Used by the name tap and the menu entries; the photo tap opens login without this extra.
     */
    private void goToLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("type", 3);
        getActivity().startActivity(intent);
    }


    /**
     * Rebuilt from scratch on each call, so calling it again after initAdapter would leave the
     * adapter holding the old list.
     */
    private void iniData() {
        mMeBeans = new ArrayList<>();
        mMeBeans.add(new MeBean(R.drawable.my_icon_collection,"我的收藏"));
        mMeBeans.add(new MeBean(R.drawable.my_icon_follow,"我的关注"));
        mMeBeans.add(new MeBean(R.drawable.my_icon_comment,"我的点评"));
    }

    /**
     * Both views share one handler; the switch only matters when logged out, where they lead to
     * different login intents.
     */
    @OnClick({R.id.iv_circle_photo, R.id.tv_me_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_circle_photo:
            case R.id.tv_me_name:
                if (Constants.IS_LOGIN) {
                    getActivity().startActivity(new Intent(getActivity(), ChangeUserInfoActivity.class));
                } else {
                    // The name goes through goToLogin and so carries the type extra, while the
                    // photo starts a plain login intent.
                    if (view.getId() == R.id.tv_me_name) {
                        goToLogin();
                    } else {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
        }
    }


    /**
     * Refreshing on every start picks up changes made in screens such as profile editing or login
     * once the user comes back.
     */
    @Override
    public void onStart() {
        super.onStart();
        initUserInfo();
    }

    /**
     * Fires when the fragment is toggled with hide/show, which does not trigger onStart, so the
     * header is reloaded only when it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            initUserInfo();

        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public void refreshData() {

    }

    /**
     * A null result is ignored; for a non-null one the bean itself is not read, and the header
     * reloads from values held by the data manager.
     */
    @Override
    public void getUserInfoSucceed(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            initUserInfo();
        }
    }
}

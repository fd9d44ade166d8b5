/*
 * Shows a two-column grid of goods that can be narrowed by category, nearby area or metro stop,
 * price range and a top flag, with pull-to-refresh and paging. A tab bar opens one of three
 * drop-down panels; each choice made in a panel writes one of the query fields and calls loadData,
 * which sends every field, the device coordinates and the page number to the presenter. The
 * presenter answers through the callbacks, which fill or extend the grid and stop the refresh
 * spinners. The category list and the address list are requested at start-up and kept in fields,
 * and their panels open only after those answers have arrived.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseRefreshActivity;
import com.r631124414.wde.mvp.contract.FiltrateActivityControl;
import com.r631124414.wde.mvp.model.bean.FilterResultBean;
import com.r631124414.wde.mvp.model.bean.FiltrateAddBean;
import com.r631124414.wde.mvp.model.bean.FiltrateObjectBean;
import com.r631124414.wde.mvp.presenter.FiltrateActivityPresenter;
import com.r631124414.wde.mvp.ui.adapter.FiltrateAdapter;
import com.r631124414.wde.mvp.ui.adapter.FiltrateAddresLeftAdapter;
import com.r631124414.wde.mvp.ui.adapter.FiltrateAddresRightAdapter;
import com.r631124414.wde.mvp.ui.adapter.FiltrateObjectLeftAdapter;
import com.r631124414.wde.mvp.ui.adapter.FiltrateObjectRightAdapter;
import com.r631124414.wde.utils.SnackbarUtil;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.utils.ToastUtil;
import com.r631124414.wde.widget.FiltrateDividerItemDecoration;
import com.r631124414.wde.widget.FiltrateView;
import com.r631124414.wde.widget.MyTabLayout;
import com.r631124414.wde.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes the tab bar's selection callback, the presenter's result callbacks, the grid's item clicks
 * and the refresh layout's refresh and load-more events, so all user and network events meet in
 * this one activity.
 */
public class FiltrateActivity extends BaseRefreshActivity<FiltrateActivityPresenter> implements FiltrateView.FiltrateViewItemSecetedListener, FiltrateActivityControl.View, BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.line)
    TextView mLine;
    @BindView(R.id.filtrate_View)
    FiltrateView mFiltrateView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.state_view)
    StateView mStateView;


    private FiltrateObjectLeftAdapter mLeftObjAdapter;
    private FiltrateObjectRightAdapter mRightObjectAdapter;
    private PopupWindow mObjectWindow;
    /**
     * Index of the checked entry in the category panel's left list; 0 is the "全部美容" entry that
     * getObjectListSucceed puts in front.
     */
    private int mLeftPosition = 0;  // 选中的Item 类目
    private String mTitle;  // 选中的Title 考虑到点击分类时的数据下标
    private FiltrateObjectBean mFiltrateObjectBean;  // 获取分类对象
    private List<FiltrateObjectBean.ChildrenBeanXX> mChildren;  // 分类集合
    private PopupWindow mFilterWindow;  // 筛选PopupWindow
    private PopupWindow mAddWindow;  // 地址PopupWindow
    /**
     * Kept between openings of the filter panel, because the panel is rebuilt on every opening and
     * reads its toggle states back from these two flags.
     */
    private boolean isSelete;  // 筛选Window 是否点击飞单商品
    /**
     * State of the timed-sale toggle in the filter panel, kept for the next opening; the confirm
     * button builds its query value from isSelete only.
     */
    private boolean isSate;
    private FiltrateAddBean mFiltrateAddBean;
    private List<FiltrateAddBean.MetroBean> mAddData;
    /**
     * Index of the checked entry in the address panel's left list; it is reset to 0 on each
     * opening and on each tab switch.
     */
    private int mAddLeftPosition = 0;
    /**
     * True while one of the three panels is showing; the dismiss listener from setSelted sets it
     * back to false.
     */
    private boolean popWShow = false;  // popWindow 显示状态
    /**
     * Last tab index reported by the tab bar, including -1 when no tab is selected.
     */
    private int mLoadType;

    private FiltrateAdapter mAdapter;
    private List<FilterResultBean> mResultBeans;
    /**
     * Item count of the most recent page, first or later; onLoadMore compares it with 10 to decide
     * whether another page may exist.
     */
    private int mPageSize = 0;

    private String mCategoryId;  // 分类id
    private int mPage = 1;  // 搜索页数 默认1
    /**
     * Sent as near_type; the address panel sets it to the id of the chosen right-hand entry.
     */
    private String mNearType = "0";  // 附近类型
    /**
     * Sent as is_top; the filter panel's confirm sets 1 when the second toggle is on and 0
     * otherwise.
     */
    private int mIs_Top = 0;  // 是否置顶 默认0
    /**
     * Both price bounds are sent as entered text; an empty string leaves that bound out of the
     * filter.
     */
    private String mPrice_from = "";  // 最低价格 默认全部
    private String mPrice_to = "";  // 最高价格 默认全部

    @Override
    protected int getLayout() {
        return R.layout.activity_filtrate;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("示例商城");
        mIvShare.setVisibility(View.GONE);  // 隐藏分享按钮

        // Lets the state view swap between content, empty and error pages in place of the refresh
        // layout.
        mStateView.inJect(mSmartRefresh);  // inject 状态页面

        initListener();  // 初始化监听器

        mFiltrateView.setListener(this);

        // The category and address requests run in the background; until their callbacks fill
        // mChildren and mFiltrateAddBean, tapping those tabs opens nothing.
        mPresenter.getObjectList();

        mPresenter.getAddList();

        // The caller passes the starting category id and title; the title is also used later to
        // find and mark the matching category once the list arrives.
        mCategoryId = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");  // 获取上一级传的标题
        mFiltrateView.setObjectTitle(mTitle);  // 设置动态标题
        // First page with the starting category and default filters; it is sent only if a location
        // fix is already available.
        loadData(false);
    }

    private void initListener() {
        mSmartRefresh.setOnRefreshListener(this);  // 下拉刷新
        mSmartRefresh.setOnLoadMoreListener(this);  // 上拉加载更多
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @OnClick({R.id.iv_arr, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;
            case R.id.iv_share:
                break;
        }
    }

    @Override
    public void onItemSeceted(int position) {
        // The tab bar reports 0 for category, 1 for address and 2 for filter. If a panel is
        // already open, tapping a tab closes that panel and opens no new one.
        mLoadType = position;
        switch (position) {
            case 0:  // 当前item为高亮时
                if (!popWShow) {
                    initObject();
                } else {
                    if (mObjectWindow != null) {
                        mObjectWindow.dismiss();
                    }
                }
                break;
            case 1:  // 当前item为高亮时
                if (!popWShow) {
                    initAdd();
                } else {
                    if (mAddWindow != null) {
                        mAddWindow.dismiss();
                    }
                }
                break;
            case 2:  // 当前item为高亮时
                if (!popWShow) {
                    initFilter();
                } else {
                    if (mFilterWindow != null) {
                        mFilterWindow.dismiss();
                    }
                }
                break;
            case -1:  // 当前item选择 NoSeleted

                break;
        }
    }

    /**
     * Kept as a field because the category panel is built only once and then shown again on later
     * taps.
     */
    private RecyclerView mRv_object_left;

    // 分类
    private void initObject() {
        // Nothing happens until getObjectListSucceed has stored the category list.
        if (mChildren != null) {
            // The first opening builds the panel and both adapters; later openings show the same
            // window again, so the left and right lists keep their last selection.
            if (mLeftObjAdapter == null && mRightObjectAdapter == null) {
                // 初始化分类PopupWindow
                View popupView = getLayoutInflater().inflate(R.layout.popw_object, null);

                // 初始化控件
                mRv_object_left = (RecyclerView) popupView.findViewById(R.id.rv_object_left);
                mRv_object_left.setLayoutManager(new LinearLayoutManager(this));
                mLeftObjAdapter = new FiltrateObjectLeftAdapter(R.layout.adapter_filtrate_addres_item_left, mChildren, 0);
                mRv_object_left.setAdapter(mLeftObjAdapter);
                // Scrolls to the category matched from the title passed in, so the checked entry
                // is in view.
                mRv_object_left.scrollToPosition(mLeftPosition);

                RecyclerView rv_object_right = (RecyclerView) popupView.findViewById(R.id.rv_object_right);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rv_object_right.setLayoutManager(linearLayoutManager);
                // 初始化右边的数据
                mRightObjectAdapter = new FiltrateObjectRightAdapter(R.layout.adapter_filtrate_object_item_right, mChildren.get(mLeftPosition).getChildren());
                rv_object_right.setAdapter(mRightObjectAdapter);

                // 初始化并设置PopupWindow
                mObjectWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(300));
                // A background drawable is set together with outside-touchable so that a tap
                // outside the window closes it.
                mObjectWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                mObjectWindow.setFocusable(true);
                mObjectWindow.setOutsideTouchable(true);
                mObjectWindow.update();
                mObjectWindow.showAsDropDown(mLine, 0, 0);
                popWShow = true;

                setSelted(mObjectWindow);  //  设置PopupWindow 关闭事件

            } else {  // 二次加载不重新初始化数据
                mObjectWindow.showAsDropDown(mLine, 0, 0);
            }

            // The three listeners are set again on each opening; each call replaces the previous
            // listener on the same adapter.
            mLeftObjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mLeftPosition = position;  //  当前子分类的下标
                    // Exactly one left entry is marked checked, the clicked one, so the adapter
                    // can highlight it after setNewData.
                    for (int i = 0; i < mChildren.size(); i++) {
                        if (i == position) {
                            mChildren.get(i).setCheck(true);
                        } else {
                            mChildren.get(i).setCheck(false);
                        }
                    }
                    // The tab bar title follows the chosen left category even before a
                    // sub-category is picked.
                    mTitle = mChildren.get(mLeftPosition).getTitle();
                    mFiltrateView.setObjectTitle(mTitle);

                    mLeftObjAdapter.setNewData(mChildren);  //  设置左边数据
                    mRightObjectAdapter.setNewData(mChildren.get(position).getChildren());  //  设置右边数据
                }
            });

            mRightObjectAdapter.setFLOnTagClickListener(new FiltrateObjectRightAdapter.FLOnTagClickListener() {
                @Override
                public void onTagClickListener(FiltrateObjectBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean) {
                    // A tag is the third level of the category tree; its id becomes the category
                    // filter and the first page is fetched again.
                    mCategoryId = childrenBean.getId();  // 根据tag id 请求数据
                    loadData(false);
                    mObjectWindow.dismiss();
                }
            });

            mRightObjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the same child that the click refers to, under the left entry that
                    // is currently checked.
                    Log.e("title点击事件", mChildren.get(mLeftPosition).getChildren().get(position).getTitle());

                    // Left entry 0 is the "全部美容" entry built in getObjectListSucceed, whose only
                    // child has no id, so the category id is set to "0" in its place.
                    if (mLeftPosition == 0) {
                        mCategoryId = String.valueOf(mLeftPosition);
                    } else {
                        mCategoryId = mChildren.get(mLeftPosition).getChildren().get(position).getId();
                    }
                    loadData(false);  // 加载数据
                    mObjectWindow.dismiss();
                }
            });
        }
    }

    // 加载数据
    private void loadData(boolean isLoadMore) {
        // Without a location fix no request is sent at all, and the grid keeps what it shows.
        if (Constants.AMAPLOCATION != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("lon", Constants.AMAPLOCATION.getLongitude());
            map.put("lat", Constants.AMAPLOCATION.getLatitude());
            map.put("category_id", mCategoryId);
            map.put("near_type", mNearType);
            map.put("is_top", mIs_Top);
            map.put("price_from", mPrice_from);
            map.put("price_to", mPrice_to);
            // mPage is 1 for every first-page load (a refresh or a panel choice) and goes up by one
            // for each load-more.
            if (!isLoadMore) {
                mPage = 1;
            }
            map.put("p", mPage);
            // The presenter answers with getGoodsListSucceed for a first page and with
            // getGoodsListMoreSucceed for a load-more.
            mPresenter.goodsList(map, isLoadMore);
        }
    }

    /**
     * The same dismiss listener serves all three panels: it clears the tab bar's highlight and
     * marks that no panel is open, so the next tap on a tab opens a panel again.
     */
    private void setSelted(PopupWindow window) {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mFiltrateView.noSeleted();
                popWShow = false;
            }
        });
    }

    // 筛选
    private void initFilter() {
        // The filter panel is inflated anew on every opening, so its fields must be refilled from
        // the stored values below.
        View popupView = getLayoutInflater().inflate(R.layout.popw_filter, null);

        // 初始化控件
        Button cancel = (Button) popupView.findViewById(R.id.btn_cancel);
        Button confirm = (Button) popupView.findViewById(R.id.btn_confirm);
        EditText min_price = (EditText) popupView.findViewById(R.id.et_min_price);
        EditText big_price = (EditText) popupView.findViewById(R.id.et_big_price);
        ToggleButton tb_sale = (ToggleButton) popupView.findViewById(R.id.tb_imited_time_sale);
        ToggleButton tb_select = (ToggleButton) popupView.findViewById(R.id.tb_talent_to_select);

        // The price boxes are refilled only when both bounds were stored; a single stored bound is
        // not shown.
        if (mPrice_from.length() > 0 && mPrice_to.length() > 0) {
            min_price.setText(mPrice_from);
            big_price.setText(mPrice_to);
        }
        // The toggles show the choice kept from the last time, before their listeners are set.
        tb_sale.setChecked(isSate);
        tb_select.setChecked(isSelete);

        // 初始化并设置PopupWindow
        mFilterWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFilterWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        mFilterWindow.setFocusable(true);
        mFilterWindow.setOutsideTouchable(true);
        mFilterWindow.update();
        // This panel drops down under the tab bar, while the other two drop down under mLine.
        mFilterWindow.showAsDropDown(mFiltrateView, 0, 0);
        popWShow = true;

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterWindow.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second toggle alone decides the is_top value; the timed-sale toggle is not
                // sent.
                if (isSelete) {
                    mIs_Top = 1;
                } else {
                    mIs_Top = 0;
                }
                // The box values are stored even if validation fails below; they then go out with
                // the next load.
                mPrice_from = min_price.getText().toString().trim();
                mPrice_to = big_price.getText().toString().trim();
                // When either box is empty, no new request is sent here and the panel simply
                // closes; the new values are used by the next load from another source.
                if (mPrice_from.length() > 0 && mPrice_to.length() > 0) {  // 有值时做逻辑处理
                    Double from, to;
                    try {
                        from = Double.valueOf(mPrice_from);
                        to = Double.valueOf(mPrice_to);
                    } catch (NumberFormatException e) {  // 如单独的小数点
                        ToastUtil.warningShort("请输入正确的价格");
                        return;
                    }
                    // Only a minimum above the maximum is rejected: 50 and 20 shows the warning
                    // and keeps the panel open, while 20 and 20 passes and loads.
                    if (from > to) {  // 最低价不能大于等于最高价 Toast
                        ToastUtil.warningShort("最低价不能大于等于最高价");
                        return;
                    } else {  // 可以做筛选
                        // Marks the filter tab as active before the first page is reloaded with
                        // the new prices.
                        mFiltrateView.setFiltTitle("已筛选");
                        loadData(false);  // 加载数据
                    }
                }
                mFilterWindow.dismiss();
            }
        });

        // 是否限时特卖
        tb_sale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The two toggles exclude each other: turning this one on turns the other off
                // through its listener, and turning it off leaves the other as it is.
                isSate = isChecked;
                if (isSate == false) {
                    tb_sale.setChecked(isSate);
                } else {
                    isSelete = !isChecked;
                    tb_select.setChecked(isSelete);
                }
            }
        });

        // 是否飞单商品
        tb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule the other way round: switching this one on clears the timed-sale
                // toggle, and isSelete then decides is_top on confirm.
                isSelete = isChecked;
                if (isSelete == false) {
                    tb_select.setChecked(isSelete);
                } else {
                    isSate = !isChecked;
                    tb_sale.setChecked(isSate);
                }
            }
        });

        // The dismiss listener is set after the panel is shown, but before any user action can
        // close it.
        setSelted(mFilterWindow);
    }

    // 地址
    private void initAdd() {
        // Each opening starts on the first tab, trading areas, with its first entry checked.
        mAddLeftPosition = 0;
        initAddData(0);

        // mAddData stays null until the address list has arrived, so no panel opens before then.
        if (mAddData != null) {
            // 初始化PopupWindow
            View popupView = getLayoutInflater().inflate(R.layout.popupwindow, null);
            // 初始化 控件
            MyTabLayout myTabLayout = (MyTabLayout) popupView.findViewById(R.id.my_tab);
            RecyclerView rv_left = (RecyclerView) popupView.findViewById(R.id.rv_left);
            RecyclerView rv_right = (RecyclerView) popupView.findViewById(R.id.rv_right);

            // 初始化Tab数据
            String[] titles = App.getInstance().getResources().getStringArray(R.array.addres_title);
            myTabLayout.setData(titles);

            // 初始化数据
            rv_left.setLayoutManager(new LinearLayoutManager(this));
            final FiltrateAddresLeftAdapter leftAdapter = new FiltrateAddresLeftAdapter(R.layout.adapter_filtrate_addres_item_left, mAddData, 0);
            rv_left.setAdapter(leftAdapter);
            rv_left.scrollToPosition(mAddLeftPosition);


            rv_right.setLayoutManager(new LinearLayoutManager(this));
            // The right list shows the children of the checked left entry.
            final FiltrateAddresRightAdapter rightAddAdapter = new FiltrateAddresRightAdapter(R.layout.adapter_filtrate_addres_item_right, mAddData.get(mAddLeftPosition).getChildren());
            rv_right.setAdapter(rightAddAdapter);


            leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAddLeftPosition = position;  // 记录左侧选中的位置

                    // Only the clicked left entry stays checked, and the right list switches to
                    // its children.
                    for (int i = 0; i < mAddData.size(); i++) {
                        if (i == position) {  // 选中
                            mAddData.get(i).setCheck(true);
                        } else {  // 否
                            mAddData.get(i).setCheck(false);
                        }
                    }
                    leftAdapter.setNewData(mAddData);  // 设置左侧新数据源
                    rightAddAdapter.setNewData(mAddData.get(mAddLeftPosition).getChildren());  // 设置右侧新数据源
                }
            });

            // tab 选中 切换 刷新 数据
            myTabLayout.setTabSelectListener(new MyTabLayout.OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Switching tabs swaps the whole left list and again checks its first entry,
                    // so the right list shows that entry's children.
                    mAddLeftPosition = 0;  // 刷新位置
                    initAddData(position);  // 转换数据
                    leftAdapter.setNewData(mAddData);  // 设置左侧新数据源
                    rightAddAdapter.setNewData(mAddData.get(mAddLeftPosition).getChildren());
                }
            });

            rightAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id of the chosen area or station becomes near_type, its title replaces
                    // the address tab label, and the first page is fetched again.
                    mNearType = mAddData.get(mAddLeftPosition).getChildren().get(position).getId();
                    mFiltrateView.setAddTitle(mAddData.get(mAddLeftPosition).getChildren().get(position).getTitle());
                    loadData(false);
                    mAddWindow.dismiss();
                }
            });

            // 初始化并设置PopupWindow
            mAddWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(300));
            mAddWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
            mAddWindow.setFocusable(true);
            mAddWindow.setOutsideTouchable(true);
            mAddWindow.update();
            // Shown only after all listeners are set, under the same anchor as the category panel.
            mAddWindow.showAsDropDown(mLine, 0, 0);
            popWShow = true;

            setSelted(mAddWindow);  //  设置PopupWindow 关闭事件
        }
    }

    /**
     * Position 0 loads the trading-area list and position 1 loads the metro list. The first entry
     * is marked checked in either case. Before the area list has arrived mAddData stays null.
     */
    private void initAddData(int position) {
        // Returns with mAddData unchanged when the address answer has not arrived.
        if (mFiltrateAddBean == null) {  // 地址数据未返回
            return;
        }
        switch (position) {
            case 0:
                if (mFiltrateAddBean != null) {
                    mAddData = mFiltrateAddBean.getTrading();
                    // Both lists must have at least one entry, because entry 0 is always marked
                    // checked.
                    mAddData.get(0).setCheck(true);
                } else {
                    mAddData.clear();
                    mAddData = mFiltrateAddBean.getTrading();
                    mAddData.get(0).setCheck(true);
                }
                break;
            case 1:
                if (mFiltrateAddBean != null) {
                    mAddData = mFiltrateAddBean.getMetro();
                    mAddData.get(0).setCheck(true);
                } else {
                    mAddData.clear();
                    mAddData = mFiltrateAddBean.getTrading();
                    mAddData.get(0).setCheck(true);
                }
                break;

        }
        // The loop starts at 1 so that entry 0 keeps its check; any mark left over from an earlier
        // visit is cleared from the rest.
        for (int i = 1; i < mAddData.size(); i++) {
            mAddData.get(i).setCheck(false);
        }
    }


    // --------------------- MVP 回调 START ---------------------

    @Override
    public void getObjectListSucceed(FiltrateObjectBean filtrateObjectBean) {
        // The returned bean is the root category; its direct children become the left list of the
        // category panel.
        mFiltrateObjectBean = filtrateObjectBean;
        if (mFiltrateObjectBean != null) {

            // 获取到分类集合 需要添加一个全部美容的数据（外围）
            mChildren = mFiltrateObjectBean.getChildren();

            // The new front entry copies title, cover, id and parent id from the root itself, so
            // choosing it means the whole root category.
            FiltrateObjectBean.ChildrenBeanXX childrenBeanXX = new FiltrateObjectBean.ChildrenBeanXX();
            childrenBeanXX.setTitle(filtrateObjectBean.getTitle());  // 添加标题
            childrenBeanXX.setCover(filtrateObjectBean.getCover());  // 设置图片
            childrenBeanXX.setId(filtrateObjectBean.getId());  // 设置id
            childrenBeanXX.setParent_id(filtrateObjectBean.getParent_id());

            List<FiltrateObjectBean.ChildrenBeanXX.ChildrenBeanX> childrenBeanXES = new ArrayList<>();
            FiltrateObjectBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX = new FiltrateObjectBean.ChildrenBeanXX.ChildrenBeanX();
            // Its single child has only a title and no id; the right list's click handler
            // therefore sends "0" as the category id for left entry 0.
            childrenBeanX.setTitle("全部美容");
            childrenBeanXES.add(0, childrenBeanX);

            childrenBeanXX.setChildren(childrenBeanXES);  // 设置孩子集合
            mChildren.add(0, childrenBeanXX);  // 添加第一个为全部美容 需要处理的标题

            // The entry whose title equals the title passed to this screen becomes checked and its
            // index is stored. With titles ["美容", "美发", "美甲"] after the insert and "美发" passed in,
            // mLeftPosition becomes 1. If no title matches, mLeftPosition keeps its value.
            for (int i = 0; i < mChildren.size(); i++) {
                if (mChildren.get(i).getTitle().equals(mTitle)) {  // 全部美容或其他美容
                    mLeftPosition = i;  // 记录Item
                    mChildren.get(i).setCheck(true);
                } else {  // 其他选项 取消选中
                    mChildren.get(i).setCheck(false);
                }
            }

        }
    }

    @Override
    public void getAddListSucceed(FiltrateAddBean filtrateAddBean) {
        // Only stored here; initAddData turns it into a list when the address panel opens.
        mFiltrateAddBean = filtrateAddBean;
    }

    @Override
    public void getGoodsListSucceed(List<FilterResultBean> resultBeans) {
        // A null result shows the empty page; the grid and its adapter are left as they are.
        if (resultBeans != null) {
            mStateView.setState(StateView.STATE_COTENT);  // 主页面

            mResultBeans = resultBeans;
            // With fewer than 10 items, for example 7, onLoadMore treats this as the last page.
            mPageSize = resultBeans.size();  // 记录数据量大小
            // The grid layout, divider and adapter are set up only once, because adding the
            // decoration on every load would stack dividers; later first pages replace the adapter
            // data.
            if (mAdapter == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                mRecyclerView.setLayoutManager(layoutManager);   // GridLayoutManager 布局
                mRecyclerView.addItemDecoration(new FiltrateDividerItemDecoration(this));   // 裝飾分割线
                mAdapter = new FiltrateAdapter(R.layout.adapter_filtrate_item, resultBeans);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);  // 事件监听
            } else {
                mAdapter.setNewData(resultBeans);
            }
        } else {
            mStateView.setState(StateView.STATE_EMPTY, "您还没有相关内容");
        }
    }

    @Override
    public void getGoodsListMoreSucceed(List<FilterResultBean> resultBeans) {
        if (resultBeans != null) {
            // Appends to the grid; a null result leaves mPageSize at the size of the previous
            // page.
            mAdapter.addData(resultBeans);
            mPageSize = resultBeans.size();  // 记录数据量大小
        }
    }

    // --------------------- MVP 回调 END ---------------------


    // ----------------- Base Activity Inject START ---------------

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    // ----------------- Base Activity Inject END ---------------

    // --------------------- RecyclerView 相关 START ---------------------

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped item by position from mResultBeans, the list stored by the last
        // first-page load.
        FilterResultBean filterResultBean = mResultBeans.get(position);
        Intent intent = new Intent(this, ProjectDetailsActivity.class);
        // The detail screen reads the goods id under the key "item_id".
        intent.putExtra("item_id", filterResultBean.getId()); // 传递详情页商品ID
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A full page is taken to have 10 items: after a page of 10 the next page is requested,
        // after 9 or fewer the spinner stops and the user is told there is nothing more.
        if (mPageSize < 10) {
            mSmartRefresh.finishLoadMore();
            SnackbarUtil.show(mSmartRefresh, "没有更多数据了...");
        } else {
            // The page number goes up before the request; loadData(true) keeps it, while any
            // first-page load sets it back to 1.
            mPage++;
            loadData(true);
        }

    }

    @Override
    public void stateMain() {
        super.stateMain();
        // Both spinners are stopped on success and on error alike, because either kind of load may
        // have started them.
        mSmartRefresh.finishLoadMore();
        mSmartRefresh.finishRefresh();
    }

    @Override
    public void stateError() {
        super.stateError();
        mSmartRefresh.finishLoadMore();
        mSmartRefresh.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // loadData(false) also resets the page to 1, so a refresh always asks for the first page
        // with the current filters.
        mPage = 1;  // 刷新时页面重置
        loadData(false);
    }

// --------------------- RecyclerView 相关 END ---------------------

}

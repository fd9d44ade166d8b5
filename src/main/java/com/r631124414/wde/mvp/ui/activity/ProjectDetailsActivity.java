/*
 * Shows one web page from the app's site for an item, shop, subject or special, chosen by the
 * launching intent. The page's JavaScript calls come in through mJsApi, which reports back through
 * the OnProjectDetailListener methods. initEventAndData sets up the bar, then initListener
 * configures the WebView and bridge, then initData builds mLoadUrl from the intent and the stored
 * location and loads it. Page requests lead to dialing, paying, login, an image preview in a paged
 * popup, sharing, and route planning, where onOpenMap stores the destination in fields that
 * goToMap later reads. Back navigation walks the web history before closing the screen, and
 * onDestroy tears the WebView down.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.gyf.barlibrary.ImmersionBar;
import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.SimpleActivity;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.model.http.api.APIServer;
import com.r631124414.wde.mvp.model.http.api.JsApi;
import com.r631124414.wde.mvp.ui.interfaces.OnProjectDetailListener;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.widget.ActionSheetDialog;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class ProjectDetailsActivity extends SimpleActivity implements OnProjectDetailListener {


    private Drawable drawable;
    private int fadingHeight = 600;
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;
    /**
     * Set only by initData and left null when no location is stored; isAppPage compares links
     * against it and shareContent uses it as the default share link.
     */
    private String mLoadUrl;

    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.dWebView)
    DWebView mDWebView;
    @BindView(R.id.pbar)
    ProgressBar mPbar;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.view_flag)
    View mViewFlag;
    /**
     * Bridge object the page calls into; it holds this activity as its listener, so page requests
     * arrive at the On... methods below.
     */
    private JsApi mJsApi;
    /**
     * Destination of the last onOpenMap request, kept as strings and pasted directly into the
     * route URIs in goToMap.
     */
    private String mEndLon;
    private String mEndLat;
    private String mEndAddress;

    @Override
    protected int getLayout() {
        return R.layout.activity_project_details;
    }

    @Override
    protected void initEventAndData() {
        // titleBar(mToolBar) keeps the toolbar clear of the status bar, and the dark status font
        // stays readable on the white bar color.
        ImmersionBar.with(this).titleBar(mToolBar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The bridge object and both WebView clients must be in place before initData calls
        // loadUrl, or the first page would load without them.
        initListener();
        initData();
    }

    private void initTitleBg() {
    }

    private void initListener() {
        mJsApi = new JsApi();
        mJsApi.setListener(this);
        WebSettings settings = mDWebView.getSettings();
        // Wide viewport with overview mode makes pages lay out at their declared width and start
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        // Registered without a namespace, so the page calls the JsApi methods by their bare names.
        mDWebView.addJavascriptObject(mJsApi, null);
        mDWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100; every lower value shows it again, so a new
                // navigation brings it back.
                if (newProgress == 100) {
                    mPbar.setVisibility(View.GONE);
                } else {
                    mPbar.setVisibility(View.VISIBLE);
                    mPbar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Null titles are skipped so the header keeps the last title it showed.
                if (title != null) {
                    mTvTitle.setText(title);
                }

            }
        });
        mDWebView.setWebViewClient(new WebViewClient() {
            /**
             * 当页面开始加载时被调用
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The title is read again on start and finish because onReceivedTitle does not
                // fire for every history step, such as pages restored by goBack.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mTvTitle.setText(title);
                }
            }

            /**
             * 当页面加载完成时被调用
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mTvTitle.setText(title);
                }
            }

            /**
             * 重定向回调
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the same scheme and host stay in this WebView; any other link goes to
                // the system, and if no app can handle it the click is dropped after logging.
                if (isAppPage(url)) {
                    mDWebView.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true tells the WebView the link was handled here, so it does not also
                // load the URL itself.
                return true;
            }
        });

    }

    /**
     * Compares only scheme and host, ignoring case, so a link that differs in path, query or port
     * still counts as in-app. Before mLoadUrl is set, every link is treated as external.
     */
    private boolean isAppPage(String url) {
        if (mLoadUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(mLoadUrl);
        Uri target = Uri.parse(url);
        return base.getHost() != null
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initData() {
        // Nothing loads without a stored location, because the URL needs its longitude and
        // latitude.
        if (Constants.AMAPLOCATION != null) {
            String item_id = getIntent().getStringExtra("item_id");
            String type = getIntent().getStringExtra("type");
            StringBuffer buffer = new StringBuffer();
            buffer.append(APIServer.HTML_HOST);
            // The type extra picks the page path: "shop", "listsubject" and "special" have their
            // own paths, and any other value, including a missing one, falls back to project
            // details.
            if ("shop".equals(type)) {
                buffer.append("shop_home?shop_id=");
            } else if ("listsubject".equals(type)) {
                buffer.append("listsubject?id=");
            } else if ("special".equals(type)) {
                buffer.append("special?id=");
            } else {
                buffer.append("project_details?").append("item_id=");
            }
            // For example, type "shop", item_id "12", longitude 120.1 and latitude 30.2 give
            // HTML_HOST + "shop_home?shop_id=12&lon=120.1&lat=30.2".
            mLoadUrl = buffer.append(item_id).append("&lon=").append(Constants.AMAPLOCATION.getLongitude()).append("&lat=").append(Constants.AMAPLOCATION.getLatitude()).toString();

            mDWebView.loadUrl(mLoadUrl);
        }

    }


    @OnClick({R.id.iv_arr, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                // The arrow steps back through the page history first and leaves the activity only
                // when no history remains.
                if (mDWebView.canGoBack()) {
                    mDWebView.goBack();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.iv_share: {
                // The page sends back its own share data; an empty answer shares the defaults.
                mDWebView.callHandler("shareContent", new OnReturnValue<Object>() {
                    @Override
                    public void onValue(Object retValue) {
                        shareContent(retValue);
                    }
                });
            }
            break;
            default:
                break;
        }
    }

    /**
     * Uses the page's reply when one exists, otherwise the launcher icon, mLoadUrl, a fixed title
     * and the string resource description.
     */
    private void shareContent(Object retValue) {
        String describes = getResources().getString(R.string.project_share_describe);
        if (retValue != null) {
            try {
                JSONObject jsonObject = new JSONObject(retValue.toString());
                // All four keys are required: if any is missing, getString throws and nothing is
                // shared.
                String title = jsonObject.getString("title");
                String link = jsonObject.getString("link");
                String imgUrl = jsonObject.getString("imgUrl");
                String describe = jsonObject.getString("describe");
                UMImage umImage;
                // An empty imgUrl falls back to the launcher icon, and an empty describe keeps the
                // resource description.
                if (TextUtils.isEmpty(imgUrl)) {
                    umImage = new UMImage(this, R.mipmap.ic_launcher);
                } else {
                    umImage = new UMImage(this, SystemUtil.getImageUrl(imgUrl));
                }
                if (!TextUtils.isEmpty(describe)) {
                    describes = describe;
                }
                share(umImage, link, title, describes);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            UMImage umImage = new UMImage(this, R.mipmap.ic_launcher);
            share(umImage, mLoadUrl, "美美天成", describes);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // While the page has history, the back key is consumed here and only moves the WebView
        // back.
        if (keyCode == KeyEvent.KEYCODE_BACK && mDWebView.canGoBack()) {
            //返回上一页面
            mDWebView.goBack();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        if (mDWebView != null) {
            // The WebView is removed from its parent before destroy(), which must only run on a
            // detached WebView.
            ViewParent parent = mDWebView.getParent();
            if (parent != null)
                ((ViewGroup) parent).removeView(mDWebView);
            mDWebView.stopLoading();
            // Scripting is turned off and loading stopped first, so no page script or bridge call
            // runs while the view is torn down.
            mDWebView.getSettings().setJavaScriptEnabled(false);
            mDWebView.clearHistory();
            mDWebView.clearView();
            mDWebView.removeAllViews();
            mDWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 打电话
     */
    @Override
    public void onCallPhone(String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; for
        // example, tel "10086" becomes the URI "tel:10086".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 打开地图
     */

    @Override
    public void onOpenMap(JSONObject jsonObject) throws JSONException {
        // A null request is ignored. Any missing key throws out of this method before the dialog
        // opens, leaving the earlier destination fields partly overwritten.
        if (jsonObject != null) {
            mEndLon = jsonObject.getString("lon");
            mEndLat = jsonObject.getString("lat");
            mEndAddress = jsonObject.getString("address");
            initMapDialog();
        }
    }

    /**
     * URI pieces for the route intents built in goToMap; each *_PKG value is a package name
     * checked with SystemUtil.checkMapAppsIsExist.
     */
    private static final String GAODE_DNAME = "&dname=";
    private static final String GAODE_DLON = "&dlon=";
    private static final String GAODE_DLAT = "&dlat=";
    private static final String GAODE_SNAME = "&sname=";
    private static final String GAODE_SLON = "&slon=";
    private static final String GAODE_SLAT = "&slat=";
    private static final String GAODE_MODE = "&dev=0&t=0";
    private static final String GAODE_HEAD = "amapuri://route/plan/?sid=BGVIS1";
    private static final String GAODE_PKG = "com.autonavi.minimap";
    private static final String BAIDU_PKG = "com.baidu.BaiduMap";
    private static final String BAIDU_HEAD = "baidumap://map/direction?";
    private static final String BAIDU_ORIGIN = "&origin=";
    private static final String BAIDU_DESTINATION = "&destination=";
    private static final String BAIDU_MODE = "&mode=walking";
    private static final String TX_PKG = "com.tencent.map";
    private static final String TX_HEAD = "qqmap://map/routeplan?type=drive";
    private static final String TX_FROM = "&from=";
    private static final String TX_FROMCOORD = "&fromcoord=";
    private static final String TX_TO = "&to=";
    private static final String TX_TOCOORD = "&tocoord=";
    private static final String TX_MODE = "&policy=0&referer=mmtc";
    private static final String TX_END = "&policy=1&referer=myapp";

    @Override
    public void onPreviewImage(JSONObject jsonObject) {
        try {
            // The start page is the position of the URL equal to "current"; if none matches it
            // stays 0, and with duplicates the last match wins.
            JSONArray urls = jsonObject.getJSONArray("urls");
            String current = jsonObject.getString("current");
            List<String> strings = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < urls.length(); i++) {
                String string = urls.getString(i);
                if (current.equals(string)) {
                    index = i;
                }
                strings.add(i, string);
            }
            final int finalIndex = index;
            // The popup is built and shown on the main thread, since view work cannot run on the
            // thread that delivered the bridge call.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showImagePop(strings, finalIndex);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a full-screen pager over the URLs, opens it at finalIndex and keeps a "position/size"
     * counter in step with the selected page.
     */
    private void showImagePop(List<String> strings, int finalIndex) {
        final int size = strings.size();
        View popupView = getLayoutInflater().inflate(R.layout.pop_vp_image, null);
        ImageView ivReturn = (ImageView) popupView.findViewById(R.id.iv_return);
        final TextView tvNum = (TextView) popupView.findViewById(R.id.tv_num);
        ViewPager viewPager = (ViewPager) popupView.findViewById(R.id.view_pager);
        viewPager.setAdapter(new SamplePagerAdapter(strings));
        viewPager.setCurrentItem(finalIndex);
        StringBuffer buffer = new StringBuffer();
        // The counter is one-based: finalIndex 1 of three images shows "2/3".
        buffer.append(finalIndex + 1).append("/").append(size);
        tvNum.setText(buffer.toString());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(position + 1).append("/").append(size);
                tvNum.setText(buffer.toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // initPop shows the window and returns it, so the close button can dismiss it.
        PopupWindow popImage = initPop(popupView);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popImage.dismiss();
            }

        });
    }

    @NonNull
    private PopupWindow initPop(View popupView) {
        // The window height is the screen height plus a 20 dp margin, and the popup is anchored
        // under mViewFlag.
        PopupWindow popImage = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, App.SCREEN_HEIGHT + SystemUtil.dp2px(20.0F));
        popImage.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // With a background drawable set, being focusable and outside-touchable lets the back key
        // or a touch outside close the popup.
        popImage.setFocusable(true);
        popImage.setOutsideTouchable(true);
        popImage.update();
        popImage.showAsDropDown(mViewFlag, 17, 0, 0);
        return popImage;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the whole window's alpha through its layout params; the new value takes effect
        // only once setAttributes is called.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        this.getWindow().setAttributes(lp);
    }

    /***
     * 去结算
     */
    @Override
    public void onToPay(JSONObject jsonObject) {
        try {
            // The three values are forwarded as strings under the same extra names; a missing key
            // throws, and then no order screen opens.
            String item_id = jsonObject.getString("item_id");
            String is_group = jsonObject.getString("is_group");
            String group_id = jsonObject.getString("group_id");
            Intent intent = new Intent(this, ConfirmedOrderActivity.class);
            intent.putExtra("item_id", item_id);
            intent.putExtra("is_group", is_group);
            intent.putExtra("group_id", group_id);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 去登录
     */
    @Override
    public void onToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 下方拉起地图框
     */
    private void initMapDialog() {
        // The dialog cannot be cancelled by touch; it lists only the apps whose packages are
        // installed, so with none installed it shows just the title.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this)
                .builder()
                .setTitle("请选择您已安装的地图")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        if (SystemUtil.checkMapAppsIsExist(BAIDU_PKG)) {
            actionSheetDialog.addSheetItem(
                    "百度地图", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The sheet's which position is ignored: each item passes a fixed
                            // index to goToMap, so the item's place in the list does not matter.
                            goToMap(0);
                        }
                    }
            );
        }
        if (SystemUtil.checkMapAppsIsExist(GAODE_PKG)) {
            actionSheetDialog.addSheetItem(
                    "高德地图", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            goToMap(1);
                        }
                    }
            );
        }
        if (SystemUtil.checkMapAppsIsExist(TX_PKG)) {
            actionSheetDialog.addSheetItem(
                    "腾讯地图", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            goToMap(2);
                        }
                    }
            );
        }
        actionSheetDialog.show();
    }

    /**
     * 0 为百度，1为高德，2为腾讯
     */
    public void goToMap(int index) {

        // Installation is checked again here because goToMap is public and can be called without
        // the dialog. Every URI takes the start point from Constants.AMAPLOCATION and the end
        // point from the fields set by onOpenMap.
        Intent intent = new Intent();
        switch (index) {
            case 0:
                // 百度地图
                if (SystemUtil.checkMapAppsIsExist(BAIDU_PKG)) {
                    // Coordinates go as "lat,lon": a destination with latitude 30.2 and longitude
                    // 120.1 gives "&destination=30.2,120.1".
                    intent.setData(Uri.parse(BAIDU_HEAD +
                            BAIDU_ORIGIN + Constants.AMAPLOCATION.getLatitude() + "," + Constants.AMAPLOCATION.getLongitude() +
                            BAIDU_DESTINATION + mEndLat + "," + mEndLon));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "百度地图未安装", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                // 高德地图
                if (SystemUtil.checkMapAppsIsExist(GAODE_PKG)) {
                    // This intent names GAODE_PKG explicitly, so only that app can receive it; the
                    // other two cases rely only on the URI scheme to choose an app.
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setPackage(GAODE_PKG);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse(GAODE_HEAD + GAODE_SLAT + Constants.AMAPLOCATION.getLatitude() + GAODE_SLON + Constants.AMAPLOCATION.getLongitude() + GAODE_SNAME + Constants.AMAPLOCATION.getAddress() +
                            GAODE_DLAT + mEndLat + GAODE_DLON + mEndLon + GAODE_DNAME + mEndAddress + GAODE_MODE));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "高德地图未安装", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // 腾讯地图
                if (SystemUtil.checkMapAppsIsExist(TX_PKG)) {
                    // The start and end addresses are concatenated raw, without URL encoding,
                    // followed by the "lat,lon" coordinate pairs.
                    intent.setData(Uri.parse(TX_HEAD + TX_FROM + Constants.AMAPLOCATION.getAddress() + TX_FROMCOORD + Constants.AMAPLOCATION.getLatitude() + "," + Constants.AMAPLOCATION.getLongitude() +
                            TX_TO + mEndAddress + TX_TOCOORD + mEndLat + "," + mEndLon + TX_END + TX_MODE));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "腾讯地图未安装", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 将百度坐标转换成高德坐标
     *
     * @param sourceLatLng 待转换坐标
     */
    private void BD09ToGCJ02(LatLng sourceLatLng) {
        // The source coordinate type and the point are set on the converter before convert() runs.
        CoordinateConverter converter = new CoordinateConverter(this);
        // 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.BAIDU);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(sourceLatLng);
        // 执行转换操作
        converter.convert();
    }

    /**
     * Pager over image URLs for the preview popup; each page is a zoomable PhotoView created on
     * demand and removed when the pager discards it.
     */
    static class SamplePagerAdapter extends PagerAdapter {
        private List<String> mImageUrls;

        public SamplePagerAdapter(List<String> imageUrls) {
            this.mImageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Each URL is resolved through SystemUtil.getImageUrl before loading, so the adapter
            // stores the page's URLs unchanged.
            GlideImageLoader.load(container.getContext(), SystemUtil.getImageUrl(mImageUrls.get(position)), photoView);
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view here matches the addView in instantiateItem; without it, discarded
            // pages would pile up in the container.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }
    }
}

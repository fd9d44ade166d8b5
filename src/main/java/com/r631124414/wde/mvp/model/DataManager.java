/*
 * Gathers network requests, Realm-backed search history and stored preferences behind one object,
 * so callers need only this one type instead of three. Every method forwards its arguments
 * unchanged to exactly one of the three helpers given to the constructor and returns that helper's
 * result as is. No caching, retrying, threading or response checking is added here. Network
 * methods return a Flowable wrapping a BaseRseponse, so the caller decides when to subscribe, on
 * which schedulers, and how to read the response status. Preference and database methods call
 * their helper directly on the caller's thread, and the helpers alone own the stored state.
 */
package com.r631124414.wde.mvp.model;

import com.r631124414.wde.mvp.model.bean.AttentionBean;
import com.r631124414.wde.mvp.model.bean.BannerAllBean;
import com.r631124414.wde.mvp.model.bean.BannerBean;
import com.r631124414.wde.mvp.model.bean.CollectBean;
import com.r631124414.wde.mvp.model.bean.ConfirmedBean;
import com.r631124414.wde.mvp.model.bean.FilterResultBean;
import com.r631124414.wde.mvp.model.bean.FiltrateAddBean;
import com.r631124414.wde.mvp.model.bean.FiltrateObjectBean;
import com.r631124414.wde.mvp.model.bean.HotKeyBean;
import com.r631124414.wde.mvp.model.bean.MerchantSeachBean;
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.mvp.model.bean.NearItenBean;
import com.r631124414.wde.mvp.model.bean.NearTitleBean;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.mvp.model.bean.OrderDetailBean;
import com.r631124414.wde.mvp.model.bean.OrderSeachBean;
import com.r631124414.wde.mvp.model.bean.Orderlabel;
import com.r631124414.wde.mvp.model.bean.ReviewBean;
import com.r631124414.wde.mvp.model.bean.SeachLocationBean;
import com.r631124414.wde.mvp.model.bean.SeachSatateBean;
import com.r631124414.wde.mvp.model.bean.SpecialBean;
import com.r631124414.wde.mvp.model.bean.SpecialListBean;
import com.r631124414.wde.mvp.model.bean.TechnicianBean;
import com.r631124414.wde.mvp.model.bean.UpdateImagesBean;
import com.r631124414.wde.mvp.model.bean.UserBean;
import com.r631124414.wde.mvp.model.bean.UserInfoBean;
import com.r631124414.wde.mvp.model.bean.VersionBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.bean.WxPayResult;
import com.r631124414.wde.mvp.model.db.DBHelper;
import com.r631124414.wde.mvp.model.http.HttpHelper;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.mvp.model.prefs.PreferencesHelper;

import io.reactivex.Flowable;
import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The class is concrete and implements all three interfaces, so any abstract method added to
 * HttpHelper, DBHelper or PreferencesHelper will not compile until a matching delegate is written
 * here. Each delegate should call the helper for the same interface, keeping the routing
 * one-to-one.
 */
public class DataManager implements HttpHelper,DBHelper,PreferencesHelper {

    /**
     * Target of every network method. These fields are package-private and not final, so code in
     * this package can replace a helper after construction.
     */
    HttpHelper mHttpHelper;
    /**
     * Target of every search-history and location-history method. Its Realm results are passed
     * back untouched.
     */
    DBHelper mDbHelper;
    /**
     * Target of every profile, cookie and first-open getter and setter.
     */
    PreferencesHelper mPreferencesHelper;

    /**
     * The helpers are stored without null checks. A null argument does not fail here; it shows up
     * as a NullPointerException on the first call routed to that helper.
     */
    public DataManager(HttpHelper httpHelper,DBHelper dbHelper, PreferencesHelper preferencesHelper) {
        mHttpHelper = httpHelper;
        mDbHelper=dbHelper;
        mPreferencesHelper = preferencesHelper;
    }

    /**
     * 从服务器获取特惠页面数据
     * @param parems
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<SpecialBean>>> getSpecialData(Map<String, Object> parems) {
        // Returns the helper's Flowable directly. Nothing is subscribed here and no error handling
        // is added, so failures are seen only by whoever subscribes.
        return mHttpHelper.getSpecialData(parems);
    }

    /**
     * 从服务器获取特惠页面Nav选项数据（洗浴，按摩。。。）
     * @param parems
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<NearBean>>> getNearData(Map<String, Object> parems) {
        return mHttpHelper.getNearData(parems);
    }

    /**
     * 从服务器获取订单
     * @param parems
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<OrderBean>>> getOrderListe(Map<String, Object> parems) {
        // The params map is passed by reference, so the HTTP helper sees exactly the keys the
        // caller put in it. No defaults, such as a page number, are filled in at this layer.
        return mHttpHelper.getOrderListe(parems);
    }

    /**
     * 登录
     * @param params
     * @return
     */
    @Override
    public Flowable<BaseRseponse<UserBean>> login(Map<String, Object> params) {
        // Login yields a UserBean inside the response, but this class copies none of it into
        // preferences. Any putCookie, putNickName or putAvatarlUrl after login must be done by the
        // caller, and register works the same way.
        return mHttpHelper.login(params);
    }

    /**
     * 获取验证码
     * @param parems
     * @return
     */
    @Override
    public Flowable<BaseRseponse<Object>> getCheckCode(Map<String, Object> parems) {
        // Unlike getCheckCodePwd, this variant takes its fields as a map, so the caller chooses
        // the key names.
        return mHttpHelper.getCheckCode(parems);
    }

    /**
     * 注册
     * @param params
     * @return
     */
    @Override
    public Flowable<BaseRseponse<UserBean>> register(Map<String, Object> params) {
        return mHttpHelper.register(params);
    }

    /**
     * 从服务器获取 附近大卖场nav标题
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<NearTitleBean>>> getNearTitle() {
        return mHttpHelper.getNearTitle();
    }

    /**
     * 从服务器获取 附近大卖场nav条目数据
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<NearItenBean>>> getNearItem(Map<String, Object> parems) {
        return mHttpHelper.getNearItem(parems);
    }

    /**
     * 获取验证码(忘记密码)
     * @param phone
     * @param type
     * @return
     */
    @Override
    public Flowable<BaseRseponse<Object>> getCheckCodePwd(String phone,int type) {
        // Phone and type are forwarded as separate arguments, with no range check on type and no
        // format check on phone.
        return mHttpHelper.getCheckCodePwd(phone,type);
    }

    /**
     * 检查验证码
     * @param parems
     * @return
     */
    @Override
    public Flowable<BaseRseponse<Object>> checkCode(Map<String, Object> parems) {
        return mHttpHelper.checkCode(parems);
    }

    /**
     * 忘记密码 修改密码
     * @param parems
     * @return
     */
    @Override
    public Flowable<BaseRseponse<Object>> changePwd(Map<String, Object> parems) {
        return mHttpHelper.changePwd(parems);
    }

    /**
     * 登出
     * @return
     */
    @Override
    public Flowable<BaseRseponse<Object>> logoOff() {
        // Only the network call is made. The stored cookie, nickname and other preference values
        // are not cleared by this method.
        return mHttpHelper.logoOff();
    }

    /**
     * 获取用户信息
     * @return
     */
    @Override
    public Flowable<BaseRseponse<UserInfoBean>> getUserInfo() {
        return mHttpHelper.getUserInfo();
    }

    /**
     * 编辑用户
     * @param parems
     * @return
     */
    @Override
    public Flowable<BaseRseponse<Object>> editUserInfo(Map<String, Object> parems) {
        return mHttpHelper.editUserInfo(parems);
    }

    /**
     * 上传用户头像
     * @param file
     * @return
     */
    @Override
    public Flowable<BaseRseponse<String>> updateImage(RequestBody file) {
        // Takes one prebuilt RequestBody, whereas uploadFiles takes a MultipartBody. Building
        // either body, including its media type, is the caller's job.
        return mHttpHelper.updateImage(file);
    }

    /**
     * 上传头像文件
     *
     * @param multipartBody
     * @return
     */
    @Override
    public Flowable<BaseRseponse<UpdateImagesBean>> uploadFiles(MultipartBody multipartBody) {
        return mHttpHelper.uploadFiles(multipartBody);
    }

    /**
     * 获取收藏门店列表
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<CollectBean>>> getCollectItem(int page) {
        // The page number is forwarded unchanged. Neither the starting page nor negative values
        // are checked here.
        return mHttpHelper.getCollectItem(page);
    }

    /**
     * 取消收藏
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<String>> unCollect(String id) {
        // Forwards the id as given. unFollowsItem is a separate method that takes a shop id and
        // wraps Object rather than String.
        return mHttpHelper.unCollect(id);
    }

    /**
     * 提交反馈
     *
     * @param params
     * @return
     */
    @Override
    public Flowable<BaseRseponse<String>> putFeedBack(Map<String, Object> params) {
        return mHttpHelper.putFeedBack(params);
    }

    /**
     * 获取订单详情信息
     *
     * @param params
     * @return
     */
    @Override
    public Flowable<BaseRseponse<OrderDetailBean>> getOrderDetail(Map<String, Object> params) {
        return mHttpHelper.getOrderDetail(params);
    }

    /**
     * 获取订技师列表
     *
     * @param orderInfoId
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<TechnicianBean>>> getTechnician(String orderInfoId) {
        return mHttpHelper.getTechnician(orderInfoId);
    }

    /**
     * 获取订评论标签
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<Orderlabel>>> getLabels() {
        return mHttpHelper.getLabels();
    }

    /**
     * 保存评价数据
     *
     * @param params
     * @return
     */
    @Override
    public Flowable<BaseRseponse<Object>> saveModal(Map<String, Object> params) {
        return mHttpHelper.saveModal(params);
    }

    /**
     * 删除订单
     *
     * @param bills
     * @return
     */
    @Override
    public Flowable<BaseRseponse<Object>> rmOrder(String bills) {
        // The bills string is forwarded as a single value, with no parsing or validation here.
        return mHttpHelper.rmOrder(bills);
    }

    /**
     * 取消订单
     *
     * @param params
     * @return
     */
    @Override
    public Flowable<BaseRseponse<Object>> cancelOrder(Map<String, Object> params) {
        return mHttpHelper.cancelOrder(params);
    }

    /**
     * 获取搜索门店数据
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<NearItenBean>>> getSerachMerchant(Map<String, Object> params) {
        // Returns the same element type as getNearItem, so search results and nearby-item results
        // have one shape.
        return mHttpHelper.getSerachMerchant(params);
    }

    /**
     * 获取搜索商品数据
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<NearBean>>> getSerachItem(Map<String, Object> params) {
        return mHttpHelper.getSerachItem(params);
    }

    /**
     * 修改绑定手机号
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<Object>> changeLoginPhone(Map<String, Object> params) {
        return mHttpHelper.changeLoginPhone(params);
    }

    /**
     * 获取筛选对象
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<FiltrateObjectBean>> getObjectList() {
        return mHttpHelper.getObjectList();
    }

    /**
     * 获取筛选排序方式列表
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<FiltrateAddBean>> getAddList() {
        return mHttpHelper.getAddList();
    }

    /**
     * 获取启动页图
     *
     * @param client
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<BannerBean>>> getBanner(String client) {
        // The client string is not checked against any set of allowed values before it is sent.
        return mHttpHelper.getBanner(client);
    }

    /**
     * 获取所有的广告
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<BannerAllBean>>> getBannerAll() {
        return mHttpHelper.getBannerAll();
    }

    /**
     * 获取所有的筛选商品
     *
     * @param params
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<FilterResultBean>>> goodsList(Map<String, Object> params) {
        // Filter criteria travel only in the map. The choices from getObjectList and getAddList
        // are not merged in here, so the caller must put them into params.
        return mHttpHelper.goodsList(params);
    }

    /**
     * 获取热搜关键词
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<HotKeyBean>>> getHotKey() {
        return mHttpHelper.getHotKey();
    }

    /**
     * 取消收藏门店
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<Object>> unFollowsItem(String shop_id) {
        return mHttpHelper.unFollowsItem(shop_id);
    }

    /**
     * 获取关注的门店信息
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<AttentionBean>>> getMyFallows(int page) {
        return mHttpHelper.getMyFallows(page);
    }

    /**
     * 获取评论信息
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<ReviewBean>>> getReview(int page) {
        // The page number of the user's own reviews, sent as given.
        return mHttpHelper.getReview(page);
    }

    /**
     * 获取版本号
     *
     * @param no
     * @return
     */
    @Override
    public Flowable<BaseRseponse<VersionBean>> fetchVersionInfo(String no) {
        // The version string goes to the HTTP helper as is. Comparing the returned VersionBean
        // with the installed version is left to the caller.
        return mHttpHelper.fetchVersionInfo(no);
    }

    /**
     * 获取立即下单信息
     *
     * @param params
     * @return
     */
    @Override
    public Flowable<BaseRseponse<ConfirmedBean>> getItemBuyInfo(Map<String, Object> params) {
        return mHttpHelper.getItemBuyInfo(params);
    }

    /**
     * 立即下单获取微信支付参数
     *
     * @param params
     * @return
     */
    @Override
    public Flowable<BaseRseponse<WxPayBean>> getWxPayInfoOfBuyNow(Map<String, Object> params) {
        // Two methods yield WxPayBean: this one from buy-now params, and getWxPayInfoOfOrder from
        // an existing bill id. Both return the helper's result unchanged.
        return mHttpHelper.getWxPayInfoOfBuyNow(params);
    }

    /**
     * 获取微信支付参数
     *
     * @param billId
     * @return
     */
    @Override
    public Flowable<BaseRseponse<WxPayBean>> getWxPayInfoOfOrder(String billId) {
        return mHttpHelper.getWxPayInfoOfOrder(billId);
    }

    /**
     * 获取微信支付结果
     *
     * @param bill_id
     * @return
     */
    @Override
    public Flowable<BaseRseponse<WxPayResult>> getWxPayRexult(String bill_id) {
        // Querying the payment result is a separate request from getting pay parameters, so the
        // caller must keep the bill id to make it.
        return mHttpHelper.getWxPayRexult(bill_id);
    }

    /**
     * 获取特惠大卖场页面数据
     *
     * @return
     */
    @Override
    public Flowable<BaseRseponse<List<SpecialListBean>>> getSpecialList() {
        return mHttpHelper.getSpecialList();
    }

    @Override
    public void putNickName(String nickname) {
        // Writes through at once. DataManager holds no cached copy, so getNickName always reads
        // back through the preferences helper.
        mPreferencesHelper.putNickName(nickname);
    }

    @Override
    public String getNickName() {
        return mPreferencesHelper.getNickName();
    }

    @Override
    public void putAvatarlUrl(String url) {
        mPreferencesHelper.putAvatarlUrl(url);
    }

    @Override
    public String getAvatarUrl() {
        return mPreferencesHelper.getAvatarUrl();
    }

    @Override
    public void putLevel(int level) {
        mPreferencesHelper.putLevel(level);
    }

    @Override
    public int getLevel() {
        // Returns whatever int the preferences helper yields, including its own default when
        // putLevel was never called.
        return mPreferencesHelper.getLevel();
    }

    @Override
    public void putIntro(String intro) {
        mPreferencesHelper.putIntro(intro);
    }

    @Override
    public String getIntro() {
        return mPreferencesHelper.getIntro();
    }

    @Override
    public void putSex(String sex) {
        mPreferencesHelper.putSex(sex);
    }

    @Override
    public String getSex() {
        return mPreferencesHelper.getSex();
    }

    @Override
    public void putImagePath(String url) {
        mPreferencesHelper.putImagePath(url);
    }

    @Override
    public String getImagePath() {
        return mPreferencesHelper.getImagePath();
    }

    @Override
    public void putPhone(String phone) {
        mPreferencesHelper.putPhone(phone);
    }

    @Override
    public String getPhone() {
        return mPreferencesHelper.getPhone();
    }

    @Override
    public void putCookie(String cookie)
    {
        // The cookie is kept in the same preferences store as the profile fields. This class
        // neither parses nor validates it.
        mPreferencesHelper.putCookie(cookie);
    }

    @Override
    public String getCookie()
    {
        return mPreferencesHelper.getCookie();
    }

    @Override
    public void putFirstOpen(boolean firstOpen)
    {
        mPreferencesHelper.putFirstOpen(firstOpen);
    }

    @Override
    public boolean getFirstOpen()
    {
        // The value comes straight from the preferences helper, whose default applies before
        // putFirstOpen is ever called.
        return mPreferencesHelper.getFirstOpen();
    }

    @Override
    public void insertContent(String content) {
        // Search-history strings go straight to the DB helper. No trimming, empty-string or
        // duplicate check happens at this layer.
        mDbHelper.insertContent(content);
    }

    @Override
    public boolean queryContent(String content) {
        // Returns the DB helper's boolean as is. Pairing this with insertContent to avoid
        // duplicates is up to the caller.
        return mDbHelper.queryContent(content);
    }

    @Override
    public RealmResults<SeachSatateBean> queryContentAll() {
        // RealmResults come from Realm and are tied to the Realm instance and thread the DB helper
        // used, so they should be read on that thread.
        return mDbHelper.queryContentAll();
    }

    @Override
    public void deleteSearch(String content) {
        // Removes entries matching one string, while deleteSearchAll clears the whole content
        // history. Both are handled entirely by the DB helper.
        mDbHelper.deleteSearch(content);
    }

    @Override
    public void deleteSearchAll() {
        mDbHelper.deleteSearchAll();
    }

    @Override
    public void insertLocation(String location)
    {
        // Location history mirrors content history: insert, query one, list all, delete one and
        // delete all, each forwarded unchanged.
        mDbHelper.insertLocation(location);
    }

    @Override
    public boolean queryLocation(String location)
    {
        return mDbHelper.queryLocation(location);
    }

    @Override
    public RealmResults<SeachLocationBean> queryLocationAll()
    {
        return mDbHelper.queryLocationAll();
    }

    @Override
    public void deleteLocation(String location)
    {
        mDbHelper.deleteLocation(location);
    }

    @Override
    public void deleteLocationAll()
    {
        mDbHelper.deleteLocationAll();
    }

    @Override
    public void insertOrder(String key)
    {
        // Order history offers only insert, list all and clear all here. There is no per-entry
        // query or delete, unlike content and location.
        mDbHelper.insertOrder(key);
    }


    @Override
    public RealmResults<OrderSeachBean> queryOrderAll()
    {
        return mDbHelper.queryOrderAll();
    }

    @Override
    public void deleteOrderAll()
    {
        mDbHelper.deleteOrderAll();
    }

    @Override
    public void insertMerchant(String key)
    {
        // Merchant history has the same three operations as order history, each forwarded
        // unchanged to the DB helper.
        mDbHelper.insertMerchant(key);
    }


    @Override
    public RealmResults<MerchantSeachBean> queryMerchantAll()
    {
        return mDbHelper.queryMerchantAll();
    }

    @Override
    public void deleteMerchantAll()
    {
        // Clears every stored merchant key in one call. Any RealmResults already held from
        // queryMerchantAll are managed by Realm, not by this class.
        mDbHelper.deleteMerchantAll();
    }
}

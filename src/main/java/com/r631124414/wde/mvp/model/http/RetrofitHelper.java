/*
 * Implements HttpHelper by delegation: every method passes its arguments unchanged to the
 * APIServer method of the same name and returns that Flowable as is. The only state is the final
 * APIServer reference. Nothing here adds scheduling, retries, error mapping or unwrapping of
 * BaseRseponse, so any such behaviour comes from APIServer or from the subscriber. Dagger builds
 * the class through the @Inject constructor, which RetrofitHelper_Factory calls with an APIServer
 * taken from its provider.
 */
package com.r631124414.wde.mvp.model.http;

import com.r631124414.wde.mvp.model.bean.AttentionBean;
import com.r631124414.wde.mvp.model.bean.BannerAllBean;
import com.r631124414.wde.mvp.model.bean.BannerBean;
import com.r631124414.wde.mvp.model.bean.CollectBean;
import com.r631124414.wde.mvp.model.bean.ConfirmedBean;
import com.r631124414.wde.mvp.model.bean.FilterResultBean;
import com.r631124414.wde.mvp.model.bean.FiltrateAddBean;
import com.r631124414.wde.mvp.model.bean.FiltrateObjectBean;
import com.r631124414.wde.mvp.model.bean.HotKeyBean;
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.mvp.model.bean.NearItenBean;
import com.r631124414.wde.mvp.model.bean.NearTitleBean;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.mvp.model.bean.OrderDetailBean;
import com.r631124414.wde.mvp.model.bean.Orderlabel;
import com.r631124414.wde.mvp.model.bean.ReviewBean;
import com.r631124414.wde.mvp.model.bean.SpecialBean;
import com.r631124414.wde.mvp.model.bean.SpecialListBean;
import com.r631124414.wde.mvp.model.bean.TechnicianBean;
import com.r631124414.wde.mvp.model.bean.UpdateImagesBean;
import com.r631124414.wde.mvp.model.bean.UserBean;
import com.r631124414.wde.mvp.model.bean.UserInfoBean;
import com.r631124414.wde.mvp.model.bean.VersionBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.bean.WxPayResult;
import com.r631124414.wde.mvp.model.http.api.APIServer;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Adding an abstract method to HttpHelper requires a matching override here, or this class stops
 * compiling.
 */
public class RetrofitHelper implements HttpHelper {

    /**
     * Set once in the constructor and never reassigned. A null value is not checked, so it would
     * surface as a NullPointerException on the first delegated call.
     */
    private final APIServer mServer;

    @Inject
    public RetrofitHelper(APIServer server) {
        this.mServer = server;
    }


    @Override
    public Flowable<BaseRseponse<List<SpecialBean>>> getSpecialData(Map<String, Object> params) {
        // The map is passed by reference without copying or checks, so an empty map reaches
        // APIServer empty and a null one is not caught here.
        return this.mServer.getSpecialData(params);
    }

    @Override
    public Flowable<BaseRseponse<List<NearBean>>> getNearData(Map<String, Object> params) {
        return mServer.getNearData(params);
    }

    @Override
    public Flowable<BaseRseponse<List<OrderBean>>> getOrderListe(Map<String, Object> params) {
        return mServer.getOrderListe(params);
    }

    @Override
    public Flowable<BaseRseponse<UserBean>> login(Map<String, Object> map) {
        // Resolves to the same UserBean payload type as register below.
        return mServer.login(map);
    }

    @Override
    public Flowable<BaseRseponse<Object>> getCheckCode(Map<String, Object> map) {
        return mServer.getCheckCode(map);
    }

    @Override
    public Flowable<BaseRseponse<UserBean>> register(Map<String, Object> map) {
        return mServer.register(map);
    }

    @Override
    public Flowable<BaseRseponse<List<NearTitleBean>>> getNearTitle() {
        return mServer.getNearTitle();
    }

    @Override
    public Flowable<BaseRseponse<List<NearItenBean>>> getNearItem(Map<String, Object> map) {
        return mServer.getNearItem(map);
    }

    @Override
    public Flowable<BaseRseponse<Object>> getCheckCodePwd(String telephone, int type) {
        // Unlike getCheckCode's map, telephone and type go over as two arguments in the same
        // order.
        return mServer.getCheckCodePwd(telephone, type);
    }

    @Override
    public Flowable<BaseRseponse<Object>> checkCode(Map<String, Object> map) {
        return mServer.checkCode(map);
    }

    @Override
    public Flowable<BaseRseponse<Object>> changePwd(Map<String, Object> map) {
        return mServer.changePwd(map);
    }

    @Override
    public Flowable<BaseRseponse<Object>> logoOff() {
        return mServer.logoOff();
    }

    @Override
    public Flowable<BaseRseponse<UserInfoBean>> getUserInfo() {
        return mServer.getUserInfo();
    }

    @Override
    public Flowable<BaseRseponse<Object>> editUserInfo(Map<String, Object> map) {
        return mServer.editUserInfo(map);
    }

    @Override
    public Flowable<BaseRseponse<String>> updateImage(RequestBody file) {
        // A single RequestBody goes through with a String payload, whereas uploadFiles below takes
        // a MultipartBody and yields UpdateImagesBean.
        return mServer.updateImage(file);
    }

    @Override
    public Flowable<BaseRseponse<UpdateImagesBean>> uploadFiles(MultipartBody multipartBody) {
        return mServer.uploadFiles(multipartBody);
    }

    @Override
    public Flowable<BaseRseponse<List<CollectBean>>> getCollectItem(int page) {
        // The page value is not range-checked; zero or negative numbers go through as given.
        return mServer.getCollectItem(page);
    }

    @Override
    public Flowable<BaseRseponse<String>> unCollect(String id) {
        return mServer.unCollect(id);
    }

    @Override
    public Flowable<BaseRseponse<String>> putFeedBack(Map<String, Object> map) {
        return mServer.putFeedBack(map);
    }

    @Override
    public Flowable<BaseRseponse<OrderDetailBean>> getOrderDetail(Map<String, Object> map) {
        return mServer.getOrderDetail(map);
    }

    @Override
    public Flowable<BaseRseponse<List<TechnicianBean>>> getTechnician(String id) {
        return mServer.getTechnician(id);
    }

    @Override
    public Flowable<BaseRseponse<List<Orderlabel>>> getLabels() {
        return mServer.getLabels();
    }

    /**
     * 放评
     */
    @Override
    public Flowable<BaseRseponse<Object>> saveModal(Map<String, Object> modalModule) {
        // The interface declares this parameter with @QueryMap; this override adds no annotation
        // and forwards the map as is.
        return mServer.saveModal(modalModule);
    }

    /**
     * 删除订单
     */
    @Override
    public Flowable<BaseRseponse<Object>> rmOrder(String id) {
        // The order id goes through as a String with no empty or null check.
        return mServer.rmOrder(id);
    }

    /**
     * 取消订单
     */
    @Override
    public Flowable<BaseRseponse<Object>> cancelOrder(Map<String, Object> map) {
        return mServer.cancelOrder(map);
    }


    @Override
    public Flowable<BaseRseponse<List<NearItenBean>>> getSerachMerchant(Map<String, Object> map) {
        // Resolves to the same NearItenBean list type as getNearItem.
        return mServer.getSerachMerchant(map);
    }

    @Override
    public Flowable<BaseRseponse<List<NearBean>>> getSerachItem(Map<String, Object> map) {
        return mServer.getSerachItem(map);
    }

    @Override
    public Flowable<BaseRseponse<Object>> changeLoginPhone(Map<String, Object> map) {
        return mServer.changeLoginPhone(map);
    }

    @Override
    public Flowable<BaseRseponse<FiltrateObjectBean>> getObjectList() {
        return mServer.getObjectList();
    }

    @Override
    public Flowable<BaseRseponse<FiltrateAddBean>> getAddList() {
        return mServer.getAddList();
    }

    @Override
    public Flowable<BaseRseponse<List<BannerBean>>> getBanner(String type) {
        // The type String is forwarded without validation.
        return mServer.getBanner(type);
    }

    /**
     * 获取分类
     */
    @Override
    public Flowable<BaseRseponse<List<BannerAllBean>>> getBannerAll() {
        return mServer.getBannerAll();
    }

    @Override
    public Flowable<BaseRseponse<List<FilterResultBean>>> goodsList(Map<String, Object> map) {
        return mServer.goodsList(map);
    }

    @Override
    public Flowable<BaseRseponse<List<HotKeyBean>>> getHotKey() {
        return mServer.getHotKey();
    }

    @Override
    public Flowable<BaseRseponse<Object>> unFollowsItem(String shop_id) {
        return mServer.unFollowsItem(shop_id);
    }

    @Override
    public Flowable<BaseRseponse<List<AttentionBean>>> getMyFallows(int page) {
        return mServer.getMyFallows(page);
    }

    @Override
    public Flowable<BaseRseponse<List<ReviewBean>>> getReview(int page) {
        return mServer.getReview(page);
    }

    @Override
    public Flowable<BaseRseponse<VersionBean>> fetchVersionInfo(String no) {
        // The no argument is forwarded as a String, without parsing.
        return mServer.fetchVersionInfo(no);
    }

    @Override
    public Flowable<BaseRseponse<ConfirmedBean>> getItemBuyInfo(Map<String, Object> map) {
        return mServer.getItemBuyInfo(map);
    }

    @Override
    public Flowable<BaseRseponse<WxPayBean>> getWxPayInfoOfBuyNow(Map<String, Object> map) {
        // Takes a parameter map, whereas getWxPayInfoOfOrder takes a single bill id; both resolve
        // to WxPayBean.
        return mServer.getWxPayInfoOfBuyNow(map);
    }

    @Override
    public Flowable<BaseRseponse<WxPayBean>> getWxPayInfoOfOrder(String billId) {
        // The parameter is named billId here and bill_id in HttpHelper; the name has no effect on
        // the call.
        return mServer.getWxPayInfoOfOrder(billId);
    }

    @Override
    public Flowable<BaseRseponse<WxPayResult>> getWxPayRexult(String bill_id) {
        // Takes a bill id String, like getWxPayInfoOfOrder, but resolves to WxPayResult.
        return mServer.getWxPayRexult(bill_id);
    }

    /**
     * 获取专题列表
     */
    @Override
    public Flowable<BaseRseponse<List<SpecialListBean>>> getSpecialList() {
        // Forwards with no arguments and returns the APIServer Flowable unchanged, as the other
        // methods here do.
        return mServer.getSpecialList();
    }

}

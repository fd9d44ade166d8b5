/*
 * Declares the client's network operations as one contract. Every method returns a Flowable of
 * BaseRseponse wrapping the payload type, which is a single bean, a List of beans, a String or a
 * bare Object. Inputs come as a String-to-Object parameter map, an int page, a String id or a
 * request body. RetrofitHelper implements each method by passing the same arguments to APIServer.
 * Two signatures carry Retrofit annotations here: @GET on getBannerAll and @QueryMap on saveModal;
 * the rest are plain declarations.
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
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Where the payload is Object, the declared type gives callers no typed data beyond the
 * BaseRseponse envelope.
 */
public interface HttpHelper {

    /**
     * @return UserBean
     */
    Flowable<BaseRseponse<UserBean>> login(Map<String, Object> map);

    /**
     * @return Object
     */
    Flowable<BaseRseponse<Object>> getCheckCode(Map<String, Object> map);

    /**
     * @return UserBean
     */
    Flowable<BaseRseponse<UserBean>> register(Map<String, Object> map);

    /**
     * @return 获取首页title
     */
    Flowable<BaseRseponse<List<NearTitleBean>>> getNearTitle();

    /**
     * @return 获取首页itemlist
     */
    Flowable<BaseRseponse<List<NearItenBean>>> getNearItem(Map<String, Object> map);

    /**
     * @param type 验证码类型
     * @return object
     */
    Flowable<BaseRseponse<Object>> getCheckCodePwd(String telephone, int type);

    /**
     * @return object
     */
    Flowable<BaseRseponse<Object>> checkCode(Map<String, Object> map);

    /**
     * @return object
     */
    Flowable<BaseRseponse<Object>> changePwd(Map<String, Object> map);

    /**
     * @return logoff
     */
    Flowable<BaseRseponse<Object>> logoOff();

    /**
     * @return 获取用户信息
     */
    Flowable<BaseRseponse<UserInfoBean>> getUserInfo();

    /**
     * @return 编辑用户信息
     */
    Flowable<BaseRseponse<Object>> editUserInfo(Map<String, Object> map);

    /**
     * @return string
     */
    Flowable<BaseRseponse<String>> updateImage(RequestBody file);

    /**
     * @return UpdateImagesBean
     */
    Flowable<BaseRseponse<UpdateImagesBean>> uploadFiles(MultipartBody multipartBody);

    /**
     * @return CollectBean
     */
    Flowable<BaseRseponse<List<CollectBean>>> getCollectItem(int page);

    /**
     * Takes the id as a String and resolves to a String payload, unlike rmOrder and unFollowsItem,
     * whose payload is Object.
     */
    Flowable<BaseRseponse<String>> unCollect(String id);

    /**
     * @return str
     */
    Flowable<BaseRseponse<String>> putFeedBack(Map<String, Object> map);

    /**
     * @return bean
     */
    Flowable<BaseRseponse<OrderDetailBean>> getOrderDetail(Map<String, Object> map);

    /**
     * The params map is opaque at this level; the caller chooses the keys, and RetrofitHelper
     * forwards the map unchanged.
     */
    Flowable<BaseRseponse<List<SpecialBean>>> getSpecialData(Map<String, Object> params);

    /**
     * Resolves to a List of NearBean, the same element type that getSerachItem returns.
     */
    Flowable<BaseRseponse<List<NearBean>>> getNearData(Map<String, Object> params);

    /**
     * Has no separate page argument, unlike getCollectItem, so the map is the only input.
     */
    Flowable<BaseRseponse<List<OrderBean>>> getOrderListe(Map<String, Object> params);

    /**
     * Takes one String id yet resolves to a List of TechnicianBean.
     */
    Flowable<BaseRseponse<List<TechnicianBean>>> getTechnician(String id);

    /**
     * Takes no arguments and resolves to a List of Orderlabel.
     */
    Flowable<BaseRseponse<List<Orderlabel>>> getLabels();

    /**
     * 放评
     */
    Flowable<BaseRseponse<Object>> saveModal(@QueryMap Map<String, Object> modalModule);

    /**
     * 删除订单
     */

    Flowable<BaseRseponse<Object>> rmOrder(String id);

    /**
     * 取消订单
     */
    Flowable<BaseRseponse<Object>> cancelOrder(Map<String, Object> map);

    /**
     * 获取搜索店铺列表
     */
    Flowable<BaseRseponse<List<NearItenBean>>> getSerachMerchant(Map<String, Object> map);

    /*
     * 获取搜索项目列表
     */
    Flowable<BaseRseponse<List<NearBean>>> getSerachItem(Map<String, Object> map);

    /*
     * 修改登录手机号
     */
    Flowable<BaseRseponse<Object>> changeLoginPhone(Map<String, Object> map);

    /**
     * 获取筛选列表
     */
    Flowable<BaseRseponse<FiltrateObjectBean>> getObjectList();

    /**
     * Takes no arguments and, like getObjectList, resolves to a single bean rather than a List.
     */
    Flowable<BaseRseponse<FiltrateAddBean>> getAddList();

    /**
     * The type selector is a String, passed as given; getBannerAll, by contrast, takes no
     * selector.
     */
    Flowable<BaseRseponse<List<BannerBean>>> getBanner(String type);

    /**
     * 获取分类
     */
    @GET("app/special/banner_all?_f=2")
    Flowable<BaseRseponse<List<BannerAllBean>>> getBannerAll();

    /**
     * Resolves to a List of FilterResultBean; all inputs go through the map.
     */
    Flowable<BaseRseponse<List<FilterResultBean>>> goodsList(Map<String, Object> map);

    /**
     * Takes no arguments and resolves to a List of HotKeyBean.
     */
    Flowable<BaseRseponse<List<HotKeyBean>>> getHotKey();

    /**
     * Takes the shop id as a String and resolves to an Object payload.
     */
    Flowable<BaseRseponse<Object>> unFollowsItem(String shop_id);

    /**
     * Paged by an int page, as getCollectItem and getReview are; this contract enforces no range
     * on it.
     */
    Flowable<BaseRseponse<List<AttentionBean>>> getMyFallows(int page);

    /**
     * Same paging shape as getMyFallows, resolving to a List of ReviewBean.
     */
    Flowable<BaseRseponse<List<ReviewBean>>> getReview(int page);

    // 更新版本
    Flowable<BaseRseponse<VersionBean>> fetchVersionInfo(String no);

    // 获取项目购买确认信息
    Flowable<BaseRseponse<ConfirmedBean>> getItemBuyInfo(Map<String, Object> map);

    // 接口--获取微信预支付ID(立即购买)
    Flowable<BaseRseponse<WxPayBean>> getWxPayInfoOfBuyNow(Map<String, Object> map);

    // 接口--获取微信预支付ID(普通支付)
    Flowable<BaseRseponse<WxPayBean>> getWxPayInfoOfOrder(String bill_id);

    // 接口--获取微信支付结果
    Flowable<BaseRseponse<WxPayResult>> getWxPayRexult(String bill_id);

    /**
     * 获取专题列表
     *
     * @return 专题列表
     */
    Flowable<BaseRseponse<List<SpecialListBean>>> getSpecialList();
}

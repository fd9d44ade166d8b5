/*
 * Declares the app's REST endpoints as a Retrofit service interface, plus the host strings the
 * rest of the app builds URLs from. Each method maps to one HTTP call and returns a Flowable of
 * BaseRseponse wrapping the typed payload, so callers get the server's envelope and unwrap the
 * data themselves. Form posts pass their fields through a String-to-Object map or single @Field
 * values, while reads put filters into @Query or @QueryMap parameters, with paging sent as the "p"
 * query value.
 */
package com.r631124414.wde.mvp.model.http.api;

import com.r631124414.wde.mvp.model.bean.AttentionBean;
import com.r631124414.wde.mvp.model.bean.BannerAllBean;
import com.r631124414.wde.mvp.model.bean.BannerBean;
import com.r631124414.wde.mvp.model.bean.CityBean;
import com.r631124414.wde.mvp.model.bean.CollectBean;
import com.r631124414.wde.mvp.model.bean.ConfirmedBean;
import com.r631124414.wde.mvp.model.bean.FilterResultBean;
import com.r631124414.wde.mvp.model.bean.FiltrateAddBean;
import com.r631124414.wde.mvp.model.bean.FiltrateObjectBean;
import com.r631124414.wde.mvp.model.bean.HotKeyBean;
import com.r631124414.wde.mvp.model.bean.MyNoteBean;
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface APIServer {
    /**
     * Interface fields are implicitly static final, but this one comes from a method call, so it
     * is read once when the interface is initialized rather than inlined. The "wde.host" system
     * property must therefore be set before first use, or the default applies. It ends with "/",
     * which Retrofit requires of any base URL.
     */
    String HOST = System.getProperty("wde.host", "https://app.sample-service.example/");
    /**
     * Same value as HOST, so image URLs follow the same property override.
     */
    String IMG_HOST = HOST;
    /**
     * Plain concatenation that relies on HOST ending with "/": with the default it gives HOST
     * followed by "h5/#/". Everything after "#" is a client-side route, so the web server sees
     * only the "h5/" path.
     */
    String HTML_HOST = HOST + "h5/#/";
    /**
     * Has no leading slash, so HTML_HOST + AGREEMENT becomes HOST + "h5/#/inform?token=agreement",
     * a single route under the hash.
     */
    String AGREEMENT = "inform?token=agreement";


    /**
     * @param no 版本号
     */
    @GET("/app/login/checkUpdate?_f=2")
    Flowable<BaseRseponse<VersionBean>> fetchVersionInfo(@Query("no") String no);


    //获取规格
    @GET("app/order/getData?_f=2")
    Flowable<BaseRseponse<List<Orderlabel>>> getLabels();


    //获取技术员
    @GET("app/order/technician?_f=2")
    Flowable<BaseRseponse<List<TechnicianBean>>> getTechnician(@Query("order_info_id") String orderId);

    //提交弹窗数据
    @FormUrlEncoded
    @POST("app/order/saveModal?_f=2")
    Flowable<BaseRseponse<Object>> saveModal(@FieldMap Map<String, Object> params);

    //upload file single file
    @Multipart
    @POST("services/uploader/uploadImg?_f=2")
    Flowable<BaseRseponse<String>> updateImage(@Part("_file_\"; filename=\"android.png\"") RequestBody file);

    //upload images
    @POST("/services/uploader/uploadImgs?_f=2")
    Flowable<BaseRseponse<UpdateImagesBean>> uploadFiles(@Body MultipartBody body);

    //登陆接口
    @FormUrlEncoded
    @POST("app/login/login?_f=2")
    Flowable<BaseRseponse<UserBean>> login(@FieldMap Map<String, Object> params);

    //注册接口
    @FormUrlEncoded
    @POST("app/login/register?_f=2")
    Flowable<BaseRseponse<UserBean>> register(@FieldMap Map<String, Object> params);

    //获取验证码
    @FormUrlEncoded
    @POST("app/login/getCheckCode?_f=2")
    Flowable<BaseRseponse<Object>> getCheckCode(@FieldMap Map<String, Object> params);

    //获取验证码-修改密码
    @FormUrlEncoded
    @POST("app/login/getCheckCodePwd?_f=2")
    Flowable<BaseRseponse<Object>> getCheckCodePwd(@Field("telephone") String phone,
                                                   @Field("t") int type);

    //去服务端验证验证码是否正确
    @FormUrlEncoded
    @POST("app/login/checkCode?_f=2")
    Flowable<BaseRseponse<Object>> checkCode(@FieldMap Map<String, Object> params);

    //修改密码
    @FormUrlEncoded
    @POST("app/login/edit?_f=2")
    Flowable<BaseRseponse<Object>> changePwd(@FieldMap Map<String, Object> params);

    //获取用户信息
    @GET("app/my/my_info_get?_f=2")
    Flowable<BaseRseponse<UserInfoBean>> getUserInfo();

    //编辑用户信息
    @FormUrlEncoded
    @POST("app/my/my_info_edit?_f=2")
    Flowable<BaseRseponse<Object>> editUserInfo(@FieldMap Map<String, Object> params);

    //logoOff
    @GET("app/login/logoff")
    Flowable<BaseRseponse<Object>> logoOff();

    //修改手机号码
    @FormUrlEncoded
    @POST("app/my/changeLoginPhone?_f=2")
    Flowable<BaseRseponse<Object>> changeLoginPhone(@FieldMap Map<String, Object> params);

    //提交反馈
    @FormUrlEncoded
    @POST("app/my/my_feedback?_f=2")
    Flowable<BaseRseponse<String>> putFeedBack(@FieldMap Map<String, Object> params);

    //获取常用搜索词
    @GET("app/Item_info/key_words?_f=2")
    Flowable<BaseRseponse<List<HotKeyBean>>> getHotKey();

    //取消关注商品
    @GET("app/my/un_items?_f=2")
    Flowable<BaseRseponse<String>> unCollect(@Query("id") String id);

    //获取关注商品
    @GET("app/my/items?_f=2")
    Flowable<BaseRseponse<List<CollectBean>>> getCollectItem(@Query("p") int page);


    //获取轮播图
    @GET("app/special/banner?_f=2")
    Flowable<BaseRseponse<List<BannerBean>>> getBanner(@Query("type") String type);

    //获取轮播图_all
    @GET("app/special/banner_all?_f=2")
    Flowable<BaseRseponse<List<BannerAllBean>>> getBannerAll();

    //获取我关注的商家
    @GET("app/my/my_follows?_f=2")
    Flowable<BaseRseponse<List<AttentionBean>>> getMyFallows(@Query("p") int page);

    //取消关注商家
    @GET("app/Shop/follow_off?_f=2")
    Flowable<BaseRseponse<Object>> unFollowsItem(@Query("shop_id") String id);

    //获取同城
    @GET("api/city/getMsg?_f=2")
    Flowable<BaseRseponse<List<CityBean>>> getCity();

    //获取我的评论
    @GET("app/my/my_note?_f=2")
    Flowable<BaseRseponse<List<MyNoteBean>>> getNote();

    //获取更多 评论
    @GET("app/my/more_note?_f=2")
    Flowable<BaseRseponse<List<ReviewBean>>> getReview(@Query("p") int page);

    //购买商品获取信息
    @GET("app/Item_info/getItemBuyInfo?_f=2")
    Flowable<BaseRseponse<ConfirmedBean>> getItemBuyInfo(@QueryMap Map<String, Object> map);

    //微信获取支付信息(从“已确认订单”页面直接支付)
    @FormUrlEncoded
    @POST("app/Item_info/getWxPayInfoOfBuyNow?_f=2")
    Flowable<BaseRseponse<WxPayBean>> getWxPayInfoOfBuyNow(@FieldMap Map<String, Object> params);

    //微信获取支付信息(从“订单”页面进入支付)
    @FormUrlEncoded
    @POST("/app/item_info/getWxPayInfoOfOrder?_f=2")
    Flowable<BaseRseponse<WxPayBean>> getWxPayInfoOfOrder(@Field("billId") String billId);

    //微信验证支付结果
    @GET("/app/Item_info/check_order?_f=2")
    Flowable<BaseRseponse<WxPayResult>> getWxPayRexult(@Query("bill_id") String billId);

    //获取订单详情
    @GET("app/order/getOrderDetail?_f=2")
    Flowable<BaseRseponse<OrderDetailBean>> getOrderDetail(@QueryMap Map<String, Object> params);

    //获取订单列表
    @GET("app/order/orderList?_f=2")
    Flowable<BaseRseponse<List<OrderBean>>> getOrderListe(@QueryMap Map<String, Object> params);

    //取消订单
    @FormUrlEncoded
    @POST("app/order/cancelOrder?_f=2")
    Flowable<BaseRseponse<Object>> cancelOrder(@FieldMap Map<String, Object> params);

    //删除订单
    @GET("app/order/rmOrder?_f=2")
    Flowable<BaseRseponse<Object>> rmOrder(@Query("id") String id);

    //获取我指定商品
    @GET("api/special/item_near?_f=2")
    Flowable<BaseRseponse<List<NearBean>>> getNearData(@QueryMap Map<String, Object> map);

    //获取我指定商品Item
    @GET("app/order/item_near?_f=2")
    Flowable<BaseRseponse<List<NearItenBean>>> getNearItem(@QueryMap Map<String, Object> map);

    //获取我指定Title
    @GET("app/order/category?_f=2")
    Flowable<BaseRseponse<List<NearTitleBean>>> getNearTitle();

    //搜索-商家
    @GET("app/search/for_shop?_f=2")
    Flowable<BaseRseponse<List<NearItenBean>>> getSerachMerchant(@QueryMap Map<String, Object> map);

    //搜索-商品
    @GET("app/search/for_item?_f=2")
    Flowable<BaseRseponse<List<NearBean>>> getSerachItem(@QueryMap Map<String, Object> map);

    //获取专题
    @GET("app/Special/special_item?_f=2")
    Flowable<BaseRseponse<List<SpecialBean>>> getSpecialData(@QueryMap Map<String, Object> map);

    //获取特产
    @GET("/app/album/dataList?_f=2")
    Flowable<BaseRseponse<List<SpecialListBean>>> getSpecialList();

    //获取传单
    @GET("/app/Item_list/goodsList?_f=2")
    Flowable<BaseRseponse<List<FilterResultBean>>> goodsList(@QueryMap Map<String, Object> map);

    //获取传单分类
    @GET("app/Item_list/dataList?_f=2")
    Flowable<BaseRseponse<FiltrateObjectBean>> getObjectList();

    //获取传单分类AddList
    @GET("/app/Item_list/getData?_f=2")
    Flowable<BaseRseponse<FiltrateAddBean>> getAddList();


}

/*
 * Declares the driver app's HTTP endpoints as a Retrofit service interface, which Retrofit turns
 * into a working client at runtime. Every method is a POST whose URL is API_BASE_URL plus a fixed
 * path. All methods except upload_image send their map entries as form-encoded fields;
 * upload_image sends each RequestBody as one multipart part. Each call returns an RxJava
 * Observable of ApiResultBean wrapping a model type, and list endpoints wrap that type in
 * ListResult. This only works if the Retrofit builder has an RxJava2 call adapter and a converter
 * that can parse responses into ApiResultBean. No request is sent until the returned Observable is
 * subscribed.
 */
package com.dalbenix.base.net;

import com.dalbenix.base.model.base.ListResult;
import com.dalbenix.base.model.base.UploadImageInfo;
import com.dalbenix.base.model.order.OrderInfo;
import com.dalbenix.base.model.order.OrderInfoResult;
import com.dalbenix.base.model.user.AboutInfo;
import com.dalbenix.base.model.user.HelpInfo;
import com.dalbenix.base.model.user.LicenseInfo;
import com.dalbenix.base.model.user.PushMessageInfo;
import com.dalbenix.base.model.user.ReimbursementInfo;
import com.dalbenix.base.model.user.ReimbursementInfoResult;
import com.dalbenix.base.model.user.ReimbursementInit;
import com.dalbenix.base.model.user.SystemMessageInfo;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.model.user.ValidateCodeInfo;
import com.dalbenix.base.model.user.VersionInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 所有接口集合
 */
public interface Api {

    String API_HTTP_PREFIX = "https://";

    String API_BASE_URL = API_HTTP_PREFIX + "service.example/api/driver/";

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST(API_BASE_URL + "sendcode")
    Observable<ApiResultBean<ValidateCodeInfo>> sendValidateCode(@FieldMap Map<String, String> params);


    /**
     * 登录
     */
    @FormUrlEncoded
    @POST(API_BASE_URL + "login")
    Observable<ApiResultBean<UserInfo>> login(@FieldMap Map<String, String> params);
    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST(API_BASE_URL + "login_code")
    Observable<ApiResultBean<UserInfo>> login_code(@FieldMap Map<String, String> params);


    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST(API_BASE_URL + "retrieve_pwd")
    Observable<ApiResultBean<UserInfo>> retrieve_pwd(@FieldMap Map<String, String> params);

    /**
     * 获取司机用户信息
     */
    @FormUrlEncoded
    @POST(API_BASE_URL + "get_siji_userinfo")
    Observable<ApiResultBean<UserInfo>> get_siji_userinfo(@FieldMap Map<String, String> params);


    /**
     * 上传图片
     */
    @Multipart
    @POST(API_BASE_URL + "upload_image")
    Observable<ApiResultBean<UploadImageInfo>> upload_image(@PartMap Map<String, RequestBody> params);


    /**
     * 修改手机号
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "update_mobile")
    Observable<ApiResultBean<UserInfo>> update_mobile(@FieldMap Map<String, String> params);


    /**
     * 修改密码
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "update_pwd")
    Observable<ApiResultBean<UserInfo>> update_pwd(@FieldMap Map<String, String> params);


    /**
     * 检查更新
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "update_version")
    Observable<ApiResultBean<VersionInfo>> update_version(@FieldMap Map<String, String> params);


    /**
     * 关于我们
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "about")
    Observable<ApiResultBean<AboutInfo>> about(@FieldMap Map<String, String> params);


    /**
     * 订单列表
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "order_shebei_list")
    Observable<ApiResultBean<ListResult<OrderInfo>>> order_shebei_list(@FieldMap Map<String, String> params);


    /**
     * 入场接单
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "ruchang_jiedan")
    Observable<ApiResultBean<OrderInfo>> ruchang_jiedan(@FieldMap Map<String, String> params);


    /**
     * 入场完成
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "ruchang_wancheng")
    Observable<ApiResultBean<OrderInfo>> ruchang_wancheng(@FieldMap Map<String, String> params);


    /**
     * 出厂接单
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "chuchang_jiedan")
    Observable<ApiResultBean<OrderInfo>> chuchang_jiedan(@FieldMap Map<String, String> params);


    /**
     * 出厂完成
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "chuchang_wancheng")
    Observable<ApiResultBean<OrderInfo>> chuchang_wancheng(@FieldMap Map<String, String> params);


    /**
     * 报销申请初始化
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "initiali_baoxiao")
    Observable<ApiResultBean<ReimbursementInit>> initiali_baoxiao(@FieldMap Map<String, String> params);


    /**
     * 添加报销申请
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "add_baoxiao")
    Observable<ApiResultBean<ReimbursementInfo>> add_baoxiao(@FieldMap Map<String, String> params);


    /**
     * 获取报销申请列表
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "baoxiao_list")
    Observable<ApiResultBean<ListResult<ReimbursementInfo>>> baoxiao_list(@FieldMap Map<String, String> params);


    /**
     * 修改报销申请
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "update_baoxiao")
    Observable<ApiResultBean<ReimbursementInfo>> update_baoxiao(@FieldMap Map<String, String> params);


    /**
     * 获取报销申请
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "get_baoxiao")
    Observable<ApiResultBean<ReimbursementInfoResult>> get_baoxiao(@FieldMap Map<String, String> params);


    /**
     * 申请休息
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "shenqing_xiuxi")
    Observable<ApiResultBean<UserInfo>> shenqing_xiuxi(@FieldMap Map<String, String> params);


    /**
     * 申请上班
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "shenqing_shangban")
    Observable<ApiResultBean<UserInfo>> shenqing_shangban(@FieldMap Map<String, String> params);


    /**
     * 帮助
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "bangzhu_list")
    Observable<ApiResultBean<ListResult<HelpInfo>>> bangzhu_list(@FieldMap Map<String, String> params);

    /**
     * 公告
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "gonggao_list")
    Observable<ApiResultBean<ListResult<SystemMessageInfo>>> gonggao_list(@FieldMap Map<String, String> params);


    /**
     * 推送消息列表
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "jpush_list")
    Observable<ApiResultBean<ListResult<PushMessageInfo>>> jpush_list(@FieldMap Map<String, String> params);


    /**
     * 阅读推送信息
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "jpush_reading")
    Observable<ApiResultBean<PushMessageInfo>> jpush_reading(@FieldMap Map<String, String> params);

    /**
     * 订单详情（入厂+出厂）
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "get_ruchu_detil")
    Observable<ApiResultBean<OrderInfoResult>> get_ruchu_detil(@FieldMap Map<String, String> params);


    /**
     * 证照列表
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "zhengzhao_list")
    Observable<ApiResultBean<ListResult<LicenseInfo>>> zhengzhao_list(@FieldMap Map<String, String> params);

    /**
     * 证照详情
     */

    @FormUrlEncoded
    @POST(API_BASE_URL + "zhengzhao_details")
    Observable<ApiResultBean<LicenseInfo>> zhengzhao_details(@FieldMap Map<String, String> params);


}

/*
 * Turns each request into a form map, hands it to the matching Api method and subscribes through
 * execute, returning the Disposable so the caller can stop the callbacks. params reads the stored
 * user from BaseApplication on every call, so a token saved or cleared by setUserInfo applies to
 * the next request without rebuilding this object. execute subscribes on the io scheduler and adds
 * no observeOn, so the listener runs on whatever thread the observable delivers on. update_baoxiao
 * is the one method that adds a field to the map after it is built.
 */
package com.dalbenix.base.net;

import android.text.TextUtils;

import com.dalbenix.base.model.base.ListResult;
import com.dalbenix.base.model.order.OrderInfo;
import com.dalbenix.base.model.order.OrderInfoResult;
import com.dalbenix.base.model.user.AboutInfo;
import com.dalbenix.base.model.user.HelpInfo;
import com.dalbenix.base.model.user.LicenseInfo;
import com.dalbenix.base.model.user.ReimbursementInfo;
import com.dalbenix.base.model.user.ReimbursementInfoResult;
import com.dalbenix.base.model.user.ReimbursementInit;
import com.dalbenix.base.model.user.ReimbursementSubmitInfo;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.model.user.ValidateCodeInfo;
import com.dalbenix.base.model.user.VersionInfo;
import com.dalbenix.base.ui.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One method per call of {@link Api}: the values become form fields, the logged-in user's token is
 * added, and the answer goes to the listener: code 1 to onSuccess with its data, any other code and
 * any network failure to onError.
 */
public class ApiRequest {
    /**
     * Code handed to onError when the observable fails with a throwable instead of delivering an
     * envelope; the throwable itself is not passed on.
     */
    public static final int CODE_NETWORK_ERROR = -1;

    /**
     * Taken once when this object is built; every request method below goes through it.
     */
    private final Api api = ApiClient.getApi();

    /**
     * Builds a new mutable map from alternating keys and values, with the token put first, so a
     * later pair using the key token would replace it. Each key must be a String or the cast
     * throws, and each value becomes String.valueOf(value). Example: with a stored token t,
     * params("page", 2, "keyword", null) gives {token=t, page=2}; the null keyword is left out,
     * not sent as the text null.
     */
    private static Map<String, String> params(Object... keyValues) {
        Map<String, String> params = new HashMap<>();
        UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
        // With no stored user, or one whose token is empty, the form goes without a token field.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
            params.put("token", userInfo.getToken());
        }
        // Stepping by two while i + 1 is in range drops a trailing key that has no value, so three
        // arguments yield one pair.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                params.put((String) keyValues[i], String.valueOf(keyValues[i + 1]));
            }
        }
        return params;
    }

    private static Map<String, String> params(ReimbursementSubmitInfo info) {
        // Each getter that returns null leaves its field out of the form; the result is a fresh
        // map, which update_baoxiao then extends.
        return params("baoxiao_type", info.getBaoxiao_type(), "jiayouliang", info.getJiayouliang(),
                "gonglishu", info.getGonglishu(), "che_id", info.getChe_id(), "amount", info.getAmount(),
                "remarks", info.getRemarks(), "apply_time", info.getApply_time());
    }

    /**
     * Code 1 hands result.getData() to onSuccess even when that data is null; any other code goes
     * to onError with the server's msg. A thrown error becomes CODE_NETWORK_ERROR with a fixed
     * message. The returned Disposable must be disposed to keep a late answer from reaching a
     * listener no longer wanted; BaseViewModel.addDisposable collects it for that.
     */
    private static <T> Disposable execute(Observable<ApiResultBean<T>> observable, ApiRequestListener<T> listener) {
        return observable.subscribeOn(Schedulers.io()).subscribe(result -> {
            if (result.getCode() == ApiResultBean.CODE_SUCCESS) {
                listener.onSuccess(result.getData());
            } else {
                listener.onError(result.getCode(), result.getMsg());
            }
        }, throwable -> listener.onError(CODE_NETWORK_ERROR, "网络请求失败，请稍后重试"));
    }

    /**
     * Read at call time; when no id is known the value is null and params leaves registration_id
     * out of the login form.
     */
    private static String registrationId() {
        return BaseApplication.getInstance().getRegistrationID();
    }

    public Disposable sendValidateCode(ApiRequestListener<ValidateCodeInfo> listener, int type, String mobile) {
        return execute(api.sendValidateCode(params("mobile", mobile, "type", type)), listener);
    }

    /**
     * The password comes from userInfo.getLogin_pwd(); as with every call, a token is also sent if
     * a user is already stored.
     */
    public Disposable login(ApiRequestListener<UserInfo> listener, UserInfo userInfo) {
        return execute(api.login(params("user_mobile", userInfo.getUser_mobile(), "login_pwd", userInfo.getLogin_pwd(),
                "registration_id", registrationId())), listener);
    }

    public Disposable login_code(ApiRequestListener<UserInfo> listener, UserInfo userInfo, String code) {
        return execute(api.login_code(params("user_mobile", userInfo.getUser_mobile(), "code", code,
                "registration_id", registrationId())), listener);
    }

    public Disposable retrieve_pwd(ApiRequestListener<UserInfo> listener, UserInfo userInfo, String code) {
        return execute(api.retrieve_pwd(params("user_mobile", userInfo.getUser_mobile(), "login_pwd", userInfo.getLogin_pwd(),
                "code", code)), listener);
    }

    public Disposable update_pwd(ApiRequestListener<UserInfo> listener, String login_pwd, String code) {
        return execute(api.update_pwd(params("login_pwd", login_pwd, "code", code)), listener);
    }

    public Disposable get_siji_userinfo(ApiRequestListener<UserInfo> listener) {
        return execute(api.get_siji_userinfo(params()), listener);
    }

    public Disposable shenqing_xiuxi(ApiRequestListener<UserInfo> listener) {
        return execute(api.shenqing_xiuxi(params()), listener);
    }

    public Disposable shenqing_shangban(ApiRequestListener<UserInfo> listener) {
        return execute(api.shenqing_shangban(params()), listener);
    }

    public Disposable update_mobile(ApiRequestListener<UserInfo> listener, String mobile, String code) {
        return execute(api.update_mobile(params("mobile", mobile, "code", code)), listener);
    }

    public Disposable bangzhu_list(ApiRequestListener<ListResult<HelpInfo>> listener, int page) {
        return execute(api.bangzhu_list(params("page", page)), listener);
    }

    public Disposable about(ApiRequestListener<AboutInfo> listener) {
        return execute(api.about(params()), listener);
    }

    public Disposable zhengzhao_list(ApiRequestListener<ListResult<LicenseInfo>> listener, int page) {
        return execute(api.zhengzhao_list(params("page", page)), listener);
    }

    public Disposable zhengzhao_details(ApiRequestListener<LicenseInfo> listener, String zid) {
        return execute(api.zhengzhao_details(params("zid", zid)), listener);
    }

    public Disposable update_version(ApiRequestListener<VersionInfo> listener, String version) {
        return execute(api.update_version(params("version", version)), listener);
    }

    /**
     * keyword may be null, in which case only state_type, page and any token are sent.
     */
    public Disposable order_shebei_list(ApiRequestListener<ListResult<OrderInfo>> listener, int state_type, String keyword, int page) {
        return execute(api.order_shebei_list(params("state_type", state_type, "keyword", keyword, "page", page)), listener);
    }

    public Disposable get_ruchu_detil(ApiRequestListener<OrderInfoResult> listener, String ruchu_id, int opera_type) {
        return execute(api.get_ruchu_detil(params("ruchu_id", ruchu_id, "opera_type", opera_type)), listener);
    }

    public Disposable ruchang_jiedan(ApiRequestListener<OrderInfo> listener, String ruchu_id, String order_id) {
        return execute(api.ruchang_jiedan(params("ruchu_id", ruchu_id, "order_id", order_id)), listener);
    }

    public Disposable ruchang_wancheng(ApiRequestListener<OrderInfo> listener, String ruchu_id, String order_id) {
        return execute(api.ruchang_wancheng(params("ruchu_id", ruchu_id, "order_id", order_id)), listener);
    }

    public Disposable chuchang_jiedan(ApiRequestListener<OrderInfo> listener, String ruchu_id, String order_id) {
        return execute(api.chuchang_jiedan(params("ruchu_id", ruchu_id, "order_id", order_id)), listener);
    }

    public Disposable chuchang_wancheng(ApiRequestListener<OrderInfo> listener, String ruchu_id, String order_id) {
        return execute(api.chuchang_wancheng(params("ruchu_id", ruchu_id, "order_id", order_id)), listener);
    }

    public Disposable initiali_baoxiao(ApiRequestListener<ReimbursementInit> listener) {
        return execute(api.initiali_baoxiao(params()), listener);
    }

    public Disposable baoxiao_list(ApiRequestListener<ListResult<ReimbursementInfo>> listener, int state_type, int page) {
        return execute(api.baoxiao_list(params("state_type", state_type, "page", page)), listener);
    }

    public Disposable add_baoxiao(ApiRequestListener<ReimbursementInfo> listener, ReimbursementSubmitInfo info) {
        return execute(api.add_baoxiao(params(info)), listener);
    }

    public Disposable get_baoxiao(ApiRequestListener<ReimbursementInfoResult> listener, String baoxiao_id) {
        return execute(api.get_baoxiao(params("baoxiao_id", baoxiao_id)), listener);
    }

    public Disposable update_baoxiao(ApiRequestListener<ReimbursementInfo> listener, String baoxiao_id, ReimbursementSubmitInfo info) {
        Map<String, String> params = params(info);
        // baoxiao_id is added to the map params(info) returned, so it travels beside the same
        // fields that add_baoxiao sends.
        params.put("baoxiao_id", baoxiao_id);
        return execute(api.update_baoxiao(params), listener);
    }
}

/*
 * Runs the password login and the verification-code login, and reports each outcome through its
 * own LiveData, which lives as long as the view model. Each method hands an ApiRequestListener to
 * the shared api, registers the returned handle with addDisposable, and returns its LiveData at
 * once, before any response arrives. Both outcomes become a UserInfo: on failure it carries the
 * success flag, the result code and the message.
 */
package com.belbelio.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.net.ApiRequestListener;
import com.dalbenix.base.ui.base.BaseViewModel;

public class LoginViewModel extends BaseViewModel {

    private MutableLiveData<UserInfo> loginMutableLiveData = new MutableLiveData<>();
    /**
     * This is kept apart from loginMutableLiveData, so a password result never reaches an observer
     * of code login. Each call returns this same instance, so an observer added on an earlier call
     * also gets later results.
     */
    private MutableLiveData<UserInfo> loginCodeMutableLiveData = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /** 密码登录*/
    public LiveData<UserInfo> login(UserInfo userInfo) {
        addDisposable(api.login(new ApiRequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // This parameter shadows the method's argument: it is the server's UserInfo, which
                // is flagged and posted as it is.
                userInfo.setSuccess(true);
                loginMutableLiveData.postValue(userInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
               // A fresh UserInfo is built here, so observers read errorCode from resultCode and
               // errorMsg from message.
               UserInfo userInfo = new UserInfo();
               userInfo.setSuccess(false);
               userInfo.setResultCode(errorCode);
               userInfo.setMessage(errorMsg);
               loginMutableLiveData.postValue(userInfo);
            }
        }, userInfo));
        return loginMutableLiveData;
    }
    /** 验证码登录*/
    public LiveData<UserInfo> login_code(UserInfo userInfo, String code) {
        addDisposable(api.login_code(new ApiRequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                userInfo.setSuccess(true);
                loginCodeMutableLiveData.postValue(userInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                UserInfo userInfo = new UserInfo();
                userInfo.setSuccess(false);
                userInfo.setResultCode(errorCode);
                userInfo.setMessage(errorMsg);
                loginCodeMutableLiveData.postValue(userInfo);
            }
        }, userInfo, code));
        return loginCodeMutableLiveData;
    }
}

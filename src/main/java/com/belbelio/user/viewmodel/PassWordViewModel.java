/*
 * Sends the forgotten-password and change-password requests and publishes each result on its own
 * LiveData. Both methods pass the caller's values and a code to the api along with a listener,
 * register the handle through addDisposable, and return the LiveData at once. On success the
 * server's UserInfo is posted, flagged successful. On failure a new UserInfo is posted with
 * success false, the error code and the message, so observers read one type either way.
 */
package com.belbelio.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.net.ApiRequestListener;
import com.dalbenix.base.ui.base.BaseViewModel;

public class PassWordViewModel extends BaseViewModel {

    private MutableLiveData<UserInfo> retrieveMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<UserInfo> updateMutableLiveData = new MutableLiveData<>();
    public PassWordViewModel(@NonNull Application application) {
        super(application);
    }

    /** 忘记密码*/
    public LiveData<UserInfo> retrieve_pwd(UserInfo userInfo, String code) {
        addDisposable(api.retrieve_pwd(new ApiRequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                userInfo.setSuccess(true);
                // postValue is used because the callback may run off the main thread. If two
                // results are posted before the main thread runs, observers see only the last one.
                retrieveMutableLiveData.postValue(userInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                UserInfo userInfo = new UserInfo();
                userInfo.setSuccess(false);
                userInfo.setResultCode(errorCode);
                userInfo.setMessage(errorMsg);
                retrieveMutableLiveData.postValue(userInfo);
            }
        }, userInfo, code));
        // The same instance is returned on every call, so an observer registered on an earlier
        // call also receives the result of this one.
        return retrieveMutableLiveData;
    }
    /** 更新密码*/
    public LiveData<UserInfo> update_pwd(String login_pwd, String code) {
        addDisposable(api.update_pwd(new ApiRequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                userInfo.setSuccess(true);
                updateMutableLiveData.postValue(userInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                UserInfo userInfo = new UserInfo();
                userInfo.setSuccess(false);
                userInfo.setResultCode(errorCode);
                userInfo.setMessage(errorMsg);
                updateMutableLiveData.postValue(userInfo);
            }
        }, login_pwd, code));
        return updateMutableLiveData;
    }
}

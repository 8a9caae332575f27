/*
 * Requests an SMS verification code for a mobile number and publishes the outcome on a single
 * LiveData. The type and the mobile number go to the api with a listener whose handle is
 * registered through addDisposable. On success the server's ValidateCodeInfo is posted, flagged
 * successful. On failure a new ValidateCodeInfo is posted with success false, the error code and
 * the message.
 */
package com.belbelio.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalbenix.base.model.user.ValidateCodeInfo;
import com.dalbenix.base.net.ApiRequestListener;
import com.dalbenix.base.ui.base.BaseViewModel;

public class ValidateCodeViewModel extends BaseViewModel {

    private MutableLiveData<ValidateCodeInfo> validateCodeInfoMutableLiveData = new MutableLiveData<>();

    public ValidateCodeViewModel(@NonNull Application application) {
        super(application);
    }

    /** 发送短信网络请求*/
    public LiveData<ValidateCodeInfo> sendValidateCode(int type, String mobile) {
        // The type is passed through unchecked, and every call, whatever its type, posts to the
        // same LiveData.
        addDisposable(api.sendValidateCode(new ApiRequestListener<ValidateCodeInfo>() {
            @Override
            public void onSuccess(ValidateCodeInfo validateCodeInfo) {
                validateCodeInfo.setSuccess(true);
                validateCodeInfoMutableLiveData.postValue(validateCodeInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ValidateCodeInfo validateCodeInfo = new ValidateCodeInfo();
                validateCodeInfo.setSuccess(false);
                validateCodeInfo.setResultCode(errorCode);
                validateCodeInfo.setMessage(errorMsg);
                validateCodeInfoMutableLiveData.postValue(validateCodeInfo);
            }
        }, type, mobile));
        return validateCodeInfoMutableLiveData;
    }
}

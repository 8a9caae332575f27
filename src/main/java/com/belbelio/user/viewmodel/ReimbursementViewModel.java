/*
 * Runs the reimbursement API calls and hands each outcome to a LiveData of its own: type and
 * vehicle options, a paged claim list, one claim, and adding or updating a claim. Each public
 * method starts a request on the shared api, registers its disposable with the base view model so
 * the subscription can be disposed with it, and returns the same LiveData field every time.
 * Results arrive through postValue, so they may come from a background thread and reach observers
 * on the main thread.
 */
package com.belbelio.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalbenix.base.model.base.ApiMsg;
import com.dalbenix.base.model.base.ListResult;
import com.dalbenix.base.model.user.ReimbursementInfo;
import com.dalbenix.base.model.user.ReimbursementInfoResult;
import com.dalbenix.base.model.user.ReimbursementInit;
import com.dalbenix.base.model.user.ReimbursementSubmitInfo;
import com.dalbenix.base.net.ApiRequestListener;
import com.dalbenix.base.ui.base.BaseViewModel;

/**
 * Failures: the list posts null, get_baoxiao a result without info; add/update post an ApiMsg
 * (success flag and the server's message), as the claim models carry no message.
 */
public class ReimbursementViewModel extends BaseViewModel {

    /**
     * Created once per view model, so calling a method again keeps feeding the observer already
     * attached to its LiveData.
     */
    private MutableLiveData<ReimbursementInit> initMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ListResult<ReimbursementInfo>> listMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiMsg> addMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ReimbursementInfoResult> infoResultMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiMsg> updateMutableLiveData = new MutableLiveData<>();

    public ReimbursementViewModel(@NonNull Application application) {
        super(application);
    }

    /** 报销类型与车辆选项*/
    public LiveData<ReimbursementInit> initiali_baoxiao() {
        addDisposable(api.initiali_baoxiao(new ApiRequestListener<ReimbursementInit>() {
            @Override
            public void onSuccess(ReimbursementInit reimbursementInit) {
                // The parsed object is marked successful here, so observers can branch on
                // isSuccess on both paths.
                reimbursementInit.setSuccess(true);
                initMutableLiveData.postValue(reimbursementInit);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error a new, otherwise empty ReimbursementInit carries the failure code and
                // server message, so observers get an object to inspect instead of null.
                ReimbursementInit reimbursementInit = new ReimbursementInit();
                reimbursementInit.setSuccess(false);
                reimbursementInit.setResultCode(errorCode);
                reimbursementInit.setMessage(errorMsg);
                initMutableLiveData.postValue(reimbursementInit);
            }
        }));
        return initMutableLiveData;
    }

    /** 报销列表*/
    public LiveData<ListResult<ReimbursementInfo>> baoxiao_list(int state_type, int page) {
        // The listener goes first and state_type and page follow unchanged; each page lands on the
        // same LiveData, so observers receive pages one after another.
        addDisposable(api.baoxiao_list(new ApiRequestListener<ListResult<ReimbursementInfo>>() {
            @Override
            public void onSuccess(ListResult<ReimbursementInfo> reimbursementInfoListResult) {
                listMutableLiveData.postValue(reimbursementInfoListResult);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                listMutableLiveData.postValue(null);
            }
        }, state_type, page));
        return listMutableLiveData;
    }

    /** 添加报销申请*/
    public LiveData<ApiMsg> add_baoxiao(ReimbursementSubmitInfo submitInfo) {
        addDisposable(api.add_baoxiao(new ApiRequestListener<ReimbursementInfo>() {
            @Override
            public void onSuccess(ReimbursementInfo reimbursementInfo) {
                // The created ReimbursementInfo is not passed on; success is reported as result
                // code 1 with no message.
                addMutableLiveData.postValue(apiMsg(true, 1, null));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                addMutableLiveData.postValue(apiMsg(false, errorCode, errorMsg));
            }
        }, submitInfo));
        return addMutableLiveData;
    }

    /** 获取报销申请*/
    public LiveData<ReimbursementInfoResult> get_baoxiao(String baoxiao_id) {
        addDisposable(api.get_baoxiao(new ApiRequestListener<ReimbursementInfoResult>() {
            @Override
            public void onSuccess(ReimbursementInfoResult reimbursementInfoResult) {
                infoResultMutableLiveData.postValue(reimbursementInfoResult);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                infoResultMutableLiveData.postValue(new ReimbursementInfoResult());
            }
        }, baoxiao_id));
        return infoResultMutableLiveData;
    }

    /** 修改报销申请*/
    public LiveData<ApiMsg> update_baoxiao(String baoxiao_id, ReimbursementSubmitInfo submitInfo) {
        // Same shape as add_baoxiao, with the claim id sent before the form; results post to their
        // own LiveData, so an observer of updates never sees add results.
        addDisposable(api.update_baoxiao(new ApiRequestListener<ReimbursementInfo>() {
            @Override
            public void onSuccess(ReimbursementInfo reimbursementInfo) {
                updateMutableLiveData.postValue(apiMsg(true, 1, null));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                updateMutableLiveData.postValue(apiMsg(false, errorCode, errorMsg));
            }
        }, baoxiao_id, submitInfo));
        return updateMutableLiveData;
    }

    /**
     * Builds an ApiMsg with all three outcome fields set; add_baoxiao and update_baoxiao use it on
     * both their success and error paths.
     */
    private static ApiMsg apiMsg(boolean success, int resultCode, String message) {
        ApiMsg apiMsg = new ApiMsg();
        apiMsg.setSuccess(success);
        apiMsg.setResultCode(resultCode);
        apiMsg.setMessage(message);
        return apiMsg;
    }
}

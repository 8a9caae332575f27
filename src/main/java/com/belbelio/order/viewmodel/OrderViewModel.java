/*
 * Starts order requests through the inherited api object and exposes each result as LiveData.
 * Every public method passes its request to addDisposable and at once returns a MutableLiveData
 * field of this view model; the value comes later, through postValue in the listener callbacks.
 * Each kind of request has its own field, and all calls of that method share it, so observers of
 * one call also see the results of later calls. Because postValue keeps only the latest value
 * until the main thread runs, calls made in quick succession may deliver just the last result.
 */
package com.belbelio.order.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalbenix.base.model.base.ListResult;
import com.dalbenix.base.model.order.OrderInfo;
import com.dalbenix.base.model.order.OrderInfoResult;
import com.dalbenix.base.net.ApiRequestListener;
import com.dalbenix.base.ui.base.BaseViewModel;

public class OrderViewModel extends BaseViewModel {

    /**
     * There is one holder per request kind; each is created together with the view model and never
     * replaced.
     */
    private MutableLiveData<ListResult<OrderInfo>> orderInfoListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderInfoResult> orderInfoResultMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderInfo> enterReceiveOrderInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderInfo> enterDoneOrderInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderInfo> outReceiveOrderInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderInfo> outDoneOrderInfoMutableLiveData = new MutableLiveData<>();

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the same LiveData on every call, whatever state_type, keyword or page were passed,
     * so a posted list carries nothing that ties it to the request that produced it. A failed
     * request posts null in place of a list.
     */
    public LiveData<ListResult<OrderInfo>> order_shebei_list(int state_type, String keyword, int page) {
        addDisposable(api.order_shebei_list(new ApiRequestListener<ListResult<OrderInfo>>() {
            @Override
            public void onSuccess(ListResult<OrderInfo> orderInfoListResult) {
                orderInfoListMutableLiveData.postValue(orderInfoListResult);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                orderInfoListMutableLiveData.postValue(null);
            }
        }, state_type, keyword, page));
        return orderInfoListMutableLiveData;
    }

    public LiveData<OrderInfoResult> get_ruchu_detil(String ruchu_id, int opera_type) {
        addDisposable(api.get_ruchu_detil(new ApiRequestListener<OrderInfoResult>() {
            @Override
            public void onSuccess(OrderInfoResult orderInfoResult) {
                orderInfoResultMutableLiveData.postValue(orderInfoResult);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Unlike the other failure paths, an error here posts a new OrderInfoResult that
                // carries errorCode and errorMsg, so observers can read the cause rather than
                // receive null.
                OrderInfoResult orderInfoResult = new OrderInfoResult();
                orderInfoResult.setResultCode(errorCode);
                orderInfoResult.setMessage(errorMsg);
                orderInfoResultMutableLiveData.postValue(orderInfoResult);
            }
        }, ruchu_id, opera_type));
        return orderInfoResultMutableLiveData;
    }

    /**
     * Posts the returned OrderInfo on success and null on failure. The error code and message are
     * dropped, so observers can only tell that the request failed.
     */
    public LiveData<OrderInfo> ruchang_jiedan(String ruchu_id, String order_id) {
        addDisposable(api.ruchang_jiedan(new ApiRequestListener<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                enterReceiveOrderInfoMutableLiveData.postValue(orderInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                enterReceiveOrderInfoMutableLiveData.postValue(null);
            }
        }, ruchu_id, order_id));
        return enterReceiveOrderInfoMutableLiveData;
    }

    /**
     * Follows the same pattern as ruchang_jiedan, but posts to enterDoneOrderInfoMutableLiveData,
     * which no other method writes.
     */
    public LiveData<OrderInfo> ruchang_wancheng(String ruchu_id, String order_id) {
        addDisposable(api.ruchang_wancheng(new ApiRequestListener<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                enterDoneOrderInfoMutableLiveData.postValue(orderInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                enterDoneOrderInfoMutableLiveData.postValue(null);
            }
        }, ruchu_id, order_id));
        return enterDoneOrderInfoMutableLiveData;
    }


    /**
     * Same pattern again, with outReceiveOrderInfoMutableLiveData as the shared holder for
     * results.
     */
    public LiveData<OrderInfo> chuchang_jiedan(String ruchu_id, String order_id) {
        addDisposable(api.chuchang_jiedan(new ApiRequestListener<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                outReceiveOrderInfoMutableLiveData.postValue(orderInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                outReceiveOrderInfoMutableLiveData.postValue(null);
            }
        }, ruchu_id, order_id));
        return outReceiveOrderInfoMutableLiveData;
    }

    /**
     * Posts to outDoneOrderInfoMutableLiveData. As in the three methods above, a null value means
     * the request failed.
     */
    public LiveData<OrderInfo> chuchang_wancheng(String ruchu_id, String order_id) {
        addDisposable(api.chuchang_wancheng(new ApiRequestListener<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                outDoneOrderInfoMutableLiveData.postValue(orderInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                outDoneOrderInfoMutableLiveData.postValue(null);
            }
        }, ruchu_id, order_id));
        return outDoneOrderInfoMutableLiveData;
    }
}

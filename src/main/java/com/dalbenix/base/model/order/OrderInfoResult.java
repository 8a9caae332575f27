/*
 * Wraps an order detail response: the order in info, plus the ordered steps in operation_list as
 * OperateButton items. It declares Parcelable, and CREATOR builds instances through the Parcel
 * constructor. The getters and setters only hold the two references.
 */
package com.dalbenix.base.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalbenix.base.model.OperateButton;
import com.dalbenix.base.model.base.ApiMsg;

import java.util.List;

public class OrderInfoResult extends ApiMsg implements Parcelable {

    /**
     * info : {"order_id":"35875","title":"司机出入测试","chepaihao":"11111","xianghao":"管理员测试","beiweihao":"","manage_name":"","mobile":"","operation":"司机正在入厂","start_time":"03-08 00:00","end_time":"03-16 00:00","opera_type":0,"ruchu_id":"1","type_title":"","number":"","model":"","create_time":"83-09 09:20"}
     * operation_list : [{"title":"车辆进厂","ruchu_id":"1","opera_type":0,"operation":"调度正在分配车辆","state":1},{"title":"调度分配具体车辆","ruchu_id":"1","opera_type":1,"operation":"车辆待进厂","state":1},{"title":"指导敲章","ruchu_id":"1","opera_type":2,"operation":"车辆进厂中","state":0},{"title":"进策确认签发","ruchu_id":"1","opera_type":3,"operation":"车辆进厂完成","state":0},{"title":"查看订单","ruchu_id":"1","opera_type":4,"operation":"订单完成","state":0}]
     */

    private OrderInfo info;
    /**
     * In the sample, the steps carry opera_type 0 through 4 in order. Each has a state of 1 or 0,
     * and the steps marked 1 come first.
     */
    private List<OperateButton> operation_list;

    protected OrderInfoResult(Parcel in) {
    }

    public OrderInfoResult() {

    }

    public static final Creator<OrderInfoResult> CREATOR = new Creator<OrderInfoResult>() {
        @Override
        public OrderInfoResult createFromParcel(Parcel in) {
            return new OrderInfoResult(in);
        }

        @Override
        public OrderInfoResult[] newArray(int size) {
            // The array's slots start as null; the caller fills them.
            return new OrderInfoResult[size];
        }
    };

    public OrderInfo getInfo() {
        return info;
    }

    public void setInfo(OrderInfo info) {
        this.info = info;
    }

    public List<OperateButton> getOperation_list() {
        return operation_list;
    }

    public void setOperation_list(List<OperateButton> operation_list) {
        this.operation_list = operation_list;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}

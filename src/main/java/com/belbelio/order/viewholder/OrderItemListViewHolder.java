/*
 * Fills one order row from an OrderInfo by writing label-prefixed text into the views of an
 * ItemOrderListBinding. Which fields land in atvOrderInfo3 and atvOrderInfo6 depends on stateType,
 * so setStateType must be called before updateUI; if it is not, stateType stays 0 and the default
 * branch is used.
 */
package com.belbelio.order.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.belbelio.order.databinding.ItemOrderListBinding;
import com.dalbenix.base.model.order.OrderInfo;
import com.dalbenix.base.ui.base.BaseViewHolder;

public class OrderItemListViewHolder extends BaseViewHolder<OrderInfo> {

    private ItemOrderListBinding itemOrderListBinding;
    /**
     * Only 3 has its own fields; 2 and every other value, 0 included, show the create time and the
     * mobile number.
     */
    private int stateType;

    public OrderItemListViewHolder(View itemView, ItemOrderListBinding itemOrderListBinding) {
        super(itemView);
        this.itemOrderListBinding = itemOrderListBinding;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    @Override
    public void updateUI(OrderInfo data) {
        // A null item returns before any setText, so a recycled row keeps whatever the previous
        // order left in it.
        if (data == null) {
            return;
        }
        itemOrderListBinding.atvOrderState.setText(TextUtils.isEmpty(data.getType_title()) ? "" : data.getType_title());
        // A null or empty value keeps just the label. For example, an empty number shows only
        // "订单编号：", while a number of A12 shows "订单编号：A12".
        itemOrderListBinding.atvOrderNumber.setText(TextUtils.isEmpty(data.getNumber()) ? "订单编号：" : "订单编号：" + data.getNumber());
        itemOrderListBinding.atvOrderInfo1.setText(TextUtils.isEmpty(data.getModel()) ? "箱型：" : "箱型：" + data.getModel());
        itemOrderListBinding.atvOrderInfo2.setText(TextUtils.isEmpty(data.getXianghao()) ? "箱号：" : "箱号：" + data.getXianghao());
        itemOrderListBinding.atvOrderInfo4Title.setText("贝位号：");
        // Title and value are split over two views here, so an empty bay value clears only the
        // value view and the title stays.
        itemOrderListBinding.atvOrderInfo4Value.setText(TextUtils.isEmpty(data.getBeiweihao()) ? "" : data.getBeiweihao());
        itemOrderListBinding.atvOrderInfo5.setText(TextUtils.isEmpty(data.getManage_name()) ? "箱管：" : "箱管：" + data.getManage_name());
        if (stateType == 2) {
            itemOrderListBinding.atvOrderInfo3.setText(TextUtils.isEmpty(data.getCreate_time()) ? "派单日期：" : "派单日期：" + data.getCreate_time());
            itemOrderListBinding.atvOrderInfo6.setText(TextUtils.isEmpty(data.getMobile()) ? "电话：" : "电话：" + data.getMobile());
        } else if (stateType == 3) {
            itemOrderListBinding.atvOrderInfo3.setText(TextUtils.isEmpty(data.getOperation()) ? "作业类型：" : "作业类型：" + data.getOperation());
            itemOrderListBinding.atvOrderInfo6.setText(TextUtils.isEmpty(data.getEnd_time()) ? "完成时间：" : "完成时间：" + data.getEnd_time());
        } else {
            itemOrderListBinding.atvOrderInfo3.setText(TextUtils.isEmpty(data.getCreate_time()) ? "派单日期：" : "派单日期：" + data.getCreate_time());
            itemOrderListBinding.atvOrderInfo6.setText(TextUtils.isEmpty(data.getMobile()) ? "电话：" : "电话：" + data.getMobile());
        }
    }
}

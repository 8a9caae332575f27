/*
 * Fills one reimbursement row from a ReimbursementInfo by writing straight into the row binding's
 * four text views. Missing or empty values become an empty title or description, while amount and
 * apply time keep their fixed label prefix even when no value follows.
 */
package com.belbelio.user.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.belbelio.user.databinding.ItemReimbursementListBinding;
import com.dalbenix.base.model.user.ReimbursementInfo;
import com.dalbenix.base.ui.base.BaseViewHolder;

public class ReimbursementItemListViewHolder extends BaseViewHolder<ReimbursementInfo> {

    private ItemReimbursementListBinding itemReimbursementListBinding;

    public ReimbursementItemListViewHolder(View itemView, ItemReimbursementListBinding itemReimbursementListBinding) {
        super(itemView);
        this.itemReimbursementListBinding = itemReimbursementListBinding;
    }

    @Override
    public void updateUI(ReimbursementInfo data) {
        // A null item leaves the row as it was, so a recycled row keeps the previous item's text.
        if (data == null) {
            return;
        }
        itemReimbursementListBinding.atvReimbursementTypeTitle.setText(TextUtils.isEmpty(data.getType_title()) ? "" : data.getType_title());
        itemReimbursementListBinding.atvReimbursementDesc.setText(TextUtils.isEmpty(data.getDesc()) ? "" : data.getDesc());
        // E.g. amount "200" shows the label followed by 200; a null or empty amount shows the
        // label alone.
        itemReimbursementListBinding.atvReimbursementAmount.setText(TextUtils.isEmpty(data.getAmount()) ? "金额：" : "金额：" + data.getAmount());
        itemReimbursementListBinding.atvReimbursementApplyTime.setText(TextUtils.isEmpty(data.getApply_time()) ? "申请时间：" : "申请时间：" + data.getApply_time());
    }
}

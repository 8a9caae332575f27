/*
 * Turns a list of ReimbursementInfo into rows. Each row is inflated from item_reimbursement_list
 * through data binding and filled by ReimbursementItemListViewHolder.updateUI. The list is held by
 * reference; setReimbursementInfoList swaps it, and the caller then notifies the change.
 */
package com.belbelio.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belbelio.user.R;
import com.belbelio.user.databinding.ItemReimbursementListBinding;
import com.belbelio.user.viewholder.ReimbursementItemListViewHolder;
import com.dalbenix.base.model.user.ReimbursementInfo;
import com.dalbenix.base.ui.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ReimbursementListAdapter extends BaseRecyclerViewAdapter {

    private List<ReimbursementInfo> reimbursementInfoList;

    public ReimbursementListAdapter(Context context, List<ReimbursementInfo> reimbursementInfoList) {
        super(context);
        this.reimbursementInfoList = reimbursementInfoList;
    }

    @Override
    protected RecyclerView.ViewHolder createView(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attach leaves adding the row to the RecyclerView.
        ItemReimbursementListBinding itemReimbursementListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_reimbursement_list, parent, false);

        return new ReimbursementItemListViewHolder(itemReimbursementListBinding.getRoot(), itemReimbursementListBinding);
    }

    @Override
    protected void bindView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ReimbursementItemListViewHolder) {
            ((ReimbursementItemListViewHolder) holder).updateUI(reimbursementInfoList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested and bindView never indexes into
        // it.
        return reimbursementInfoList == null ? 0 : reimbursementInfoList.size();
    }

    /** Callers follow with notifyDataSetChanged.*/
    public void setReimbursementInfoList(List<ReimbursementInfo> reimbursementInfoList) {
        // The list is stored as given, not copied, so later changes to the caller's list appear on
        // the next redraw.
        this.reimbursementInfoList = reimbursementInfoList;
    }
}

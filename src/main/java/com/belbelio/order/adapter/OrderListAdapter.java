/*
 * Binds a list of OrderInfo to item_order_list rows through OrderItemListViewHolder. The list and
 * the state type are replaced from outside by setOrderInfoList and setStateType, and the caller
 * must notify the adapter afterwards. Each bind passes the state type to the holder before
 * updateUI, so every row shows the current state type. The view type for every row is the
 * logged-in user's type, but createView inflates the same layout for any view type.
 */
package com.belbelio.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belbelio.order.R;
import com.belbelio.order.databinding.ItemOrderListBinding;
import com.belbelio.order.viewholder.OrderItemListViewHolder;
import com.dalbenix.base.model.order.OrderInfo;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.ui.base.BaseApplication;
import com.dalbenix.base.ui.base.BaseRecyclerViewAdapter;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Copied into each holder on bind, so changing it takes effect only for rows bound afterwards.
     */
    private int stateType;

    private List<OrderInfo> orderInfoList;

    public OrderListAdapter(Context context, List<OrderInfo> orderInfoList) {
        super(context);
        this.orderInfoList = orderInfoList;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives all positions one shared view type, the current user's user_type, so holders are
        // pooled under that single type.
        UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
        return userInfo.getUser_type();
    }


    @Override
    protected RecyclerView.ViewHolder createView(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored; one layout serves every type.
        ItemOrderListBinding itemOrderListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_list, parent, false);

        return new OrderItemListViewHolder(itemOrderListBinding.getRoot(), itemOrderListBinding);
    }

    @Override
    protected void bindView(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderInfo orderInfo = orderInfoList.get(position);
        // Holders of any other class are left unbound.
        if (holder instanceof OrderItemListViewHolder) {
             OrderItemListViewHolder viewHolder = (OrderItemListViewHolder) holder;
             viewHolder.setStateType(stateType);
             viewHolder.updateUI(orderInfo);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        if (orderInfoList == null) {
            return 0;
        } else {
            return orderInfoList.size();
        }
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    /**
     * Replaces the reference only and triggers no redraw; the fragment calls notifyDataSetChanged
     * after this.
     */
    public void setOrderInfoList(List<OrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }
}

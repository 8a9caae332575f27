/*
 * Row holder for one item of type T; subclasses fill the row's views from that item in updateUI.
 */
package com.dalbenix.base.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void updateUI(T data);
}

/*
 * Hands view holder creation and binding to subclasses and wires row clicks: each bind sets a
 * click listener on the row, and onAttachedToRecyclerView keeps the list so the callback can name
 * its parent.
 */
package com.dalbenix.base.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows come from createView and bindView; a click on a row reaches the item click listener with its
 * position.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    private RecyclerView recyclerView;
    private OnRecycleViewItemClickListener onRecycleViewItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    protected abstract RecyclerView.ViewHolder createView(@NonNull ViewGroup parent, int viewType);

    protected abstract void bindView(@NonNull RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindView(holder, position);
        // Set on every bind, replacing the listener left from the holder's previous item.
        holder.itemView.setOnClickListener(view -> {
            // The position is read when clicked, not at bind time, so a row moved since binding
            // reports where it is now; NO_POSITION, as for a row being removed, is ignored.
            if (onRecycleViewItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onRecycleViewItemClickListener.onItemClick(recyclerView, view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * May be set after rows are bound, since the row listener reads this field at click time.
     */
    public void setOnRecycleViewItemClickListener(OnRecycleViewItemClickListener onRecycleViewItemClickListener) {
        this.onRecycleViewItemClickListener = onRecycleViewItemClickListener;
    }

    public interface OnRecycleViewItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }
}

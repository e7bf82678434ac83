/*
 * Base for the app's RecyclerView adapters. It keeps the RecyclerView's context for subclasses to
 * inflate views with and routes a tap on any bound row to one optional listener. Subclasses must
 * call super.onBindViewHolder so the row gets its click handler. The listener can be set before or
 * after binding, because it is read when the tap happens.
 */
package com.qualatro.moequest.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView adapter whose items report taps to an OnItemClickListener.
 */
public abstract class AbsRecyclerViewAdapter extends RecyclerView.Adapter<AbsRecyclerViewAdapter.ClickableViewHolder> {

    protected Context context;
    private OnItemClickListener itemClickListener;

    public AbsRecyclerViewAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ClickableViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setOnItemClickListener has been called, a tap does nothing.
                if (itemClickListener != null) {
                    // getAdapterPosition is read at tap time, so inserts or removals made after
                    // binding are taken into account.
                    itemClickListener.onItemClick(holder.getAdapterPosition(), holder);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ClickableViewHolder holder);
    }

    public static class ClickableViewHolder extends RecyclerView.ViewHolder {

        public ClickableViewHolder(View itemView) {
            super(itemView);
        }
    }
}

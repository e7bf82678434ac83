/*
 * Shows a list of MeiziTu pictures in a RecyclerView, one item_pic view per entry, loading each
 * picture's URL with Glide at bind time. It takes a context explicitly and stores it over the one
 * the base class took from the RecyclerView. Calling super when binding keeps the base adapter's
 * tap handling.
 */
package com.qualatro.moequest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualatro.moequest.adapter.base.AbsRecyclerViewAdapter;
import com.qualatro.moequest.model.meizitu.MeiziTu;
import com.solvalor.qingxu.R;

import java.util.List;

public class PicAdapter extends AbsRecyclerViewAdapter {

    private List<MeiziTu> meizis;

    public PicAdapter(RecyclerView recyclerView, List<MeiziTu> meizis, Context context) {
        super(recyclerView);
        this.meizis = meizis;
        this.context = context;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClickableViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast requires item_pic's root view to be an ImageView; Glide cancels any earlier
        // load still pending on a recycled view before starting this one.
        Glide.with(context).load(meizis.get(position).getImageurl()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return meizis.size();
    }
}

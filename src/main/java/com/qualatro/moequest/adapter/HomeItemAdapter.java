/*
 * Binds a list of Homeitem rows to a RecyclerView and turns a tap into an activity launch. Each
 * row is an item_home view showing a drawable icon and a title. The constructor registers a
 * listener with the base adapter, and the base adapter calls open with the tapped item. Subclasses
 * change where a tap leads by overriding open, while binding and counting stay here. The list is
 * held by reference, so a caller that changes it must notify the adapter.
 */
package com.qualatro.moequest.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatro.moequest.adapter.base.AbsRecyclerViewAdapter;
import com.qualatro.moequest.model.qingxu.Homeitem;
import com.qualatro.moequest.module.qingxu.AudioActivity;
import com.solvalor.qingxu.R;

import java.util.List;

/**
 * A home row: icon and title per item; a tap opens AudioActivity with the item.
 */
public class HomeItemAdapter extends AbsRecyclerViewAdapter {

    protected List<Homeitem> datas;

    public HomeItemAdapter(RecyclerView recyclerView, List<Homeitem> datas, int type) {
        super(recyclerView);
        this.datas = datas;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, ClickableViewHolder holder) {
                // The item is looked up in the field's list at tap time, using the position the
                // base adapter reports for that moment.
                open(HomeItemAdapter.this.datas.get(position));
            }
        });
    }

    protected void open(Homeitem item) {
        // Every Homeitem field except the icon goes into string or int extras for AudioActivity;
        // context is the one the base adapter took from the RecyclerView.
        Intent intent = new Intent(context, AudioActivity.class);
        intent.putExtra("title", item.getTitle());
        intent.putExtra("content", item.getContent());
        intent.putExtra("url", item.getUrl());
        intent.putExtra("imgbg", item.getImgbg());
        intent.putExtra("type", item.getType());
        context.startActivity(intent);
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClickableViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        // The super call installs the row's click handler; without it no row would react to taps.
        super.onBindViewHolder(holder, position);
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.item_img)).setImageResource(datas.get(position).getImg());
        ((TextView) view.findViewById(R.id.item_title)).setText(datas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}

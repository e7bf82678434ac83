package com.qualatro.moequest.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.qualatro.moequest.model.qingxu.Homeitem;
import com.qualatro.moequest.module.essay.EssayDetailActivity;

import java.util.List;

/**
 * Home row six: an item's url holds an essay id; a tap opens that essay.
 */
public class HomeItemAdapter2 extends HomeItemAdapter {

    public HomeItemAdapter2(RecyclerView recyclerView, List<Homeitem> datas, int type) {
        super(recyclerView, datas, type);
    }

    @Override
    protected void open(Homeitem item) {
        Intent intent = new Intent(context, EssayDetailActivity.class);
        intent.putExtra("id", item.getUrl());
        intent.putExtra("summary", item.getTitle());
        context.startActivity(intent);
    }
}

/*
 * Reuses HomeItemAdapter unchanged under its own type name: same row layout, binding and
 * AudioActivity launch.
 */
package com.qualatro.moequest.adapter;

import android.support.v7.widget.RecyclerView;

import com.qualatro.moequest.model.qingxu.Homeitem;

import java.util.List;

/**
 * Home rows four and five: like HomeItemAdapter.
 */
public class HomeItemAdapter3 extends HomeItemAdapter {

    public HomeItemAdapter3(RecyclerView recyclerView, List<Homeitem> datas, int type) {
        super(recyclerView, datas, type);
    }
}

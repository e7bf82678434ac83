/*
 * Feeds the MeiziTu picture list to an AdapterView such as a GridView through BaseAdapter, with
 * one item_pic ImageView per cell. getView reuses the recycled view when one is passed and
 * inflates only when none is. It then starts a Glide load of the entry's image URL into that view.
 */
package com.qualatro.moequest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualatro.moequest.model.meizitu.MeiziTu;
import com.solvalor.qingxu.R;

import java.util.List;

public class PicGridAdapter extends BaseAdapter {

    private List<MeiziTu> meizis;
    private Context context;

    public PicGridAdapter(List<MeiziTu> meizis, Context context) {
        this.meizis = meizis;
        this.context = context;
    }

    @Override
    public int getCount() {
        return meizis.size();
    }

    @Override
    public Object getItem(int position) {
        return meizis.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same entry only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false);
        }
        // The load runs for reused views too, since a reused view still shows the picture of the
        // entry it last held.
        Glide.with(context).load(meizis.get(position).getImageurl()).into((ImageView) convertView);
        return convertView;
    }
}

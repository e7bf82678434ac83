/*
 * Builds a dialog from a layout id and sends taps on the listed view ids to one callback, together
 * with the dialog itself, so a single handler can tell buttons apart by id and dismiss the dialog.
 */
package com.qualatro.moequest.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A dialog with a given layout; a tap on any of the given views goes to the listener.
 */
public class ServiceDialog extends Dialog implements View.OnClickListener {

    private int layoutResID;
    private int[] listenedItems;
    private OnCenterItemClickListener listener;

    public ServiceDialog(Context context, int layoutResID, int[] listenedItems, boolean cancelable) {
        super(context);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        // Runs on first show, after the layout is set. Each listed id must exist in that layout,
        // or findViewById returns null and this call fails.
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A listener must be set before any listened view can be tapped.
        listener.OnCenterItemClick(this, view);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(ServiceDialog dialog, View view);
    }
}

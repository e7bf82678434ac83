/*
 * Adds nothing to AppCompatImageView; it declares only the constructor that layout inflation
 * calls.
 */
package com.qualatro.moequest.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The drawer header's avatar.
 */
public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

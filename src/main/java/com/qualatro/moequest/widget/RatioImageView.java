/*
 * Declares only the constructor used when the view is inflated from XML, and otherwise behaves as
 * AppCompatImageView.
 */
package com.qualatro.moequest.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The audio screen's background picture.
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

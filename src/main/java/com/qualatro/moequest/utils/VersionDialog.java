package com.qualatro.moequest.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The update dialog: a message with "later" and "update now" buttons.
 */
public class VersionDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}

/*
 * Writes info-level log lines under one tag; a null message is logged as "null".
 */
package com.qualatro.moequest.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "qingxu";

    public static void all(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}

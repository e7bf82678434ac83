/*
 * Saves and reads values in one private preferences file, turning every value into its string form
 * on both write and read.
 */
package com.qualatro.moequest.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, kept as strings.
 */
public class SPUtil {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        prefs(context).edit().putString(key, String.valueOf(object)).apply();
    }

    /**
     * Always returns a String, whatever the default's type: put(ctx, "k", 1) then get(ctx, "k", 0)
     * gives "1", and a missing key gives the default's text "0".
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return prefs(context).getString(key, String.valueOf(defaultObject));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}

package com.qualatro.moequest.utils;

public class ConstantUtil {

    /**
     * Set to 0 by the version check while the app is in store review: picture lists then load
     * one short page only.
     */
    public static int xiaomiflag = 1;
}

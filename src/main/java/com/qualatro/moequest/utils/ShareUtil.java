/*
 * Opens the system share chooser with plain text made of the title, a space and the URL, and uses
 * the title as the chooser's heading.
 */
package com.qualatro.moequest.utils;

import android.content.Context;
import android.content.Intent;

public class ShareUtil {

    public static void shareLink(String url, String title, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
        context.startActivity(Intent.createChooser(intent, title));
    }
}

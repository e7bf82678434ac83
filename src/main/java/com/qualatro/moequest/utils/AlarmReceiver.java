/*
 * Builds and posts the reminder notification whenever this receiver gets a broadcast, ignoring the
 * intent's contents. On API 26 and up it first registers the channel the builder names, then
 * attaches a pending intent that starts the splash screen.
 */
package com.qualatro.moequest.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.qualatro.moequest.module.commonality.AppSplashActivity;
import com.solvalor.qingxu.R;

/**
 * Posts the daily reminder; a tap on it opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, and creating one whose id is already registered adds no
        // second channel, so doing it on each alarm is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, AppSplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 makes each new reminder replace the previous one instead of stacking, and
        // auto-cancel removes it once tapped.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.alarm_title))
                .setContentText(context.getString(R.string.alarm_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}

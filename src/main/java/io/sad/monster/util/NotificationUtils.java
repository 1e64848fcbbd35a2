/*
 * Posts one system notification per call with a fixed info icon, first registering its channel on
 * Android 8.0 and later.
 */
package io.sad.monster.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts a notification that shows the given title and text. Nothing is posted while isDebugAdId
 * is false.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "MyChannelID";
    private static final String CHANNEL_NAME = "MyChannelName";
    /**
     * Fixed at true, so the guard in showAdIdNotification lets every call through.
     */
    private static final boolean isDebugAdId = true;

    public static void showAdIdNotification(Context context, String title, String text) {
        if (!isDebugAdId) return;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; creating one whose id is already registered does not
        // fail, so repeating this on each call works.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();

        // The id is the current time in milliseconds cast to int, so separate calls usually get
        // different ids and stack; two calls in the same millisecond share an id, and the later
        // one replaces the earlier.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }

}

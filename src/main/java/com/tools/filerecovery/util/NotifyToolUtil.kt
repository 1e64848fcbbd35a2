/*
 * Shows and removes one app notification with a custom layout whose tap opens SplashActivity,
 * marked as launched from the notification. customNotification creates the channel on Android O
 * and later, builds the notification around layout_custom_notify and posts it under a fixed ID.
 * closeNotify cancels that same ID, so repeated posts replace each other rather than stacking. The
 * tap intent comes from retrieveActivityAction.
 */
package com.tools.filerecovery.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.tools.filerecovery.R
import com.tools.filerecovery.ui.activity.SplashActivity

object NotifyToolUtil {

    /**
     * Both posting and cancelling use this ID, so they always address the same notification.
     */
    private const val NOTIFICATION_ID = 9922

    const val EXTRA_NOTIFY = "EXTRA_NOTIFY"
    const val ACTION_FILE_RECOVERY = "ACTION_FILE_RECOVERY"
    const val CHANNEL_ID = "file_recovery"

    fun closeNotify(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }

    fun customNotification(context: Context) {
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val title = context.getString(R.string.app_name)

            // Channels exist only from Android O; creating a channel whose ID already exists does
            // not add a second one, so this runs on every post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH)

                channel.enableVibration(false)
                notificationManager.createNotificationChannel(channel)
            }
            val contentViewLayout = RemoteViews(context.packageName, R.layout.layout_custom_notify)
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_recovered)

            // Only the root view of the custom layout is clickable; the builder itself gets no
            // content intent.
            contentViewLayout.setOnClickPendingIntent(
                R.id.notificationRoot,
                this.retrieveActivityAction(
                    context,
                    SplashActivity::class.java,
                    ACTION_FILE_RECOVERY
                )
            )

            builder.setTicker(context.getString(R.string.app_name))
            builder.setAutoCancel(true)
            builder.setOnlyAlertOnce(true)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            builder.setOngoing(true);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setCustomContentView(contentViewLayout)
            notificationManager.notify(NOTIFICATION_ID, builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun retrieveActivityAction(
        context: Context,
        cls: Class<*>,
        action: String
    ): PendingIntent {
        val resultIntent = Intent(context, cls)
        resultIntent.action = action
        // Lets the started activity tell a launch from this notification apart from a normal
        // start.
        resultIntent.putExtra(EXTRA_NOTIFY, true)

        // Android S and later require a mutability flag, so FLAG_IMMUTABLE is used there; older
        // versions use FLAG_UPDATE_CURRENT so an existing PendingIntent with request code 1000
        // gets these extras.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                1000,
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                1000,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}

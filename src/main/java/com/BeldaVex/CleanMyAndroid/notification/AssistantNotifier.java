/*
 * Posts one status notification that opens AppManagerActivity when tapped, choosing between two
 * builders by Android version. On newer versions it first registers channel "5568" and then posts
 * a text built from a string resource; on older versions it posts a text saying the feature is
 * unsupported. Both paths use the same channel id, PendingIntent request code 78 and notification
 * id 77. As a result, a later post replaces the earlier one instead of stacking. The class holds
 * no state, and every method is static.
 */
package com.BeldaVex.CleanMyAndroid.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.manager.AppManagerActivity;
import com.base.context.ContextHelper;
import com.base.context.ResourceHelper;
import com.base.system.SystemServiceHelper;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.logging.DebugLogger;

public class AssistantNotifier {

    /**
     * The body is empty, so calling this has no effect and nothing depends on it having run.
     */
    public static void init() {
    }

    public static void showAssistantNotification() {
        // LOLLIPOP_MR1 is API 22, so API 23 and up take the channel path; for example, a device on
        // API 22 gets the legacy text instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            showChannelNotification();
        } else {
            showLegacyNotification();
        }
    }

    private static void showChannelNotification() {
        // The channel is registered before the notification is built, because on API 26+ a
        // notification posted to an unregistered channel is not shown. Repeating the call on every
        // post does not create duplicates for the same id.
        createNotificationChannel();

        // The title is the resource text with "..." appended; the legacy path builds the same
        // title.
        String title = ResourceHelper.getString(R.string.testing) + "...";

        String content = ResourceHelper.getString(R.string.testing_app_assistant_description);

        Intent onIntent = new Intent(ContextHelper.getApplicationContext(), AppManagerActivity.class);
        // With SINGLE_TOP plus CLEAR_TOP, an AppManagerActivity already on the back stack has the
        // activities above it cleared and receives the intent, rather than a second copy being
        // launched.
        onIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 78 is shared with the legacy path, so both map to one PendingIntent slot,
        // and FLAG_UPDATE_CURRENT refreshes it in place.
        PendingIntent onPendingIntent = PendingIntent.getActivity(ContextHelper.getApplicationContext(), 78, onIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // This must match the id registered in createNotificationChannel; otherwise the post on
        // API 26+ targets a channel that does not exist.
        String CHANNEL_ID = "5568";


        // setAutoCancel removes the notification once tapped, and setColor tints it with the app's
        // primary color.
        Notification notification = new NotificationCompat.Builder(ContextHelper.getApplicationContext()).setSmallIcon(R.drawable.ic_android_black_24dp).setContentTitle(title).setContentText(content)
                .setChannelId(CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_android_black_24dp)
                        .setColor(ContextCompat.getColor(ContextHelper.getApplicationContext(), R.color.colorPrimary))
                .setAutoCancel(true)
                        .setContentIntent(onPendingIntent)
                .build();

        NotificationManager notificationManager = (NotificationManager) SystemServiceHelper.getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 77 means each call replaces the visible notification rather than adding
        // another.
        int notificationID = 77;

        notificationManager.notify(notificationID, notification);
    }

    /**
     * This path runs on API 22 and below, where channels do not exist; NotificationCompat ignores
     * setChannelId there, and no color is set.
     */
    private static void showLegacyNotification() {
        String title = ResourceHelper.getString(R.string.testing) + "...";

        String content = ResourceHelper.getString(R.string.app_assistant_not_supported_on_this_android_version);

        Intent onIntent = new Intent(ContextHelper.getApplicationContext(), AppManagerActivity.class);
        onIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent onPendingIntent = PendingIntent.getActivity(ContextHelper.getApplicationContext(), 78, onIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String CHANNEL_ID = "5568";


        Notification notification = new NotificationCompat.Builder(ContextHelper.getApplicationContext()).setSmallIcon(R.drawable.ic_android_black_24dp).setContentTitle(title).setContentText(content)
                .setChannelId(CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_android_black_24dp)
                .setAutoCancel(true)
                .setContentIntent(onPendingIntent)
                .build();

        NotificationManager notificationManager = (NotificationManager) SystemServiceHelper.getSystemService(Context.NOTIFICATION_SERVICE);

        int notificationID = 77;

        notificationManager.notify(notificationID, notification);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel() {
        try {
            if (ApiClientFactory.supportsNotificationChannels()) {

                String CHANNEL_ID = "5568";

                CharSequence channelName = "AppAssistantJob";

                // With low importance, the notification posts without sound.
                int importance = NotificationManager.IMPORTANCE_LOW;

                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);

                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                // The pattern alternates off and on durations in milliseconds, so vibration begins
                // after a 100 ms pause.
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                NotificationManager notificationManager = (NotificationManager) SystemServiceHelper
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the caller still goes on to post the
            // notification, which may then not appear on API 26+.
            DebugLogger.logException(e);
        }
    }

}

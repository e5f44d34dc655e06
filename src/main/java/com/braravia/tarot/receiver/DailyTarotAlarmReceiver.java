/*
 * Handles the daily alarm broadcast: it reads the "daily_tarot_enabled" flag from the default
 * shared preferences, asks ReminderScheduler to set the next alarm, and only then checks the
 * permission and the manager before building and posting the notification.
 */
package com.braravia.tarot.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import android.preference.PreferenceManager;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import reminder.ReminderScheduler;

/**
 * Posts the daily reading reminder. While the reminder is on, the next one is scheduled even when
 * nothing can be posted, so the chain outlives notifications being off for a while.
 */
public class DailyTarotAlarmReceiver extends BroadcastReceiver {
    /**
     * One constant id, so each daily post replaces the last one instead of stacking; the weekly
     * receiver uses 200.
     */
    private static final int NOTIF_ID = 100;
    /**
     * This receiver never creates the channel; on API 26 and up a post to a channel that does not
     * exist is not shown.
     */
    private static final String CHANNEL_ID = "101";

    @Override
    public final void onReceive(Context context, Intent intent) {
        var prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The default of false means an unset flag stops the chain: nothing is rescheduled.
        if (!prefs.getBoolean("daily_tarot_enabled", false)) return;
        // Programar repetición
        ReminderScheduler.rescheduleDaily(context);

        // 0 is PackageManager.PERMISSION_GRANTED. Without the grant nothing is posted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            var manager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            // This return comes after the rescheduling call, so the next alarm is already set.
            if (!manager.areNotificationsEnabled()) return;

            final var pkgManager = context.getPackageManager();
            final var packageName = context.getPackageName();
            var launchIntent = pkgManager.getLaunchIntentForPackage(packageName);
            // Throws NullPointerException if the package has no launcher activity.
            Objects.requireNonNull(launchIntent);
            launchIntent.setAction("daily_tarot");
            // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot.
            // FLAG_IMMUTABLE is required when targeting API 31 and up.
            final var pendingIntent = PendingIntent.getActivity(context,
                    1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT |
                    PendingIntent.FLAG_IMMUTABLE);

            final var builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setSmallIcon(2131165513);
            builder.setContentTitle(context.getString(2131886149));
            builder.setContentText(context.getString(2131887199));
            // 0 is the default priority. The -1 below is DEFAULT_ALL: default sound, vibration and
            // lights.
            builder.setPriority(0);
            builder.setCategory(Notification.CATEGORY_REMINDER);
            builder.setContentIntent(pendingIntent);
            builder.setDefaults(-1);
            // Tapping the notification opens the app and dismisses the notification.
            builder.setAutoCancel(true);
            manager.notify(NOTIF_ID, builder.build());
        }
    }
}

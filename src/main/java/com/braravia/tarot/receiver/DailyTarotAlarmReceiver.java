package com.braravia.tarot.receiver;

import scheduling.ReminderScheduler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.b_2;

import java.util.Objects;

import notifications.NotificationBuilder;

import permissions.PermissionHelper;

/**
 * Posts the daily reading reminder and schedules the next one only after posting it. Any early
 * return below ends the daily chain until something else schedules it again.
 */
public class DailyTarotAlarmReceiver extends BroadcastReceiver {
    private static final int NOTIF_ID = 100;
    private static final String CHANNEL_ID = "101";

    @Override
    public final void onReceive(Context context, Intent intent) {
        var prefs = b_2.k(context);
        // A missing preference counts as disabled.
        if (!prefs.getBoolean("daily_tarot_enabled", false)) return;

        // 0 is PackageManager.PERMISSION_GRANTED. Without the grant nothing is posted and nothing
        // is rescheduled.
        if (PermissionHelper.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            var manager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            if (!manager.areNotificationsEnabled()) return;

            final var pkgManager = context.getPackageManager();
            final var packageName = context.getPackageName();
            var launchIntent = pkgManager.getLaunchIntentForPackage(packageName);
            // Throws NullPointerException when the package has no launcher activity, so no
            // notification is posted.
            Objects.requireNonNull(launchIntent);
            launchIntent.setAction("daily_tarot");
            // Request code 1 and the "daily_tarot" action keep this PendingIntent apart from the
            // weekly one, so FLAG_UPDATE_CURRENT does not overwrite it.
            final var pendingIntent = PendingIntent.getActivity(context,
                    1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT |
                    PendingIntent.FLAG_IMMUTABLE);

            final var builder = new NotificationBuilder(context, CHANNEL_ID);
            builder.notification.icon = 2131165513;
            builder.contentTitle = NotificationBuilder.limitLength(context.getString(2131886149));
            builder.contentText = NotificationBuilder.limitLength(context.getString(2131887199));
            builder.priority = 0;
            builder.category = Notification.CATEGORY_REMINDER;
            builder.contentIntent = pendingIntent;
            // -1 is Notification.DEFAULT_ALL: default sound, vibration and lights.
            builder.setDefaults(-1);
            builder.setAutoCancel(true);
            // The fixed id 100 makes a new daily reminder replace one still shown instead of
            // stacking.
            manager.notify(NOTIF_ID, builder.build());
            // Programar repetición
            ReminderScheduler.rescheduleDaily(context);
        }
    }
}

package com.braravia.tarot.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import reminder.ReminderScheduler;

/**
 * Same flow as the daily receiver, but with its own channel "201", notification id 200, request
 * code 2 and action "weekly_tarot", so the two reminders never replace each other. The next week
 * is scheduled whenever the reminder is on, posted or not.
 */
public class WeeklyTarotAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!ReminderScheduler.isWeeklyEnabled(context)) return;
        // Re-programar el recordatorio semanal
        ReminderScheduler.scheduleNextWeekly(context);

        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            var manager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            if (!manager.areNotificationsEnabled()) return;

            final var pkgManager = context.getPackageManager();
            final var packageName = context.getPackageName();
            var launchIntent = pkgManager.getLaunchIntentForPackage(packageName);
            Objects.requireNonNull(launchIntent);
            launchIntent.setAction("weekly_tarot");
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    2, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT |
                    PendingIntent.FLAG_IMMUTABLE);

            final var builder = new NotificationCompat.Builder(context, "201");
            builder.setSmallIcon(2131165513);
            // The title string is the same one the daily reminder uses. Only the text differs.
            builder.setContentTitle(context.getString(2131886149));
            builder.setContentText(context.getString(2131887200));
            builder.setPriority(0);
            builder.setCategory(Notification.CATEGORY_REMINDER);
            builder.setContentIntent(pendingIntent);
            builder.setDefaults(-1);
            builder.setAutoCancel(true);
            manager.notify(200, builder.build());
        }
    }
}

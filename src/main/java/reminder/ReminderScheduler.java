/*
 * Saves each reminder's "HH:mm" time and on/off flag, turns a saved time into the next matching
 * moment, and sets a wake-up alarm aimed at that reminder's receiver. Saving schedules nothing, so
 * callers save and then call a schedule method. Each reminder has one PendingIntent built from its
 * receiver class. Scheduling again therefore replaces the earlier alarm, and cancelling finds it.
 */
package reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import android.preference.PreferenceManager;
import com.braravia.tarot.receiver.DailyTarotAlarmReceiver;
import com.braravia.tarot.receiver.WeeklyTarotAlarmReceiver;

import java.util.Calendar;

/**
 * Keeps the daily and weekly reminder times ("HH:mm") and on/off flags in the default preferences
 * and sets one alarm for each; the receiver that the alarm fires sets the next one.
 */
public final class ReminderScheduler {

    public static void setDailyReminderTime(Context context, String time, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("daily_tarot_time", time)
                .putBoolean("daily_tarot_enabled", enabled).apply();
    }

    public static void setWeeklyReminderTime(Context context, String time, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("weekly_tarot_time", time)
                .putBoolean("weekly_tarot_enabled", enabled).apply();
    }

    public static boolean isDailyEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("daily_tarot_enabled", false);
    }

    public static boolean isWeeklyEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("weekly_tarot_enabled", false);
    }

    /** Next daily time still to come: today, or tomorrow once today's has passed. */
    public static void scheduleDailyReminder(Context context) {
        Calendar next = at(PreferenceManager.getDefaultSharedPreferences(context).getString("daily_tarot_time", "09:00"));
        // Because the test is !after, a time exactly equal to now is also pushed forward. With
        // "09:00" read at 10:15, the calendar holds today 09:00, which is not after now, so the
        // alarm goes to tomorrow 09:00.
        if (!next.after(Calendar.getInstance())) next.add(Calendar.DAY_OF_YEAR, 1);
        set(context, DailyTarotAlarmReceiver.class, next);
    }

    /**
     * The weekly reading changes with the week of year, so the reminder comes on the locale's first
     * day of the week.
     */
    public static void scheduleWeeklyReminder(Context context) {
        Calendar next = at(PreferenceManager.getDefaultSharedPreferences(context).getString("weekly_tarot_time", "08:00"));
        // This moves to the first day of the current week, which may lie in the past. Where weeks
        // start on Monday and today is Wednesday, "08:00" first becomes this Monday 08:00, and the
        // week added below makes it next Monday 08:00.
        next.set(Calendar.DAY_OF_WEEK, next.getFirstDayOfWeek());
        if (!next.after(Calendar.getInstance())) next.add(Calendar.WEEK_OF_YEAR, 1);
        set(context, WeeklyTarotAlarmReceiver.class, next);
    }

    public static void rescheduleDaily(Context context) {
        scheduleDailyReminder(context);
    }

    public static void scheduleNextWeekly(Context context) {
        scheduleWeeklyReminder(context);
    }

    public static void cancelDailyReminder(Context context) {
        alarms(context).cancel(alarmIntent(context, DailyTarotAlarmReceiver.class));
    }

    public static void cancelWeeklyReminder(Context context) {
        alarms(context).cancel(alarmIntent(context, WeeklyTarotAlarmReceiver.class));
    }

    /**
     * Expects the hour and minute split by a colon: a string with no colon throws
     * ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException. Seconds and
     * milliseconds are zeroed so the alarm lands on the minute's start.
     */
    private static Calendar at(String time) {
        String[] parts = time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static void set(Context context, Class<?> receiver, Calendar when) {
        // RTC_WAKEUP counts in wall-clock milliseconds and wakes the device, and the while-idle
        // variant lets the alarm go off in Doze.
        alarms(context).setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(),
                alarmIntent(context, receiver));
    }

    private static AlarmManager alarms(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent alarmIntent(Context context, Class<?> receiver) {
        // Request code 0 is shared, but the intents differ by component, so daily and weekly get
        // separate PendingIntents. FLAG_UPDATE_CURRENT reuses an existing matching one, which lets
        // cancel match the alarm set earlier.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

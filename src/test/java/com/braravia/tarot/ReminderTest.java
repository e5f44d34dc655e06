package com.braravia.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.braravia.tarot.receiver.DailyTarotAlarmReceiver;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import reminder.ReminderScheduler;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Fires the next alarm as the system would: its broadcast reaches the manifest receiver. */
    private void fireNextAlarm() {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
    }

    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    @Test
    public void dailyAlarmWhileNotificationsAreOffPostsNothingButSetsTheNext() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        shadowOf(notifications).setNotificationsEnabled(false);
        ReminderScheduler.setDailyReminderTime(app, "07:45", true);
        ReminderScheduler.scheduleDailyReminder(app);

        fireNextAlarm();

        assertNull(shadowOf(notifications).getNotification(100));
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertEquals(DailyTarotAlarmReceiver.class.getName(),
                shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
        Calendar when = at(next.triggerAtTime);
        assertEquals(7, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, when.get(Calendar.MINUTE));
        assertTrue(next.triggerAtTime > System.currentTimeMillis());
    }
}

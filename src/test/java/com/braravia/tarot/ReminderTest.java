/*
 * Tests the reminder flow under Robolectric: the alarms MainActivity sets on first run, and alarms
 * fired through the shadow alarm manager so the manifest receiver posts and reschedules. It also
 * covers the settings screen's switch, time picker and channel button. Alarms are told apart by
 * the class name of the receiver their PendingIntent targets.
 */
package com.braravia.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braravia.tarot.activity.MainActivity;
import com.braravia.tarot.receiver.DailyTarotAlarmReceiver;
import com.braravia.tarot.receiver.WeeklyTarotAlarmReceiver;
import com.braravia.tarot.ui.home.AboutFragment;
import com.braravia.tarot.ui.home.NotificationsFragment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import reminder.ReminderScheduler;

/** Daily and weekly reminders: first-run alarms, the receivers and the reminder settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * The runtime notification permission. It is granted where a test expects or rules out a
     * notification, so any absence comes from the setting rather than the permission.
     */
    private static final String POST = "android.permission.POST_NOTIFICATIONS";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadowed so tests can list, peek at and fire the scheduled alarms.
     */
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Fires the next alarm as the system would: its broadcast reaches the manifest receiver. */
    private void fireNextAlarm() {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
    }

    /** The time of the alarm set for the receiver, or null when none is set. */
    private Calendar alarmFor(Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Matches on the component of the PendingIntent's saved intent, which is the receiver
            // class ReminderScheduler puts into it.
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                // Every lookup also asserts the time is still ahead, so a reminder scheduled into
                // the past fails the test.
                assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(alarm.triggerAtTime);
                return calendar;
            }
        }
        return null;
    }

    private Fragment open(int destination) {
        // Builds a fresh MainActivity on each call, so its first-run setup and default start
        // screen come with it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        host.getNavController().navigate(destination);
        // Idling runs the pending fragment transaction, so the primary navigation fragment is the
        // destination just opened.
        ShadowLooper.idleMainLooper();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NotificationsFragment openReminderSettings() {
        return (NotificationsFragment) open(R.id.nav_notifications);
    }

    @Test
    public void firstRunSetsTheDailyAndWeeklyReminders() {
        // Setting up the activity alone sets both alarms: the defaults 09:00 and 08:00, with the
        // weekly one on the locale's first day of the week.
        Robolectric.buildActivity(MainActivity.class).setup();

        Calendar daily = alarmFor(DailyTarotAlarmReceiver.class);
        assertEquals(9, daily.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, daily.get(Calendar.MINUTE));
        Calendar weekly = alarmFor(WeeklyTarotAlarmReceiver.class);
        assertEquals(8, weekly.get(Calendar.HOUR_OF_DAY));
        assertEquals(weekly.getFirstDayOfWeek(), weekly.get(Calendar.DAY_OF_WEEK));
    }

    @Test
    public void firedDailyAlarmPostsTheReminderThatOpensTheReadingAndSetsTheNext() {
        shadowOf(app).grantPermissions(POST);
        ReminderScheduler.setDailyReminderTime(app, "09:00", true);
        ReminderScheduler.scheduleDailyReminder(app);

        fireNextAlarm();

        // The receiver posts id 100 on channel "101". Its content intent opens MainActivity with
        // the daily action, and the receiver has already set the next daily alarm.
        Notification notification = shadowOf(notifications).getNotification(100);
        assertEquals("101", notification.getChannelId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("daily_tarot", open.getAction());
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(9, alarmFor(DailyTarotAlarmReceiver.class).get(Calendar.HOUR_OF_DAY));

        // the reading opens once, also when the screen is then recreated (a rotation)
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, open).setup();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        NavController nav = ((NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main)).getNavController();
        assertEquals(R.id.nav_tarot_game, nav.getCurrentDestination().getId());
        // A single pop must land on home; a second copy pushed on recreation would leave a reading
        // on top.
        nav.popBackStack();
        assertEquals(R.id.nav_home_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void dailyAlarmWhileNotificationsAreOffPostsNothingButSetsTheNext() {
        shadowOf(app).grantPermissions(POST);
        // With app notifications turned off, the receiver still reschedules, and it keeps the
        // saved 07:45 rather than the default.
        shadowOf(notifications).setNotificationsEnabled(false);
        ReminderScheduler.setDailyReminderTime(app, "07:45", true);
        ReminderScheduler.scheduleDailyReminder(app);

        fireNextAlarm();

        assertNull(shadowOf(notifications).getNotification(100));
        Calendar next = alarmFor(DailyTarotAlarmReceiver.class);
        assertEquals(7, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, next.get(Calendar.MINUTE));
    }

    @Test
    public void weeklySwitchOffCancelsTheReminderAndTheReceiverPostsNothing() {
        shadowOf(app).grantPermissions(POST);
        NotificationsFragment settings = openReminderSettings();
        // vibrationSwitch is the weekly reminder's switch on this screen, and it starts checked.
        assertTrue(settings.binding.vibrationSwitch.isChecked());

        settings.binding.vibrationSwitch.setChecked(false);

        // Unchecking removes the weekly alarm, and the receiver, when invoked directly, then posts
        // nothing under id 200.
        assertNull(alarmFor(WeeklyTarotAlarmReceiver.class));
        new WeeklyTarotAlarmReceiver().onReceive(app, new Intent(app, WeeklyTarotAlarmReceiver.class));
        assertNull(shadowOf(notifications).getNotification(200));
    }

    @Test
    public void newDailyTimeIsShownSavedAndRescheduled() {
        NotificationsFragment settings = openReminderSettings();
        // The label shows the stored time in 12-hour form, while the preference keeps 24-hour
        // "HH:mm", as the 21:30 pick below shows.
        assertEquals("9:00 AM", settings.binding.soundLabel.getText().toString());

        settings.binding.soundLabel.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 30);
        // The positive button delivers the pick. Idling lets the fragment relabel, save and
        // reschedule before the asserts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("9:30 PM", settings.binding.soundLabel.getText().toString());
        assertEquals("21:30", PreferenceManager.getDefaultSharedPreferences(app).getString("daily_tarot_time", null));
        Calendar daily = alarmFor(DailyTarotAlarmReceiver.class);
        assertEquals(21, daily.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, daily.get(Calendar.MINUTE));
    }

    @Test
    public void weeklyButtonOpensTheWeeklyChannelSettings() {
        NotificationsFragment settings = openReminderSettings();

        settings.binding.vibrationButton.performClick();

        Intent started = shadowOf(settings.requireActivity()).getNextStartedActivity();
        // vibrationButton opens the system settings page for notification channel "201", the
        // weekly one.
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals("201", started.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }

    @Test
    public void aboutScreenShowsItsLayout() {
        AboutFragment about = (AboutFragment) open(R.id.nav_about);

        // Checks only that the layout inflates with a ScrollView as its root.
        assertTrue(about.requireView() instanceof ScrollView);
    }
}

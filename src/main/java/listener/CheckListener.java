/*
 * Handles the daily and weekly reminder switches. On each change it stores the switch state
 * together with the saved time from default shared preferences. It then schedules or cancels that
 * reminder through ReminderScheduler.
 */
package listener;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.braravia.tarot.ui.home.NotificationsFragment;

import reminder.ReminderScheduler;

/**
 * The reminder switches of the settings screen: kind 0 daily, 1 weekly. The flag is saved and the
 * alarm set or cancelled.
 */
public final class CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationsFragment fragment;
    public final int kind;

    public CheckListener(NotificationsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Context context = fragment.requireContext();
        // Any kind other than 0 is treated as the weekly switch.
        if (kind == 0) {
            // The saved time is kept and only the enabled flag changes; "09:00" is used when no
            // daily time was ever saved.
            ReminderScheduler.setDailyReminderTime(context,
                    PreferenceManager.getDefaultSharedPreferences(context).getString("daily_tarot_time", "09:00"), isChecked);
            if (isChecked) ReminderScheduler.scheduleDailyReminder(context);
            else ReminderScheduler.cancelDailyReminder(context);
        } else {
            // The weekly default is "08:00" when no time is saved.
            ReminderScheduler.setWeeklyReminderTime(context,
                    PreferenceManager.getDefaultSharedPreferences(context).getString("weekly_tarot_time", "08:00"), isChecked);
            if (isChecked) ReminderScheduler.scheduleWeeklyReminder(context);
            else ReminderScheduler.cancelWeeklyReminder(context);
        }
    }
}

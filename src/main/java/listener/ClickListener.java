/*
 * One class serves both the settings-row taps and the time picker they open. onClick either
 * launches the channel settings screen or parses the row's shown time and opens a TimePickerDialog
 * with itself as the callback. onTimeSet formats the choice as HH:mm and writes it to the row's
 * label in display form. It then saves the time and reschedules the reminder only when that
 * reminder is on. The kind set at construction ties the tap, the dialog and the saved reminder
 * together.
 */
package listener;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.braravia.tarot.ui.home.NotificationsFragment;

import java.text.ParseException;
import java.util.Locale;

import reminder.ReminderScheduler;

/**
 * Taps on the settings screen: 0 / 2 pick the daily / weekly time starting from the one shown,
 * then save it, show it and reschedule; 1 / 3 open the system settings of the daily ("101") /
 * weekly ("201") notification channel (API 26+).
 */
public final class ClickListener implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
    public final NotificationsFragment fragment;
    public final int kind;

    public ClickListener(NotificationsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        // Kinds 1 and 3 return here; any other kind is handled as a time row.
        if (kind == 1 || kind == 3) {
            fragment.startActivity(new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                    .putExtra(Settings.EXTRA_CHANNEL_ID, kind == 1 ? "101" : "201"));
            return;
        }
        String[] time;
        try {
            // The tapped view must be a TextView; if to24HourTime returns "21:30", the split gives
            // hour 21 and minute 30 for the dialog.
            time = fragment.to24HourTime(((TextView) view).getText().toString(), locale(context)).split(":");
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked, so the tap crashes instead of opening the
            // dialog.
            throw new RuntimeException(e);
        }
        // The dialog follows the device's 12- or 24-hour setting, and its result comes back to
        // onTimeSet on this same listener.
        new TimePickerDialog(context, this, Integer.parseInt(time[0]), Integer.parseInt(time[1]),
                DateFormat.is24HourFormat(context)).show();
    }

    @Override
    public void onTimeSet(TimePicker picker, int hour, int minute) {
        Context context = fragment.requireContext();
        // Locale.ENGLISH keeps ASCII digits in the saved time in every locale, so hour 7, minute 5
        // becomes "07:05".
        String time = String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
        // Kind 0 writes soundLabel, and every other kind writes vibrationLabel.
        TextView label = kind == 0 ? fragment.binding.soundLabel : fragment.binding.vibrationLabel;
        try {
            label.setText(fragment.to12HourTime(time, locale(context)));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        if (kind == 0) {
            // The new time is saved with the enabled flag unchanged; the alarm is rescheduled only
            // while the reminder is on, so a disabled reminder keeps the new time for later.
            ReminderScheduler.setDailyReminderTime(context, time, ReminderScheduler.isDailyEnabled(context));
            if (ReminderScheduler.isDailyEnabled(context)) ReminderScheduler.scheduleDailyReminder(context);
        } else {
            ReminderScheduler.setWeeklyReminderTime(context, time, ReminderScheduler.isWeeklyEnabled(context));
            if (ReminderScheduler.isWeeklyEnabled(context)) ReminderScheduler.scheduleWeeklyReminder(context);
        }
    }

    /**
     * Takes the first locale of the current configuration; getLocales needs API 24.
     */
    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}

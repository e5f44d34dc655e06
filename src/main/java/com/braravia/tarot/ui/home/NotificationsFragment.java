/*
 * Shows and edits two reminder settings, a daily one and a weekly one, each as a switch, a time
 * label and a button. Switch states come from ReminderScheduler. The times are read from default
 * SharedPreferences under "daily_tarot_time" and "weekly_tarot_time" in 24-hour "HH:mm" form and
 * shown through to12HourTime. Toggles and clicks go to CheckListener and ClickListener instances
 * built with this fragment and an index.
 */
package com.braravia.tarot.ui.home;

import android.preference.PreferenceManager;
import reminder.ReminderScheduler;

import app.binding.SettingsBinding;

import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.BaseBindingFragment;

import com.braravia.tarot.manager.AppCallbacks;

import listener.CheckListener;
import listener.ClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationsFragment extends BaseBindingFragment<SettingsBinding> {
    public NotificationsFragment() {
        super(new AppCallbacks(17));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The "sound" views hold the daily reminder; the "vibration" views further down hold the
        // weekly one.
        binding.soundSwitch.setChecked(ReminderScheduler.isDailyEnabled(requireContext()));
        binding.soundSwitch.setOnCheckedChangeListener(new CheckListener(this, 0));

        try {
            // With nothing stored, "09:00" is shown, which becomes "9:00 AM" on a 12-hour device
            // with an English locale. A stored value not in "HH:mm" form throws ParseException,
            // which is rethrown as a RuntimeException.
            binding.soundLabel.setText(to12HourTime(PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("daily_tarot_time", "09:00"),
                    requireContext().getResources().getConfiguration().getLocales().get(0)));
        } catch (ParseException e) {
            e.getLocalizedMessage();
            throw new RuntimeException(e);
        }

        binding.soundLabel.setOnClickListener(new ClickListener(this, 0));

        // The button click handlers are set only on API 26 and up; on older devices this fragment
        // gives soundButton and vibrationButton no listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.soundButton.setOnClickListener(new ClickListener(this, 1));
        }

        binding.vibrationSwitch.setChecked(ReminderScheduler.isWeeklyEnabled(requireContext()));
        binding.vibrationSwitch.setOnCheckedChangeListener(new CheckListener(this, 1));

        try {
            // Same conversion as the daily label, with "08:00" as the default.
            binding.vibrationLabel.setText(to12HourTime(PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("weekly_tarot_time", "08:00"),
                    requireContext().getResources().getConfiguration().getLocales().get(0)));
        } catch (ParseException e) {
            e.getLocalizedMessage();
            throw new RuntimeException(e);
        }
        binding.vibrationLabel.setOnClickListener(new ClickListener(this, 2));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.vibrationButton.setOnClickListener(new ClickListener(this, 3));
        }

    }

    /**
     * Works in the opposite direction to to12HourTime. On a 12-hour device it parses "h:mm a" in
     * the given locale and formats "HH:mm" in English, so "8:00 PM" becomes "20:00". On a 24-hour
     * device the input is returned unchanged.
     */
    public final String to24HourTime(@NonNull String timeString, Locale locale) throws ParseException {
        String result = timeString;

        if (!DateFormat.is24HourFormat(requireContext())) {
            final SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", locale);
            final SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            final Date date = sdf.parse(timeString);
            result = sdf24.format(date);
        }

        return result;
    }

    /**
     * Returns the input unchanged when the device uses 24-hour format. The stored value is parsed
     * with an English "HH:mm" pattern, so parsing does not depend on the device locale; only the
     * displayed "h:mm a" uses the given locale. For example, "21:30" becomes "9:30 PM".
     */
    public final String to12HourTime(@NonNull String timeString, Locale locale) throws ParseException {
        String result = timeString;

        if (!DateFormat.is24HourFormat(requireContext())) {
            final SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            final SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", locale);
            final Date date = sdf24.parse(timeString);
            result = sdf.format(date);
        }

        return result;
    }

}

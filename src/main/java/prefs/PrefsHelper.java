/*
 * Puts one string into the default shared preferences; apply() updates memory at once and writes
 * to disk in the background.
 */
package prefs;

import android.content.Context;
import android.preference.PreferenceManager;


/**
 * Writes to the app's default shared preferences, where the games keep the day's and the week's reading.
 */
public final class PrefsHelper {

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}

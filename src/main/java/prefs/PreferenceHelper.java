/*
 * Reads one string from the app's default shared preferences, giving the caller's default when the
 * key is absent.
 */
package prefs;

import android.content.Context;
import android.preference.PreferenceManager;


/**
 * Reads the app's default shared preferences, where the consent form stores the IAB TCF strings.
 */
public final class PreferenceHelper {

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}

package prefs;

import android.content.Context;

import com.google.firebase.b_2;

/**
 * Reads the app's default shared preferences, where the consent form stores the IAB TCF strings.
 */
public final class PreferenceHelper {

    public static String getString(Context context, String key, String defaultValue) {
        return b_2.k(context).getString(key, defaultValue);
    }
}

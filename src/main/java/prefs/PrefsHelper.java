package prefs;

import android.content.Context;

import com.google.firebase.b_2;

/**
 * Writes to the app's default shared preferences, where the games keep the day's and the week's reading.
 */
public final class PrefsHelper {

    public static void putString(Context context, String key, String value) {
        b_2.k(context).edit().putString(key, value).apply();
    }
}

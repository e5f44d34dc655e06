package com.google.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class b_2 {
    public static SharedPreferences k(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}

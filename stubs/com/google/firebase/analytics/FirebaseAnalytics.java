// Stand-in for FirebaseAnalytics: one per application; records the names of the events logged (in a_3.loggedEvents).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.j0_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Context application;
    public final j0_2 a_3 = new j0_2();

    private FirebaseAnalytics(Context application) {
        this.application = application;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new FirebaseAnalytics(application);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a_3.b(new c0_2(a_3, null, name, params, false));
    }

    public static final class Event {
        public static final String SELECT_ITEM = "select_item";
    }

    public static final class Param {
        public static final String ITEM_LIST_NAME = "item_list_name";
        public static final String METHOD = "method";
    }
}

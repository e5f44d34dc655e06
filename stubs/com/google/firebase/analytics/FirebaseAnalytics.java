// Stand-in for FirebaseAnalytics: one per application; records the names of the events logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Context application;
    public final List<String> loggedEvents = new ArrayList<>();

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
        // Keeps only the event name and drops params; nothing is sent, unlike Firebase, which
        // uploads the event.
        loggedEvents.add(name);
    }

    public static final class Event {
        public static final String SELECT_ITEM = "select_item";
    }

    public static final class Param {
        public static final String ITEM_LIST_NAME = "item_list_name";
        public static final String METHOD = "method";
    }
}

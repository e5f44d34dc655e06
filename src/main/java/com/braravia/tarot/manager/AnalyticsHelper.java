/*
 * Sends a named event to Firebase Analytics: the event type is looked up in a shared EnumMap to
 * get its name, and the event is logged with an empty parameter bundle.
 */
package com.braravia.tarot.manager;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;
import java.util.Objects;

public abstract class AnalyticsHelper {
    public static final EnumMap<EventManager.EventType, String> eventNames = new EventNames(EventManager.EventType.class);

    public static void logEvent(Context context, EventManager.EventType eventType) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        String name = eventNames.get(eventType);
        // A type with no entry in the map throws NullPointerException here, so nothing is logged
        // for it.
        Objects.requireNonNull(name);
        analytics.logEvent(name, bundle);
    }
}

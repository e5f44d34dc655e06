package com.braravia.tarot.manager;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;
import java.util.Objects;

public abstract class AnalyticsHelper {
    public static final EnumMap<EventManager.EventType, String> eventNames = new EventManager$1(EventManager.EventType.class);

    /**
     * An event type with no entry in eventNames throws NullPointerException before anything is
     * logged. The bundle stays empty, so events carry no parameters.
     */
    public static void logEvent(Context context, EventManager.EventType eventType) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        j0_2 measurement = analytics.a_3;
        String name = eventNames.get(eventType);
        Objects.requireNonNull(name);
        measurement.b(new c0_2(measurement, null, name, bundle, false));
    }
}

package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's outlined notification-channel calls: the daily ("101") and weekly ("201") reminder channels.
 */
public final class Af {

    public static NotificationChannel A(String name) {
        return new NotificationChannel("101", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel e(String name) {
        return new NotificationChannel("201", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void s(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void C(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}

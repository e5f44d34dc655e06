// Stand-in for FirebaseCrashlytics under its obfuscated name (J2.c): a() = getInstance, b = setCustomKey.
package J2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class c {
    private static final c instance = new c();

    public static c a() {
        return instance;
    }

    public void b(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}

/*
 * Provider whose get returns the value fixed at construction; without an argument that value is a
 * fresh Object.
 */
package di.provider;

import android.os.Handler;
import android.os.Looper;

import callbacks.HandlerCallback;

public final class MainThreadValue implements ScopeProvider {
    public final Object value;
    public static MainThreadValue instance;

    public MainThreadValue(Object val) {
        value = val;
    }

    public MainThreadValue() {
        value = new Object();
        // The Handler runs on the main looper and is given a HandlerCallback built from this
        // instance and 0.
        new Handler(Looper.getMainLooper(), new HandlerCallback(this, 0));
    }

    @Override
    public Object get() {
        return value;
    }

}

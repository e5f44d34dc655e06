package app.ui;

import android.window.OnBackInvokedCallback;

/**
 * One class serves two back handlers: kind 0 the activity's own, kind 2 a Runnable. Kind decides
 * how target is cast, so a target that does not match its kind throws ClassCastException on back.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {

    public final int kind;
    public final Object target;

    public BackCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onBackInvoked() {
        switch (kind) {
            case 0:
                ((BackCallbackActivity) target).handleBackPressed();
                return;
            case 2:
                ((Runnable) target).run();
                return;
        }
    }
}

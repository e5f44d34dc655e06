package app.ui;

import android.window.OnBackInvokedCallback;

import e.x_2;

/**
 * One class serves four back handlers. Kind decides how target is cast, so a target that does not
 * match its kind throws ClassCastException on back.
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
                ((BackCallbackActivity) target).finish();
                return;
            case 1:
                x_2 activity = (x_2) target;
                activity.E();
                return;

            case 2:
                ((Runnable) target).run();
                return;

            // Any kind other than 0, 1 or 2 lands here.
            default:
                m2.b_2 callback = (m2.b_2) target;
                callback.a();
                return;
        }
    }
}

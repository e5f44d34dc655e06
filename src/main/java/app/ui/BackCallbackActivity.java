/*
 * Registers a back-invoked callback on API 33 and later that routes back gestures to
 * handleBackPressed, and unregisters it on destroy.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BackCallbackActivity extends AppCompatActivity {

    public final BackCallbackAdapter backCallback;
    public boolean backCallbackRegistered;

    public BackCallbackActivity() {
        this.backCallbackRegistered = false;
        // Below API 33 the callback is null and every dispatcher call is skipped, since
        // OnBackInvokedDispatcher does not exist there.
        this.backCallback = Build.VERSION.SDK_INT >= 33 ? new BackCallbackAdapter(this, 0) : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The flag stops a second registration of the same callback on this instance.
        if (Build.VERSION.SDK_INT >= 33 && !this.backCallbackRegistered) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
            this.backCallbackRegistered = true;
        }
    }

    /**
     * Back at the bottom of the activity's own back stack closes the activity.
     */
    public void handleBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= 33 && backCallbackRegistered) {
            // Unregistered before super.onDestroy, with the flag reset so registration and removal
            // stay paired.
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
            this.backCallbackRegistered = false;
        }
        super.onDestroy();
    }
}

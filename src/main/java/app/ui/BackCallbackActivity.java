package app.ui;

import android.os.Build;
import android.os.Bundle;

import e.h_2;

import k0.d0_2;

public abstract class BackCallbackActivity extends h_2 {

    public final BackCallbackAdapter backCallback;
    public boolean backCallbackRegistered;

    public BackCallbackActivity() {
        ((d0_2) f_2.e).q("androidx:appcompat", new e.f(this));
        j(new e.g_2(this));
        this.backCallbackRegistered = false;
        // OnBackInvokedCallback exists only from API 33. Below that the adapter stays null and is
        // never registered.
        this.backCallback = Build.VERSION.SDK_INT >= 33 ? new BackCallbackAdapter(this, 0) : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The flag prevents registering twice, and lets onDestroy unregister only a callback that
        // was actually registered.
        if (Build.VERSION.SDK_INT >= 33 && !this.backCallbackRegistered) {
            G.e_2.t(getOnBackInvokedDispatcher(), backCallback);
            this.backCallbackRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= 33 && backCallbackRegistered) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
            this.backCallbackRegistered = false;
        }
        super.onDestroy();
    }
}

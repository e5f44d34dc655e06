/*
 * Binder interface for passing callback events and lifecycle notifications to a listener.
 */
package ads.client;

import android.os.IInterface;

public interface MobileAdsCallback extends IInterface {
    void notifyCallback(CallbackEventParcel event);

    void onDestroy();

    void onPause();

    void onStart();

    void onStop();
}

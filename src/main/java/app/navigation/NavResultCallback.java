/*
 * Single-method callback that takes a destination, its navigator and an argument bundle.
 */
package app.navigation;

import android.os.Bundle;

public interface NavResultCallback {
    void onNavigated(NavDestination destination, Navigator navigator, Bundle args);
}

/*
 * Watches the interstitial loader's state for one home tile tap and opens the tile once the ad is
 * gone. It is registered on AdsManager.interstitialLoader.state and marks waiting while the ad is
 * loaded or shown. On the first other state it removes itself, and it opens the tile through
 * HomeFragment only if it was waiting and the ad was then dismissed or failed to show.
 */
package home;

import androidx.lifecycle.Observer;

import com.braravia.tarot.ads.Interstitial;
import com.braravia.tarot.manager.AdsManager;
import com.braravia.tarot.ui.home.HomeFragment;

import items.HomeItem;

/**
 * Opens a home tile once the interstitial shown before it has closed.
 */
public final class HomeClickListener implements Observer<Object> {
    public final HomeFragment fragment;
    public final HomeItem item;
    public final int kind;
    /** Set while the ad this tap found loaded is on screen. */
    public boolean waiting;

    public HomeClickListener(HomeFragment fragment, HomeItem item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object state) {
        // A tap that finds the ad loaded waits for it to close; any other state the tap finds
        // means the item was opened at once, and the listener only leaves.
        if (state == Interstitial.State.LOADED || state == Interstitial.State.SHOWN) {
            waiting = true;
            return;
        }
        // Removed on the first state other than LOADED or SHOWN, so each tap opens at most one
        // screen.
        AdsManager.interstitialLoader.state.removeObserver(this);
        // For example, LOADED, then SHOWN, then DISMISSED opens the tile; a first state of
        // DISMISSED leaves waiting false, so the listener only leaves.
        if (!waiting || (state != Interstitial.State.DISMISSED && state != Interstitial.State.FAILED_TO_SHOW)) return;
        // A tile with no game goes to handleItemWithoutGame, and a tile with a game opens that
        // game.
        if (item.game == null) {
            fragment.handleItemWithoutGame();
        } else {
            fragment.openGame(item.game);
        }
    }
}

/*
 * Watches the interstitial loader's state after a deck tap and opens the tapped deck only once an
 * ad it saw on screen has gone. While the state is loaded or shown, it stays registered and marks
 * itself waiting. The first other state unregisters it. Only a dismissal or a failed showing after
 * waiting counts the showing for the key and opens the deck.
 */
package pregame;

import androidx.lifecycle.Observer;

import com.braravia.tarot.ads.Interstitial;
import com.braravia.tarot.manager.AdPlacementKey;
import com.braravia.tarot.manager.AdsManager;
import com.braravia.tarot.ui.pregame.PreGameMeaningFragment;

import items.PreGameItem;

/**
 * Opens a deck once the interstitial shown before it has closed, counting the showing for its screen.
 */
public final class PreGameClickListener implements Observer<Object> {
    public final PreGameMeaningFragment fragment;
    public final AdPlacementKey key;
    public final PreGameItem item;
    /** Set while the ad this tap found loaded is on screen. */
    public boolean waiting;

    public PreGameClickListener(PreGameMeaningFragment fragment, AdPlacementKey key, PreGameItem item) {
        this.fragment = fragment;
        this.key = key;
        this.item = item;
    }

    @Override
    public void onChanged(Object state) {
        // A tap that finds the ad loaded waits for it to close; any other state the tap finds
        // means the item was opened at once, and the listener only leaves.
        if (state == Interstitial.State.LOADED || state == Interstitial.State.SHOWN) {
            waiting = true;
            return;
        }
        // Unregistering before opening keeps later state changes from opening the deck a second
        // time.
        AdsManager.rewardedLoader.state.removeObserver(this);
        if (!waiting || (state != Interstitial.State.DISMISSED && state != Interstitial.State.FAILED_TO_SHOW)) return;
        AdsManager.incrementCount(key);
        fragment.openDeck(item);
    }
}

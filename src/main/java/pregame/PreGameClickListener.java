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

    public PreGameClickListener(PreGameMeaningFragment fragment, AdPlacementKey key, PreGameItem item) {
        this.fragment = fragment;
        this.key = key;
        this.item = item;
    }

    @Override
    public void onChanged(Object state) {
        if (state != Interstitial.State.DISMISSED && state != Interstitial.State.FAILED_TO_SHOW) return;
        AdsManager.rewardedLoader.state.removeObserver(this);
        AdsManager.incrementCount(key);
        fragment.openDeck(item);
    }
}

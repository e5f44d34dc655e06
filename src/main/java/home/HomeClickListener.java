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

    public HomeClickListener(HomeFragment fragment, HomeItem item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object state) {
        if (state != Interstitial.State.DISMISSED && state != Interstitial.State.FAILED_TO_SHOW) return;
        AdsManager.interstitialLoader.state.removeObserver(this);
        if (item.game == null) {
            fragment.handleItemWithoutGame();
        } else {
            fragment.openGame(item.game);
        }
    }
}

/*
 * Handles row taps for ModeAdapter. A listener is built at each bind with the adapter, the holder,
 * the bound item and the adapter's viewType. onClick switches on that type, reads the adapter's
 * host field at tap time, casts it to the target object that screen supplies, and then acts on the
 * item. Type 0 configures the pre-game's game and navigates with it, type 1 may show an ad before
 * opening a home entry, type 2 navigates to a card's meaning, and any other type may show an ad
 * before opening a deck for non-premium users. A null host turns every tap into a no-op.
 */
package adapters;

import host.FragmentHost;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.tarot.ads.InterstitialAd;
import com.braravia.tarot.ads.Interstitial;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.DailyCardGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.game.WeeklyGame;
import com.braravia.tarot.manager.AdPlacementKey;
import com.braravia.tarot.manager.AdsManager;
import com.braravia.tarot.manager.AnalyticsHelper;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;
import com.braravia.tarot.model.MeaningCardItem;
import com.braravia.tarot.ui.game.GameMeaningFragment;
import com.braravia.tarot.ui.home.HomeFragment;
import com.braravia.tarot.ui.pregame.PreGameMeaningFragment;
import com.braravia.tarot.ui.pregame.PreGameMultiFragment;

import items.HomeItem;
import items.PreGameItem;
import meaning.MeaningClickTarget;
import home.HomeClickListener;
import home.HomeClickTarget;
import pregame.PreGameClickListener;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * A copy of ModeAdapter.viewType taken at bind time. It picks the onClick branch, and with it
     * the casts applied to holder and item.
     */
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * The list element that was bound to the row, captured at bind time, so the tap acts on that
     * element and not on a later lookup.
     */
    public final Object item;

    public ItemClickListener(final RecyclerView.Adapter adapter, final RecyclerView.ViewHolder holder, final Object item, final int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                // host is read at click time, so a host that is assigned or cleared after binding
                // takes effect on the next tap.
                FragmentHost host = (FragmentHost) ((ModeAdapter) adapter).host;
                if (host != null) {
                    // The position, not the item, selects the mode, because it indexes
                    // game.allowedModes. The adapter's list order must therefore match that list.
                    int pos = ((GameModeHolder) holder).getBindingAdapterPosition();
                    PreGameMultiFragment fragment = (PreGameMultiFragment) host.fragment;
                    Objects.toString((GameModeItem) item);
                    // The game is reset first, then given the mode and its index, and only then is
                    // a result prepared from that state.
                    fragment.game.reset();
                    BaseGame game = fragment.game;
                    game.setGameMode(game.allowedModes.get(pos));
                    fragment.game.setGameModeIndex(pos);
                    BaseGame selected = fragment.game;
                    // Only these three game classes prepare a result here, each using the
                    // fragment's context; requireContext throws if the fragment is not attached.
                    if (selected instanceof DailyTarotGame) {
                        ((DailyTarotGame) selected).prepareResult(fragment.requireContext());
                    } else if (selected instanceof DailyCardGame) {
                        ((DailyCardGame) selected).prepareResult(fragment.requireContext());
                    } else if (selected instanceof WeeklyGame) {
                        ((WeeklyGame) selected).prepareResult(fragment.requireContext());
                    }
                    Objects.toString(fragment.game.preselectedCards);
                    // The whole game object goes to the destination as a Serializable argument
                    // under "game", after the mode and any prepared result are set.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("game", fragment.game);
                    fragment.navigate(2131230803, bundle);
                }
                return;
            }
            case 1: {
                // Home rows use a HomeClickTarget, and its kind chooses how the tap is handled.
                HomeClickTarget target = (HomeClickTarget) ((ModeAdapter) adapter).host;
                if (target != null) {
                    ((HomeItemHolder) holder).getBindingAdapterPosition();
                    HomeItem homeItem = (HomeItem) item;
                    int kind = target.kind;
                    HomeFragment fragment = target.fragment;
                    switch (kind) {
                        case 0: {
                            Objects.toString(homeItem);
                            InterstitialAd ad = AdsManager.interstitialLoader;
                            // The observer is registered before the state check, so it receives
                            // later state changes. It is scoped to the fragment's view lifecycle
                            // and is dropped when that view is destroyed.
                            ad.state.observe(fragment.getViewLifecycleOwner(), new HomeClickListener(fragment, homeItem, 0));
                            // Boolean.TRUE.equals on the boxed comparison is simply a test for
                            // LOADED. When the ad is loaded, it is shown and this method does not
                            // open the item.
                            if (Boolean.TRUE.equals(ad.state.getValue() == Interstitial.State.LOADED)) {
                                ad.show(fragment.requireActivity());
                                break;
                            }
                            // Without a loaded ad the entry opens at once: its game if it has one,
                            // and otherwise handleItemWithoutGame.
                            BaseGame game = homeItem.game;
                            if (game == null) {
                                fragment.handleItemWithoutGame();
                                break;
                            }
                            fragment.openGame(game);
                            break;
                        }
                        // Follows the same path as kind 0; only the kind passed to
                        // HomeClickListener differs.
                        case 1: {
                            Objects.toString(homeItem);
                            InterstitialAd ad = AdsManager.interstitialLoader;
                            ad.state.observe(fragment.getViewLifecycleOwner(), new HomeClickListener(fragment, homeItem, 1));
                            if (Boolean.TRUE.equals(ad.state.getValue() == Interstitial.State.LOADED)) {
                                ad.show(fragment.requireActivity());
                                break;
                            }
                            BaseGame game = homeItem.game;
                            if (game == null) {
                                fragment.handleItemWithoutGame();
                                break;
                            }
                            fragment.openGame(game);
                            break;
                        }
                        default: {
                            Objects.toString(homeItem);
                            // Other kinds compare the item's label resource ID against four fixed
                            // IDs. A match logs its event and passes a package name to
                            // openAppOrStore, and any other label does nothing.
                            int labelId = homeItem.labelId;
                            if (labelId == 2131887060) {
                                AnalyticsHelper.logEvent(fragment.requireContext(), EventManager.EventType.OPEN_APP_HOROSCOPE);
                                fragment.openAppOrStore("com.example.horoscope");
                                break;
                            }
                            if (labelId == 2131887214) {
                                AnalyticsHelper.logEvent(fragment.requireContext(), EventManager.EventType.OPEN_APP_ORACULUM);
                                fragment.openAppOrStore("com.example.oraculum");
                                break;
                            }
                            if (labelId == 2131887205) {
                                AnalyticsHelper.logEvent(fragment.requireContext(), EventManager.EventType.OPEN_APP_NUMEROLOGY);
                                fragment.openAppOrStore("com.example.numerology");
                                break;
                            }
                            if (labelId == 2131887215) {
                                AnalyticsHelper.logEvent(fragment.requireContext(), EventManager.EventType.OPEN_APP_PALMISTRY);
                                fragment.openAppOrStore("com.example.palmistry");
                            }
                            break;
                        }
                    }
                }
                return;
            }
            case 2: {
                MeaningClickTarget target = (MeaningClickTarget) ((ModeAdapter) adapter).host;
                if (target != null) {
                    ((MeaningCardHolder) holder).getBindingAdapterPosition();
                    MeaningCardItem card = (MeaningCardItem) item;
                    int kind = target.kind;
                    GameMeaningFragment fragment = target.fragment;
                    // Every kind does the same thing here: it bundles the card and the fragment's
                    // deck and navigates to one destination ID.
                    switch (kind) {
                        case 0: {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("card", card);
                            bundle.putSerializable("deck", fragment.deck);
                            fragment.navigate(2131230791, bundle);
                            break;
                        }
                        case 1: {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("card", card);
                            bundle.putSerializable("deck", fragment.deck);
                            fragment.navigate(2131230791, bundle);
                            break;
                        }
                        case 2: {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("card", card);
                            bundle.putSerializable("deck", fragment.deck);
                            fragment.navigate(2131230791, bundle);
                            break;
                        }
                        default: {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("card", card);
                            bundle.putSerializable("deck", fragment.deck);
                            fragment.navigate(2131230791, bundle);
                            break;
                        }
                    }
                }
                return;
            }
            default: {
                // The default type serves PreGameMeaningHolder rows. ModeAdapter passes 3 for
                // every viewType outside 0 to 2.
                FragmentHost host = (FragmentHost) ((ModeAdapter) adapter).host;
                if (host != null) {
                    ((PreGameMeaningHolder) holder).getBindingAdapterPosition();
                    PreGameMeaningFragment fragment = (PreGameMeaningFragment) host.fragment;
                    // The premium flag is a static read taken at tap time; premium users skip all
                    // ad logic and open the deck directly.
                    boolean premium = BillingHelper.premium;
                    PreGameItem preGameItem = (PreGameItem) item;
                    // Non-premium users may get an interstitial before the item opens
                    if (!premium) {
                        // The key pairs the fragment's simple class name with 0, so all rows on
                        // this screen share one placement and one count.
                        AdPlacementKey key = new AdPlacementKey(fragment.getClass().getSimpleName(), 0);
                        if (AdsManager.shouldShow(key)) {
                            // This branch uses the rewarded loader, while home rows use the
                            // interstitial loader.
                            InterstitialAd ad = AdsManager.rewardedLoader;
                            ad.state.observe(fragment.getViewLifecycleOwner(), new PreGameClickListener(fragment, key, preGameItem));
                            Boolean loaded = Boolean.TRUE;
                            LiveData state = ad.state;
                            if (loaded.equals(state.getValue() == Interstitial.State.LOADED)) {
                                // A loaded ad is shown only when the key's count is 0, and a
                                // missing entry counts as 0. Otherwise the observer just added is
                                // removed and the deck opens.
                                if (((Integer) AdsManager.counts.getOrDefault(key,
                                        Integer.valueOf(0))).intValue() == 0) {
                                    ad.show(fragment.requireActivity());
                                } else {
                                    state.removeObservers(fragment.getViewLifecycleOwner());
                                    fragment.openDeck(preGameItem);
                                }
                            } else {
                                // An ad that is not loaded never blocks the tap; the deck opens
                                // immediately while the observer stays registered.
                                fragment.openDeck(preGameItem);
                            }
                        } else {
                            // When the placement is not due, the tap is counted through
                            // incrementCount and the deck opens with no ad.
                            AdsManager.incrementCount(key);
                            fragment.openDeck(preGameItem);
                        }
                    } else {
                        fragment.openDeck(preGameItem);
                    }
                }
                return;
            }
        }
    }
}

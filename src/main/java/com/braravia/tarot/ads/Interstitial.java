/*
 * Manages one interstitial ad and reports its life cycle through LiveData. load asks for an ad
 * with the first ad unit id and hands the result to InterstitialLoadCallback. show only displays
 * an ad that is present and LOADED. InterstitialShowCallback then moves the state to SHOWN, and
 * later to DISMISSED or FAILED_TO_SHOW. Dismissal and failure both drop the ad, so each loaded ad
 * is shown at most once and a new load is needed after that.
 */
package com.braravia.tarot.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.braravia.tarot.manager.AdsManager;

import java.util.List;

public class Interstitial {

    /**
     * Only the first id is requested by load.
     */
    public final List<String> adUnitIds;

    public MutableLiveData<State> state = new MutableLiveData<>();
    /**
     * This is cleared by the show callback once the ad is dismissed or fails to show.
     */
    public InterstitialAd interstitialAd;

    public Interstitial(List<String> adUnitIds) {
        this.adUnitIds = adUnitIds;
    }

    public enum State {
        NOT_LOADED,
        LOADING,
        LOADED,
        FAILED_TO_LOAD,
        SHOWN,
        FAILED_TO_SHOW,
        DISMISSED
    }

    /**
     * Price floor of an ad unit; the ordinal indexes a tier of three ad unit ids.
     */
    public enum Floor {
        HIGH,
        MEDIUM,
        LOW
    }

    public void load(@NonNull Context context) {
        // Do not load multiple interstitial ads simultaneously
        if (state.getValue() == State.LOADING) return;
        // LiveData.setValue must run on the main thread, so load is meant to be called from it.
        state.setValue(State.LOADING);

        InterstitialAd.load(
                context,
                adUnitIds.get(0),
                AdsManager.createAdRequest(),
                new InterstitialLoadCallback(this, context)
        );
    }

    public void show(@NonNull Activity activity) {

        if (state.getValue() == State.NOT_LOADED) {
            state.setValue(State.NOT_LOADED);
        }

        // Both checks are needed: the ad reference alone does not mean loading finished, and the
        // state alone does not guarantee an ad.
        if (interstitialAd != null && state.getValue() == State.LOADED) {
            interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback());
            interstitialAd.show(activity);
        }
    }

    public class InterstitialShowCallback extends FullScreenContentCallback {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // The shown ad cannot be reused, so the reference is dropped and the next show does
            // nothing until a reload.
            interstitialAd = null;
            state.setValue(State.DISMISSED);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // A failed ad is discarded as well, so callers must call load again.
            interstitialAd = null;
            state.setValue(State.FAILED_TO_SHOW);

            String message = String.format(
                    "onAdFailedToShowFullScreenContent - The ad failed to show - domain: %s, code: %d, message: %s",
                    adError.getDomain(),
                    adError.getCode(),
                    adError.getMessage()
            );
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            // Observers see SHOWN while the ad covers the screen; a dismiss or failure callback
            // comes after it.
            state.setValue(State.SHOWN);
        }
    }
}

/*
 * Loads one anchored adaptive banner ad and publishes its load status through LiveData. load works
 * out the width in dp from the given container, or the screen when there is none, gets the banner
 * size for the current orientation, builds a new AdView with the first ad unit id and starts the
 * request. BannerAdListener gets this object to report the result. adSize and adView are read by
 * other code after a load.
 */
package com.braravia.tarot.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.braravia.tarot.manager.AdsManager;

import java.util.List;

public class Banner {

    /**
     * load only ever uses the first id in this list.
     */
    public final List<String> adUnitIds;

    /**
     * The value is null until the first load, so checks against LOADING pass on that first call.
     */
    public MutableLiveData<State> state = new MutableLiveData<>();
    public AdSize adSize;
    public AdView adView;

    public Banner(List<String> adUnitIds) {
        this.adUnitIds = adUnitIds;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public AdView getAdView() {
        return adView;
    }

    public void load(@NonNull Activity activity, @Nullable View container) {
        // A request already in flight makes later calls do nothing, so at most one load runs at a
        // time.
        if (state.getValue() == State.LOADING) return;
        state.setValue(State.LOADING);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Ad width in dp: the container's width, or the screen width if there is none
        float widthPixels = displayMetrics.density;
        float adWidthPixels = 0;
        if (container != null) {
            adWidthPixels = container.getWidth();
        }
        // A container that is missing or not yet laid out reports width 0, which falls back to the
        // full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Pixels are turned into dp with the density, e.g. 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / widthPixels);

        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        // Each load builds a fresh AdView and replaces the previous reference and size.
        adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitIds.get(0));
        adView.setAdListener(new BannerAdListener(this, activity));

        adView.loadAd(AdsManager.createAdRequest());
    }

    public enum State {
        NOT_LOADED,
        LOADING,
        LOADED,
        FAILED_TO_LOAD,
    }

    /**
     * Price floor of an ad unit; the ordinal indexes a tier of three ad unit ids.
     */
    public enum Floor {
        HIGH,
        MEDIUM,
        LOW
    }
}

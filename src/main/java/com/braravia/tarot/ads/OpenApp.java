/*
 * Manages one app-open ad, its LiveData state and the time it was loaded. load requests an ad with
 * the first ad unit id and hands the result to AppOpenLoadCallback. show displays the ad only when
 * it is present, LOADED and was loaded less than four hours ago; an older ad triggers a reload
 * instead. The show callback moves the state to SHOWN and then to DISMISSED or FAILED_TO_SHOW,
 * clearing the ad so it is not shown twice.
 */
package com.braravia.tarot.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.braravia.tarot.manager.AdManager;

import java.util.Date;
import java.util.List;

public class OpenApp {

    public final List<String> adUnitIds;

    public MutableLiveData<State> state = new MutableLiveData<>();
    public AppOpenAd appOpenAd;
    /**
     * Milliseconds since the epoch, compared in show with the current Date time; it starts at 0.
     */
    public long loadTime = 0L;

    public OpenApp(List<String> adUnitIds) {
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

    public void load(@NonNull Context context) {
        // Do not load multiple ads simultaneously
        if (state.getValue() == State.LOADING) return;
        state.setValue(State.LOADING);

        AppOpenAd.load(
                context,
                adUnitIds.get(0),
                AdManager.createAdRequest(),
                new AppOpenLoadCallback(this, context)
        );
    }

    public void show(@NonNull Activity activity) {
        if (appOpenAd != null && state.getValue() == State.LOADED) {
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            // tooLate is true when the ad is under 4 hours (14,400,000 ms) old. For example, an ad
            // loaded 5 hours ago gives 18,000,000, so tooLate is false.
            boolean tooLate = dateDifference < (4 * numMilliSecondsPerHour);

            // An ad 4 hours old or older is not shown; since the state is LOADED rather than
            // LOADING, load goes ahead and asks for a new one.
            if (!tooLate) {
                load(activity);
                return;
            }

            appOpenAd.setFullScreenContentCallback(new OpenAppShowCallback());
            appOpenAd.show(activity);
        }
    }

    public class OpenAppShowCallback extends FullScreenContentCallback {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // Dropping the reference makes show a no-op until another ad has loaded.
            appOpenAd = null;
            state.setValue(State.DISMISSED);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            appOpenAd = null;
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
            state.setValue(State.SHOWN);
        }
    }
}

/*
 * Loads one full-screen interstitial and shows it only after loading has succeeded, with progress
 * kept in the state LiveData. load() sets LOADING and hands an InterstitialAdListener to the SDK,
 * and that listener stores the ad and sets LOADED or FAILED_TO_LOAD. show() needs both the stored
 * ad and the LOADED state.
 */
package com.braravia.tarot.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.ia;

import ads.client.K_2;
import ads.client.s_2;

import java.util.ArrayList;

import m1.i_2;

import com.braravia.tarot.manager.AdsManager;

public final class InterstitialAd {

  public final ArrayList adUnitIds;
  public com.google.android.gms.ads.interstitial.InterstitialAd interstitial;
  public final MutableLiveData state = new MutableLiveData();

  public InterstitialAd(final ArrayList adUnitIds) {
    this.adUnitIds = adUnitIds;
  }

  public final void load(final Context context) {
    // Calling load() again while a request is pending does nothing.
    if (state.getValue() == Interstitial.State.LOADING) return;
    state.setValue(Interstitial.State.LOADING);

    com.google.android.gms.ads.interstitial.InterstitialAd.load(
        context,
        (String) adUnitIds.get(Interstitial.Floor.HIGH.ordinal()),
        AdsManager.createAdRequest(),
        new InterstitialAdListener(this)
    );
  }

  public final void show(final Activity activity) {
    if (state.getValue() == Interstitial.State.NOT_LOADED) state.setValue(Interstitial.State.NOT_LOADED);
    // Before loading finishes, or after a failure, this call does nothing.
    if (interstitial != null && state.getValue() == Interstitial.State.LOADED) {
      final var callback = new InterstitialContentCallback(this);
      // Registers the full-screen content callback on the loaded ad.
      final ia loadedAd = (ia) interstitial;
      try {
        final K_2 adManager = loadedAd.c;
        if (adManager != null) {
          adManager.D0(new s_2(callback));
        }
      }
      catch (RemoteException e) {
        // A RemoteException is logged here and the ad is still shown, without the content
        // callback.
        i_2.k("#007 Could not call remote method.", e);
      }
      interstitial.show(activity);
    }
  }
}

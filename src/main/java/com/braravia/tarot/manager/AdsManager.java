/*
 * Holds shared ad state: one LiveData state, three ad loaders and a per-placement counter map.
 * initialize sets the state to INITIALIZING, installs a new request configuration, then registers
 * AdInitStatusUpdater with the E0_2 singleton, which later sets INITIALIZED or NOT_INITIALIZED.
 * createAdRequest builds requests that follow the consent permission in ConsentHelper2.
 * incrementCount and shouldShow together gate a placement by the parity of its stored count.
 */
package com.braravia.tarot.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.MutableLiveData;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.Jl;
import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.Oa;
import com.google.android.gms.internal.ads.l8;
import com.braravia.tarot.ads.BannerAd;
import com.braravia.tarot.ads.InterstitialAd;

import app.ads.AdUnitIds;

import ads.client.C0_2;
import ads.client.E0_2;
import ads.client.Q0_2;
import ads.client.r_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import m1.i_2;

public abstract class AdsManager {
    /**
     * Has no value until initialize runs; observers then see INITIALIZING, followed by the result
     * that AdInitStatusUpdater sets.
     */
    public static final MutableLiveData<AdManagerState> state = new MutableLiveData<>();
    public static final BannerAd bannerLoader = new BannerAd(AdUnitIds.adUnitIdsPrimary);
    public static final InterstitialAd interstitialLoader = new InterstitialAd(AdUnitIds.adUnitIdsSecondary);
    public static final InterstitialAd rewardedLoader = new InterstitialAd(AdUnitIds.adUnitIdsTertiary);

    /**
     * Adds an npa=1 network extra for the AdMob adapter only when the permission is
     * NON_PERSONALIZED_ADS; any other or null value yields a plain request.
     */
    public static AdRequest createAdRequest() {
        if (ConsentHelper2.permissionState.getValue() == ConsentManager.Permission.NON_PERSONALIZED_ADS) {
            var extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            return new AdRequest(requestBuilder);
        }
        return new AdRequest(new AdRequest.Builder());
    }

    /**
     * Maps each placement key to the number of incrementCount calls made for it; it is a plain
     * HashMap with no synchronization.
     */
    public static final HashMap<AdPlacementKey, Integer> counts = new HashMap<>();

    /**
     * Calls state.setValue, which LiveData allows only on the main thread, so this method must be
     * called from there.
     */
    public static void initialize(Context context) {
        state.setValue(AdManagerState.INITIALIZING);
        var params = E0_2.e().g;
        ArrayList<String> testDeviceIds = new ArrayList<>();
        RequestConfiguration.PublisherPrivacyPersonalizationState privacyState =
                RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT;
        int tagForUnderAgeOfConsent = params.getTagForUnderAgeOfConsent();
        // Values other than -1, 0 and 1 are only logged; the value itself is left unchanged.
        if (tagForUnderAgeOfConsent != -1 && tagForUnderAgeOfConsent != 0 && tagForUnderAgeOfConsent != 1) {
            i_2.i("Invalid value passed to setTagForUnderAgeOfConsent: " + tagForUnderAgeOfConsent);
        }
        List<String> currentDeviceIds = params.getTestDeviceIds();
        testDeviceIds.clear();
        if (currentDeviceIds != null) {
            testDeviceIds.addAll(currentDeviceIds);
        }
        // testDeviceIds ends up empty: the ids copied above are cleared and replaced by this empty
        // list before the configuration is built.
        ArrayList<String> keywords = new ArrayList<>();
        testDeviceIds.clear();
        testDeviceIds.addAll(keywords);
        RequestConfiguration settings = new RequestConfiguration(
                0, testDeviceIds, privacyState);
        E0_2 adsInstance = E0_2.e();
        Objects.requireNonNull(adsInstance);
        // Swaps in the new configuration under lock e. If f is set and the previous tag is
        // nonzero, the new settings are passed to f.A1, and a RemoteException there is only
        // logged.
        synchronized (adsInstance.e) {
            RequestConfiguration oldSettings = adsInstance.g;
            adsInstance.g = settings;
            if (adsInstance.f != null) {
                Objects.requireNonNull(oldSettings);
                if (oldSettings.getTagForUnderAgeOfConsent() != 0) {
                    try {
                        adsInstance.f.A1(new Q0_2(settings));
                    } catch (RemoteException e_2) {
                        i_2.g("Unable to set request configuration parcel.", e_2);
                    }
                }
            }
        }
        E0_2 mobileAdsInstance = E0_2.e();
        AdInitStatusUpdater statusUpdater = new AdInitStatusUpdater();

        // If c is set, the updater is only queued in b and the method returns. If d is set, the
        // status from d() is applied at once. Otherwise c is set and the updater is queued before
        // the startup steps below.
        synchronized (mobileAdsInstance.a) {
            if (mobileAdsInstance.c) {
                mobileAdsInstance.b.add(statusUpdater);
                return;
            }

            if (mobileAdsInstance.d) {
                AdInitStatusUpdater.updateInitStatus(mobileAdsInstance.d());
                return;
            }

            mobileAdsInstance.c = true;
            mobileAdsInstance.b.add(statusUpdater);
        }

        // Startup runs under lock e; a RemoteException from the setup calls is logged, and
        // execution still continues to M7.a and the initializer dispatch.
        synchronized (mobileAdsInstance.e) {
            try {
                mobileAdsInstance.c(context);
                mobileAdsInstance.f.z3(new Jl(mobileAdsInstance, 1));
                mobileAdsInstance.f.U2(new Oa());
                RequestConfiguration par_1 = mobileAdsInstance.g;
                Objects.requireNonNull(par_1);
                int par_3 = par_1.getTagForUnderAgeOfConsent();
                // The configuration is passed on only when its tag is not -1.
                if (par_3 != -1) {
                    try {
                        mobileAdsInstance.f.A1(new Q0_2(par_1));
                    } catch (RemoteException e_7) {
                        i_2.g(
                                "Unable to set request configuration parcel.",
                                e_7);
                    }
                }
            } catch (RemoteException e_5) {
                i_2.j(
                        "MobileAdsSettingManager initialization failed",
                        e_5);
            }
            M7.a(context);

            // Runs the initializer on one of two executors when the matching flag and M7.gb are
            // both true; otherwise it runs b(context) on the calling thread.
            if ((Boolean) l8.a.m() && (Boolean) r_2.d.c.a(M7.gb)) {
                i_2.d(
                        "Initializing on bg thread");
                m1.b_2.a.execute(
                        new C0_2(mobileAdsInstance, context, 0));
            } else if ((Boolean) l8.b.m()
                    && (Boolean) r_2.d.c.a(M7.gb)) {
                m1.b_2.b.execute(
                        new C0_2(mobileAdsInstance, context, 1));
            } else {
                i_2.d(
                        "Initializing on calling thread");
                mobileAdsInstance.b(context);
            }
        }
    }

    /**
     * A new key starts at 1 and an existing one gains 1, so after n calls the stored count is n.
     */
    public static void incrementCount(AdPlacementKey adKey) {
        if (counts.containsKey(adKey)) {
            Integer currentCount = counts.getOrDefault(adKey, 0);
            counts.put(adKey, currentCount + 1);
        } else {
            counts.put(adKey, 1);
        }
        Integer updatedCount = counts.get(adKey);
    }

    /**
     * Returns false only for an odd stored count. An absent key, a null value or an even count
     * returns true, so counts of absent, 1 and 2 give true, false and true.
     */
    public static boolean shouldShow(AdPlacementKey adKey) {
        if (counts.containsKey(adKey)) {
            Integer count = counts.get(adKey);
            if (count != null && count % 2 != 0) {
                return false;
            }
        }
        return true;
    }
}

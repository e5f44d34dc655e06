/*
 * Tracks ad-consent status in two LiveData fields and works out from it which kind of ads may be
 * shown. initialize reads the status from the User Messaging Platform and publishes it to
 * consentState. It then calls updatePermissionState, which reads the IAB TCF strings saved in
 * preferences and publishes NO_ADS, NON_PERSONALIZED_ADS or PERSONALIZED_ADS to permissionState.
 * isConsentBitSet and hasVendorConsent are the bit tests those checks rely on. requestConsentForm
 * builds a consent form from the consent SDK's internal providers and must run on the main thread.
 */
package com.braravia.tarot.manager;

import host.FragmentHost;

import prefs.PreferenceHelper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.z_2;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.consent_sdk.B_2;
import com.google.android.gms.internal.consent_sdk.b_2;
import com.google.android.gms.internal.consent_sdk.i_2;
import com.google.android.gms.internal.consent_sdk.j_2;
import com.google.android.gms.internal.consent_sdk.k_2;
import com.google.android.gms.internal.consent_sdk.u_2;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.reflect.x_2;

import delegate.DelegateFactory;
import inject.InstanceFactory;
import provider.SwitchingProvider;

import java.util.ArrayList;

public abstract class ConsentHelper2 {

    /**
     * Only updatePermissionState writes this, and it keeps its old value while consent is required
     * or unknown.
     */
    public static final MutableLiveData<ConsentManager.Permission> permissionState = new MutableLiveData<>();
    /**
     * initialize writes this and updatePermissionState reads it, so it must be set first.
     */
    public static final MutableLiveData<ConsentManager.State> consentState = new MutableLiveData<>();

    /**
     * Tests a 1-based position in a TCF string of '0' and '1' characters. A null string, or one
     * shorter than index, gives false, so an empty stored value denies everything. For "101",
     * index 3 reads charAt(2) = '1' and gives true, while index 4 fails the length test. index
     * must be at least 1, since 0 would read position -1 and throw.
     */
    public static boolean isConsentBitSet(int index, String consent) {
        if (consent == null || consent.length() < index) {
            return false;
        }

        return consent.charAt(index - 1) == '1';
    }

    /**
     * Returns false at the first id that passes neither test. An id passes through the
     * legitimate-interest string only when vendorLI is true, and through the consent string only
     * when vendorConsent is true. An empty list gives true.
     */
    public static boolean hasVendorConsent(ArrayList<Integer> vendorIds, String consentString, String legIntString, boolean vendorConsent, boolean vendorLI) {
        for (int vendorId : vendorIds) {
            boolean purposeLI = isConsentBitSet(vendorId, legIntString) && vendorLI;
            boolean purposeConsent = isConsentBitSet(vendorId, consentString) && vendorConsent;

            if (!purposeLI && !purposeConsent) {
                return false;
            }
        }

        return true;
    }

    public static void requestConsentForm(Activity activity) {

        FragmentHost fragmentHost = new FragmentHost(activity, 19);
        AppCallbacks executor = new AppCallbacks(12);
        j_2 consentInformation = (j_2) ((B_2) b_2.b(activity).g).zza();
        // getClass() here throws NullPointerException if the provider returned null.
        consentInformation.getClass();
        Handler handler = u_2.a;
        // The thread check comes before any form work, so a call from another thread throws
        // IllegalStateException and builds nothing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        k_2 consentProvider = (k_2) consentInformation.b.get();
        // Without a stored provider no form is built: an error object is created, its zza is
        // called, and the method ends there.
        if (consentProvider == null) {
            zzg error = new zzg(3, "No available form can be built.");
            error.zza();
        } else {
            com.google.android.gms.internal.consent_sdk.c formFactory = (com.google.android.gms.internal.consent_sdk.c) consentInformation.a.zza();
            formFactory.getClass();
            b_2 component = formFactory.a;
            InstanceFactory instanceFactory = (InstanceFactory) component.d;
            B_2 formProvider = B_2.a(new com.google.android.gms.internal.consent_sdk.f(instanceFactory, 1));
            InstanceFactory providerInstance = new InstanceFactory(consentProvider);
            // Created empty and passed into the first SwitchingProvider before the provider it
            // stands for exists; it is filled in below.
            DelegateFactory delegateFactory = new DelegateFactory(19);
            InstanceFactory instanceFactory2 = (InstanceFactory) component.d;
            B_2 componentP = (B_2) component.p;
            B_2 componentE = (B_2) component.e;
            SwitchingProvider switchingProvider = new SwitchingProvider(instanceFactory2, formProvider, componentP, (x_2) component.u, delegateFactory, componentE, 3);
            z_2 fragmentProvider = new z_2(formProvider, 4, switchingProvider);
            B_2 componentF = (B_2) component.f;
            SwitchingProvider switchingProvider2 = new SwitchingProvider(instanceFactory2, componentF, formProvider, componentE, providerInstance, fragmentProvider, 2);
            formProvider = B_2.a(switchingProvider2);
            // The delegate may be set only once, and a second assignment throws. It receives the
            // final formProvider, which wraps the first SwitchingProvider through fragmentProvider
            // and so closes that loop.
            if (delegateFactory.delegate != null)
                throw new IllegalStateException();
            delegateFactory.delegate = formProvider;
            i_2 form = (i_2) delegateFactory.zza();
            form.a(fragmentHost, executor);
        }
    }

    /**
     * Publishes the consent status the consent information holds now, then the permission it
     * implies.
     */
    public static void initialize(Activity activity) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // Any status other than the three known ones becomes State.UNKNOWN.
        switch (consentInformation.getConsentStatus()) {
            case ConsentInformation.ConsentStatus.REQUIRED:
                consentState.setValue(ConsentManager.State.REQUIRED);
                break;
            case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                consentState.setValue(ConsentManager.State.NOT_REQUIRED);
                break;
            case ConsentInformation.ConsentStatus.OBTAINED:
                consentState.setValue(ConsentManager.State.OBTAINED);
                break;
            default:
                consentState.setValue(ConsentManager.State.UNKNOWN);
                break;
        }
        // Runs after consentState is set because it reads that value; LiveData.setValue also
        // requires the main thread.
        updatePermissionState(activity);
    }

    public static void updatePermissionState(Activity activity) {
        // Only OBTAINED and NOT_REQUIRED set a permission; any other state, including null, leaves
        // permissionState unchanged.
        if (consentState.getValue() == ConsentManager.State.OBTAINED) {

            String purposeConsents = PreferenceHelper.getString(activity.getApplicationContext(), "IABTCF_PurposeConsents", "");
            String vendorConsents = PreferenceHelper.getString(activity.getApplicationContext(), "IABTCF_VendorConsents", "");
            String vendorLIs = PreferenceHelper.getString(activity.getApplicationContext(), "IABTCF_VendorLegitimateInterests", "");
            String purposeLIs = PreferenceHelper.getString(activity.getApplicationContext(), "IABTCF_PurposeLegitimateInterests", "");

            // A vendor consent string shorter than 755 characters makes googleConsent false and so
            // leads to NO_ADS.
            final int googleId = 755;
            final boolean googleConsent = isConsentBitSet(googleId, vendorConsents);
            final boolean googleLI = isConsentBitSet(googleId, vendorLIs);
            final ArrayList<Integer> requiredPurposes = new ArrayList<>();

            requiredPurposes.add(1);

            final ArrayList<Integer> requiredVendors = new ArrayList<>();

            requiredVendors.add(2);
            requiredVendors.add(7);
            requiredVendors.add(9);
            requiredVendors.add(10);

            boolean canShowAds = true;

            for (int purposeId : requiredPurposes) {
                if (!isConsentBitSet(purposeId, purposeConsents)) {
                    canShowAds = false;
                    break;
                }
            }

            // Ads need purpose 1 set, vendor 755's consent bit set, and each of ids 2, 7, 9 and 10
            // set in the purpose consent or purpose legitimate-interest string, gated by vendor
            // 755's consent and legitimate-interest bits.
            boolean hasVendorConsent = canShowAds && googleConsent
                    && hasVendorConsent(requiredVendors, purposeConsents, purposeLIs,
                    googleConsent, googleLI);

            if (!hasVendorConsent) {
                permissionState.setValue(ConsentManager.Permission.NO_ADS);
            } else {
                // The same four preferences are read again, so unless they change in between, this
                // second tier repeats the first and differs only in also requiring purposes 3 and
                // 4.
                String purposeConsents2 = PreferenceHelper.getString(activity.getApplicationContext(), "IABTCF_PurposeConsents", "");
                String vendorConsents2 = PreferenceHelper.getString(activity.getApplicationContext(), "IABTCF_VendorConsents", "");
                String vendorLIs2 = PreferenceHelper.getString(activity.getApplicationContext(), "IABTCF_VendorLegitimateInterests", "");
                String purposeLIs2 = PreferenceHelper.getString(activity.getApplicationContext(), "IABTCF_PurposeLegitimateInterests", "");

                final int googleId2 = 755;
                final boolean googleConsent2 = isConsentBitSet(googleId2, vendorConsents2);
                final boolean googleLI2 = isConsentBitSet(googleId2, vendorLIs2);
                final ArrayList<Integer> requiredPurposes2 = new ArrayList<>();
                requiredPurposes2.add(1);
                requiredPurposes2.add(3);
                requiredPurposes2.add(4);

                final ArrayList<Integer> requiredVendors2 = new ArrayList<>();
                requiredVendors2.add(2);
                requiredVendors2.add(7);
                requiredVendors2.add(9);
                requiredVendors2.add(10);

                boolean canShowPersonalAds = true;

                for (int purposeId : requiredPurposes2) {
                    if (!isConsentBitSet(purposeId, purposeConsents2)) {
                        canShowPersonalAds = false;
                        break;
                    }
                }

                // Once the first tier has passed, a purpose consent string with '0' at position 3
                // gives NON_PERSONALIZED_ADS; with '1' at positions 3 and 4 it gives
                // PERSONALIZED_ADS.
                final boolean hasVendorConsent2 = canShowPersonalAds && googleConsent2
                        && hasVendorConsent(requiredVendors2, purposeConsents2, purposeLIs2,
                        googleConsent2, googleLI2);

                if (!hasVendorConsent2) {
                    permissionState.setValue(ConsentManager.Permission.NON_PERSONALIZED_ADS);
                } else {
                    permissionState.setValue(ConsentManager.Permission.PERSONALIZED_ADS);
                }
            }
        } else if (consentState.getValue() == ConsentManager.State.NOT_REQUIRED) {
            // When consent is not required, personalized ads are allowed without reading any TCF
            // string.
            permissionState.setValue(ConsentManager.Permission.PERSONALIZED_ADS);
        }
    }
}

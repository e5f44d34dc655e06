/*
 * Checks ConsentHelper2's consent and permission states under a plain activity. A
 * consent-information update is requested with ConsentInformation.setUpdateStatus choosing the
 * status it reports, and the permission is then worked out from the TCF strings stored in the
 * default shared preferences. The update status is static, so tearDown puts it back to
 * NOT_REQUIRED for later tests.
 */
package com.braravia.tarot.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.braravia.tarot.manager.AppCallbacks;

import listener.CallbackListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ConsentInformation.setUpdateStatus(ConsentInformation.ConsentStatus.NOT_REQUIRED);
    }

    /** The consent information update MainActivity requests at start. */
    private void updateConsentInformation(int status) {
        ConsentInformation.setUpdateStatus(status);
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, null, new CallbackListener(consentInformation, 11, activity), new AppCallbacks(13));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the purpose consents as given and a vendor consent string of 755 characters whose
     * last one, at index 754, is 1 only when googleConsent is true.
     */
    private void storeTcfStrings(String purposeConsents, boolean googleConsent) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("IABTCF_PurposeConsents", purposeConsents)
                .putString("IABTCF_VendorConsents", "0".repeat(754) + (googleConsent ? "1" : "0"))
                .commit();
    }

    @Test
    public void obtainedConsentGivesThePermissionTheStoredChoicesAllow() {
        // Every purpose consented with the vendor flag on must give PERSONALIZED_ADS; some
        // purposes off, as in the second string, NON_PERSONALIZED_ADS; the vendor flag off gives
        // NO_ADS even with every purpose on. updatePermissionState rereads the stored strings
        // without a new consent update.
        storeTcfStrings("1111111111", true);
        updateConsentInformation(ConsentInformation.ConsentStatus.OBTAINED);
        assertEquals(ConsentManager.State.OBTAINED, ConsentHelper2.consentState.getValue());
        assertEquals(ConsentManager.Permission.PERSONALIZED_ADS, ConsentHelper2.permissionState.getValue());

        storeTcfStrings("1100001011", true);
        ConsentHelper2.updatePermissionState(activity);
        assertEquals(ConsentManager.Permission.NON_PERSONALIZED_ADS, ConsentHelper2.permissionState.getValue());

        storeTcfStrings("1111111111", false);
        ConsentHelper2.updatePermissionState(activity);
        assertEquals(ConsentManager.Permission.NO_ADS, ConsentHelper2.permissionState.getValue());
    }

    @Test
    public void consentFormIsShownAndClosingItObtainsConsent() {
        updateConsentInformation(ConsentInformation.ConsentStatus.REQUIRED);
        assertEquals(ConsentManager.State.REQUIRED, ConsentHelper2.consentState.getValue());

        // With status REQUIRED the form must show as a dialog; dismissing it must count as
        // obtained consent, and since this test stores no TCF strings the permission comes out as
        // NO_ADS.
        ConsentHelper2.requestConsentForm(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());

        form.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConsentManager.State.OBTAINED, ConsentHelper2.consentState.getValue());
        assertEquals(ConsentManager.Permission.NO_ADS, ConsentHelper2.permissionState.getValue());
    }
}

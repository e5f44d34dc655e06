/*
 * Drives MainActivity through the consent outcomes and the ad flows under Robolectric. The consent
 * status is set before the activity is built, and the assertions read the managers' static states,
 * the banner container and the shown dialogs. Those states outlive one activity, so setUp clears
 * them and tearDown destroys the activity and restores the not-required status. The interstitial
 * tests check that a tile or deck opens only after a shown ad is dismissed, and that a later tap
 * opens at once.
 */
package com.braravia.tarot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.tarot.R;
import com.braravia.tarot.ads.BannerAd;
import com.braravia.tarot.ads.BannerAdListener;
import com.braravia.tarot.ads.Interstitial;
import com.braravia.tarot.ads.InterstitialAd;
import com.braravia.tarot.ads.InterstitialAdListener;
import com.braravia.tarot.manager.AdManagerState;
import com.braravia.tarot.manager.AdsManager;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.manager.ConsentManager;
import com.braravia.tarot.manager.ConsentHelper2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.ump.ConsentInformation;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsAndConsentTest {

    /**
     * Set by start; tearDown destroys it, so every test has to call start.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // The managers' states are process-wide: each test starts as a fresh process would.
        BillingHelper.premium = false;
        AdsManager.state.setValue(null);
        AdsManager.counts.clear();
        ConsentHelper2.consentState.setValue(null);
        ConsentHelper2.permissionState.setValue(null);
    }

    @After
    public void tearDown() {
        // The update status is a static setting on ConsentInformation, so it is put back to
        // not-required for the next test.
        ConsentInformation.setUpdateStatus(ConsentInformation.ConsentStatus.NOT_REQUIRED);
        // Destroying the activity takes its observers off the managers' shared states.
        controller.destroy();
    }

    private MainActivity start(int consentStatus) {
        // Set before building, so the consent check the activity makes on start-up sees it. Idling
        // then lets the resulting dialogs and ad start-up settle.
        ConsentInformation.setUpdateStatus(consentStatus);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NavController navController(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
    }

    private static void tapFirstRow(MainActivity activity, int recyclerId) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        recycler.measure(0, 0);
        // A 1000 by 4000 layout gives row 0 a bound view holder to click.
        recycler.layout(0, 0, 1000, 4000);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    /** The consent form stand-in is a platform AlertDialog; the app's own dialogs are AppCompat ones. */
    private static void assertConsentFormShowing() {
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form instanceof android.app.AlertDialog);
        assertTrue(form.isShowing());
    }

    @Test
    public void consentRequiredShowsTheConsentForm() {
        start(ConsentInformation.ConsentStatus.REQUIRED);

        assertEquals(ConsentManager.State.REQUIRED, ConsentHelper2.consentState.getValue());
        assertConsentFormShowing();
        // With consent required, the form is up and the ads manager has not reached INITIALIZED.
        assertNotEquals(AdManagerState.INITIALIZED, AdsManager.state.getValue());
    }

    @Test
    public void backOnHomeWithTheNoAdsChoiceOffersTheNoAdsPurchaseAndLaterReopensTheConsentForm() {
        MainActivity activity = start(ConsentInformation.ConsentStatus.OBTAINED);
        // The dialog shown at start is the no-ads offer. Dismissing it leaves plain home, so the
        // back press is tested on its own.
        ShadowDialog.getLatestDialog().dismiss();
        // Back on home with the no-ads choice brings the offer up again instead of finishing the
        // activity.
        activity.backCallback.onBackInvoked();
        idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.later), offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Choosing later replaces the offer with a different dialog, the consent form.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        assertNotSame(offer, form);
        assertTrue(form.isShowing());
    }

    @Test
    public void consentNotRequiredStartsAdsAndAttachesTheBanner() {
        MainActivity activity = start(ConsentInformation.ConsentStatus.NOT_REQUIRED);

        assertEquals(AdManagerState.INITIALIZED, AdsManager.state.getValue());
        FrameLayout adContainer = activity.findViewById(R.id.adContainer);
        // The banner's AdView is the container's first child, and the nav host's bottom margin
        // equals the banner height, so the content stops above the ad.
        assertSame(AdsManager.bannerLoader.adView, adContainer.getChildAt(0));
        ViewGroup.MarginLayoutParams navHost = (ViewGroup.MarginLayoutParams)
                activity.findViewById(R.id.nav_host_fragment_content_main).getLayoutParams();
        assertEquals(AdsManager.bannerLoader.adSize.getHeightInPixels(activity), navHost.bottomMargin);
        assertTrue(navHost.bottomMargin > 0);
    }

    @Test
    public void aFailedAdLoadLetsTheNextLoadTryAgain() {
        MainActivity activity = start(ConsentInformation.ConsentStatus.NOT_REQUIRED);
        LoadAdError noFill = new LoadAdError(3, "No fill.", "com.google.android.gms.ads");

        BannerAd banner = new BannerAd(new ArrayList<>(List.of("banner")));
        banner.load(activity);
        AdView failed = banner.adView;
        new BannerAdListener(banner).onAdFailedToLoad(noFill);
        // After a failed load, loading again builds a new AdView instead of reusing the failed
        // one.
        banner.load(activity);
        assertNotSame(failed, banner.adView);

        InterstitialAd interstitial = new InterstitialAd(new ArrayList<>(List.of("interstitial")));
        interstitial.load(activity);
        new InterstitialAdListener(interstitial).onAdFailedToLoad(noFill);
        // The interstitial listener records the failure in the loader's state.
        assertEquals(Interstitial.State.FAILED_TO_LOAD, interstitial.state.getValue());
    }

    @Test
    public void noAdsChoiceOffersTheNoAdsPurchase() {
        MainActivity activity = start(ConsentInformation.ConsentStatus.OBTAINED);

        // Obtained consent with the NO_ADS permission shows the offer with the no-ads button as
        // positive and leaves ads uninitialised.
        assertEquals(ConsentManager.Permission.NO_ADS, ConsentHelper2.permissionState.getValue());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(activity.getString(R.string.no_ads), offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNotEquals(AdManagerState.INITIALIZED, AdsManager.state.getValue());
    }

    @Test
    public void settingsOpensTheConsentForm() {
        MainActivity activity = start(ConsentInformation.ConsentStatus.NOT_REQUIRED);
        // Not-required consent shows no dialog at start, so the form checked below comes from the
        // settings item.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        activity.onNavigationItemSelected(new RoboMenuItem(R.id.nav_settings));
        idle();

        assertConsentFormShowing();
    }

    @Test
    public void loadedHomeInterstitialIsShownAndTheTileOpensAfterItCloses() {
        MainActivity activity = start(ConsentInformation.ConsentStatus.NOT_REQUIRED);
        NavController navController = navController(activity);

        tapFirstRow(activity, R.id.dailyRecycler);
        // The tap shows the loaded ad and stays on home while it is up.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(R.id.nav_home_fragment, navController.getCurrentDestination().getId());

        ad.dismiss();
        idle();
        // Dismissing the ad opens the tile; its destination is kept so the second tap can be
        // checked against it.
        int tileDestination = navController.getCurrentDestination().getId();
        assertNotEquals(R.id.nav_home_fragment, tileDestination);

        // With the ad gone, the next tap opens the tile once, at once.
        navController.popBackStack();
        idle();
        tapFirstRow(activity, R.id.dailyRecycler);
        assertEquals(tileDestination, navController.getCurrentDestination().getId());
        // One pop returns home, so the second tap pushed the tile only once.
        navController.popBackStack();
        assertEquals(R.id.nav_home_fragment, navController.getCurrentDestination().getId());
    }

    @Test
    public void deckInterstitialIsShownOnlyWhenDue() {
        MainActivity activity = start(ConsentInformation.ConsentStatus.NOT_REQUIRED);
        NavController navController = navController(activity);
        navController.navigate(R.id.nav_meaning);
        idle();

        tapFirstRow(activity, R.id.recyclerView);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
        // The deck opens on the preview screen only after the ad is dismissed.
        assertEquals(R.id.nav_preview, navController.getCurrentDestination().getId());

        // The next ad is loaded, but the second tap is not due for one.
        navController.popBackStack();
        // Loading again makes an ad ready, so it is the showing count, not availability, that
        // holds the second ad back below.
        AdsManager.rewardedLoader.load(activity);
        idle();
        int dialogsShown = ShadowDialog.getShownDialogs().size();
        tapFirstRow(activity, R.id.recyclerView);
        // No new dialog was shown, and the deck opened directly on the preview.
        assertEquals(dialogsShown, ShadowDialog.getShownDialogs().size());
        assertEquals(R.id.nav_preview, navController.getCurrentDestination().getId());
    }
}

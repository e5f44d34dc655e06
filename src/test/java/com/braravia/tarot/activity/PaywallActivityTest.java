/*
 * Checks the paywall against BillingHelper's static state: the product details loaded by billing
 * fill the buy button's price, and the billing state and premium flag decide whether the paywall
 * closes. Because these statics outlive a test, setUp clears them and tearDown clears the
 * BillingClient paid flag. A return from the purchase screen is played out as a pause and resume
 * of the paywall. The paid case starts in MainActivity's drawer and, after MainActivity comes
 * back, checks that the ads, the ad margin and the no-ads entry are gone.
 */
package com.braravia.tarot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.braravia.tarot.R;
import com.braravia.tarot.manager.AdsManager;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.manager.BillingState;
import com.braravia.tarot.manager.ConsentHelper2;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PaywallActivityTest {

    @Before
    public void setUp() {
        BillingHelper.premium = false;
        BillingHelper.selectedProductDetails = null;
        BillingHelper.billingState.setValue(BillingState.NOT_CONNECTED);
    }

    @After
    public void tearDown() {
        BillingClient.setPaid(false);
    }

    /**
     * Starting the connection and running the looper leaves BillingHelper.selectedProductDetails
     * filled, and the buy button's label must contain its formatted one-time price.
     */
    private void connectBilling() {
        BillingHelper.startConnection(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidPurchaseLeavesTheUserWithoutPremium() {
        connectBilling();
        ActivityController<PaywallActivity> controller = Robolectric.buildActivity(PaywallActivity.class).setup();
        Button buyButton = controller.get().findViewById(R.id.buyButton);
        assertTrue(buyButton.getText().toString().contains(BillingHelper.selectedProductDetails.getOneTimePurchaseOfferDetails().getFormattedPrice()));

        buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pause and resume play the return from the purchase screen; with the flag unpaid the
        // state must become PURCHASE_CANCELLED and the paywall stay open without premium.
        controller.pause().resume();

        assertEquals(BillingState.PURCHASE_CANCELLED, BillingHelper.billingState.getValue());
        assertFalse(BillingHelper.premium);
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void paidPurchaseFromTheDrawerClosesThePaywallAndRemovesAdsAndTheOffer() {
        // Nulling the ads and consent states lets MainActivity set them up afresh; after the
        // looper runs, the ad container must hold one child view.
        AdsManager.state.setValue(null);
        ConsentHelper2.consentState.setValue(null);
        ConsentHelper2.permissionState.setValue(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout adContainer = main.get().findViewById(R.id.adContainer);
        assertEquals(1, adContainer.getChildCount());

        main.get().onNavigationItemSelected(new RoboMenuItem(R.id.nav_no_ads));
        Intent paywallIntent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<PaywallActivity> paywall = Robolectric.buildActivity(PaywallActivity.class, paywallIntent).setup();
        // MainActivity is paused and stopped as it would be under the paywall, so its later
        // restart and resume are where it must react to the purchase.
        main.pause().stop();
        BillingClient.setPaid(true);
        paywall.get().findViewById(R.id.buyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Play's purchase screen, drawn over the paywall, has closed.
        paywall.pause().resume();
        assertTrue(paywall.get().isFinishing());

        // On coming back, premium must be set, the ad container emptied, the content host's bottom
        // margin dropped to 0 and the no-ads menu entry hidden.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BillingHelper.premium);
        assertEquals(0, adContainer.getChildCount());
        ViewGroup.MarginLayoutParams navHost = (ViewGroup.MarginLayoutParams)
                main.get().findViewById(R.id.nav_host_fragment_content_main).getLayoutParams();
        assertEquals(0, navHost.bottomMargin);
        NavigationView drawer = main.get().findViewById(R.id.nav_view);
        assertFalse(drawer.getMenu().findItem(R.id.nav_no_ads).isVisible());
        main.pause().stop().destroy();
    }

    @Test
    public void withoutProductDetailsThePaywallRestartsBillingAndCloses() {
        // setUp leaves selectedProductDetails null, so the paywall must finish during setup; after
        // the looper runs the details are loaded again, which shows the paywall started billing
        // over.
        PaywallActivity activity = Robolectric.buildActivity(PaywallActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BillingHelper.selectedProductDetails != null);
    }
}

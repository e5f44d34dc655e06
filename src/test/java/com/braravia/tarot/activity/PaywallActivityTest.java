package com.braravia.tarot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import com.braravia.tarot.R;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.manager.BillingManager$State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PaywallActivityTest {

    @Before
    public void setUp() {
        BillingHelper.connectionFlag = false;
        BillingHelper.selectedProductDetails = null;
        BillingHelper.billingState.setValue(BillingManager$State.NOT_CONNECTED);
    }

    @After
    public void tearDown() {
        N0.b_2.setPaid(false);
    }

    private void connectBilling() {
        BillingHelper.startConnection(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidPurchaseLeavesTheUserWithoutPremium() {
        connectBilling();
        ActivityController<PaywallActivity> controller = Robolectric.buildActivity(PaywallActivity.class).setup();
        Button buyButton = controller.get().findViewById(R.id.buyButton);
        assertTrue(buyButton.getText().toString().contains(BillingHelper.selectedProductDetails.getOffer().title));

        buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();

        assertEquals(BillingManager$State.PURCHASE_CANCELLED, BillingHelper.billingState.getValue());
        assertFalse(BillingHelper.connectionFlag);
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void paidPurchaseMakesTheUserPremiumAndClosesThePaywall() {
        connectBilling();
        ActivityController<PaywallActivity> controller = Robolectric.buildActivity(PaywallActivity.class).setup();
        N0.b_2.setPaid(true);

        controller.get().findViewById(R.id.buyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();

        assertTrue(BillingHelper.connectionFlag);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void withoutProductDetailsThePaywallRestartsBillingAndCloses() {
        PaywallActivity activity = Robolectric.buildActivity(PaywallActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BillingHelper.selectedProductDetails != null);
    }
}

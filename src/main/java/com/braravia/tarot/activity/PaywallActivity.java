/*
 * Shows the paywall's buy button with the price of the product held in BillingHelper and wires it
 * to a PaywallClickListener. If no product or price is available yet, it restarts the billing
 * connection and closes, and it also closes on resume once premium is set.
 */
package com.braravia.tarot.activity;

import app.ui.BackCallbackActivity;
import app.ui.PaywallClickListener;

import android.os.Bundle;

import com.braravia.tarot.R;
import com.braravia.tarot.manager.BillingHelper;

public class PaywallActivity extends BackCallbackActivity {

  public static final int DEFAULT_VALUE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    com.braravia.tarot.databinding.ActivityPaywallBinding binding = com.braravia.tarot.databinding.ActivityPaywallBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // With no product selected there is no price to show, so a billing connection is started for
    // the next visit.
    if (BillingHelper.selectedProductDetails == null) {
      BillingHelper.startConnection(getApplicationContext());
      finish();
    }

    try {
      // Any failure while reading the one-time offer's formatted price is handled the same way as
      // a missing product.
      binding.buyButton.setText(getString(R.string.pass_paywall, BillingHelper.selectedProductDetails.getOneTimePurchaseOfferDetails().getFormattedPrice()));
    }
    catch (Exception e) {
      BillingHelper.startConnection(getApplicationContext());
      finish();
    }

    binding.buyButton.setOnClickListener(new PaywallClickListener(this, DEFAULT_VALUE));
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Returning here after a completed purchase closes the paywall, because premium is then true.
    if (BillingHelper.premium) {
      finish();
    }
  }
}

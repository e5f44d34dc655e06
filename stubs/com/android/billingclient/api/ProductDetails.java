// Stand-in for Play Billing's ProductDetails: the product the stand-in lists, with its one offer.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class ProductDetails {
    private final String productId;
    public final JSONObject json = new JSONObject();
    /** Subscription offers; a one-time product has none. */
    private final List<Object> subscriptionOfferDetails = null;
    private final OneTimePurchaseOfferDetails offer;

    public ProductDetails(String productId) {
        this.productId = productId;
        // Every product gets the same offer token pattern and price here, whereas in Play Billing
        // both come from the product's setup.
        this.offer = new OneTimePurchaseOfferDetails(productId + ":offer", "1.99 €");
        try {
            json.put("productId", productId);
            json.put("type", "inapp");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getProductId() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    public List<Object> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String offerToken;
        /** Price text shown for the offer. */
        private final String formattedPrice;

        public OneTimePurchaseOfferDetails(String offerToken, String formattedPrice) {
            this.offerToken = offerToken;
            this.formattedPrice = formattedPrice;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}

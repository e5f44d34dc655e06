// Stand-in for Play Billing's BillingFlowParams: the products a billing flow sells.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    /** Whether the first product carries a non-empty packageName. */
    public boolean hasPackageName;
    public Object subscriptionUpdateParams;
    /** The legacy SkuDetails list; empty when the products come as ProductDetailsParams. */
    public ArrayList skuDetailsList;
    public List productDetailsParamsList;

    public BillingFlowParams(int unused) {
    }

    /** One product a billing flow sells, with its offer token. */
    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;

            public Builder(int unused, boolean unused2) {
            }
        }
    }

    /** The default SubscriptionUpdateParams. */
    public static final class SubscriptionUpdateParams {
        public SubscriptionUpdateParams(int unused) {
        }
    }
}

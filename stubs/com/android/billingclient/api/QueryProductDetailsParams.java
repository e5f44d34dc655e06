// Stand-in for Play Billing's QueryProductDetailsParams: the products a details query asks for.
package com.android.billingclient.api;

public final class QueryProductDetailsParams {
    public Object productList;

    public QueryProductDetailsParams(Builder builder) {
        this.productList = builder.productList;
    }

    public static final class Builder {
        public Object productList;

        public Builder(int unused, boolean unused2) {
        }
    }

    /** The app's one in-app product. */
    public static final class Product {
        /**
         * Fixed here, whereas Play Billing's Product takes any ID and type from its builder.
         */
        public final String productId = "no_ads";
        public final String productType = "inapp";
    }
}

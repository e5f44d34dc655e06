// Stand-in for Play Billing's null check on each ProductDetailsParams.
package com.android.billingclient.api;

import java.util.Objects;
import java.util.function.Consumer;

public final class ProductDetailsParamsNullCheck implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        Objects.requireNonNull(params, "ProductDetailsParams cannot be null.");
    }
}

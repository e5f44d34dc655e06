package com.braravia.tarot.manager;

import N0.i_2;
import N0.j_2;
import N0.k_2;
import N0.n_2;
import N0.q_2;
import N0.u_2;
import N0.y_2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.play_billing.Q_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class BillingHelper {
    public static boolean premium = false;
    public static final MutableLiveData<BillingManager$State> billingState = new MutableLiveData<>(BillingManager$State.NOT_CONNECTED);

    public static N0.b_2 billingClient;
    public static i_2 selectedProductDetails;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Doubled after each scheduleReconnect and capped at 900000 ms. Delays run 1 s, 2 s, 4 s up to
     * 512 s, then stay at 900 s.
     */
    public static long retryDelayMs = 1000L;

    public static void scheduleReconnect() {
        // The delay used is the value before doubling, so the first reconnect waits 1 s.
        mainHandler.postDelayed(new BillingReconnect(), retryDelayMs);
        retryDelayMs = Math.min(retryDelayMs * 2, 900000L); // cap at 15 minutes
    }

    public static void startConnection(Context context) {
        // Only a call made while CONNECTING is ignored. A call in any other state, CONNECTED
        // included, builds a new client and replaces billingClient.
        if (billingState.getValue() == BillingManager$State.CONNECTING) return;

        billingState.setValue(BillingManager$State.CONNECTING);
        J2.b_2 billingClientBuilder = new J2.b_2(context);
        billingClientBuilder.c = purchaseListener;
        billingClientBuilder.a = new x3.b_2(4);
        // The state is already CONNECTING when this throws for a null context.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if ((AppCallbacks) billingClientBuilder.c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if ((x3.b_2) billingClientBuilder.a == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        N0.b_2 client;
        if ((AppCallbacks) billingClientBuilder.c != null) {
            x3.b_2 pendingPurchasesParams = (x3.b_2) billingClientBuilder.a;
            AppCallbacks listener = (AppCallbacks) billingClientBuilder.c;
            // The builder's flag picks which client class is created. Both receive the same
            // pending-purchase params and listener.
            if (billingClientBuilder.a()) {
                client = new u_2(pendingPurchasesParams, context, listener);
            } else {
                client = new N0.b_2(pendingPurchasesParams, context, listener);
            }
        } else {
            x3.b_2 pendingPurchasesParams = (x3.b_2) billingClientBuilder.a;
            if (billingClientBuilder.a()) {
                client = new u_2(pendingPurchasesParams, context);
            } else {
                client = new N0.b_2(pendingPurchasesParams, context);
            }
        }
        billingClient = client;
        client.e(new BillingConnectionListener());
    }

    public static final AppCallbacks purchaseListener = new AppCallbacks(8);

    /**
     * Does nothing unless a client exists and the state is CONNECTED.
     */
    public static void queryPurchases() {
        if (billingClient != null
                && billingState.getValue() == BillingManager$State.CONNECTED) {
            N0.b_2 client = billingClient;
            AppCallbacks purchasesListener = new AppCallbacks(10);
            // Each failure branch still reports through AppCallbacks.h with an empty list, so the purchases
            // callback sees a result on every path past the guard.
            if (!client.b()) {
                N0.g_2 result = y_2.k;
                client.t(2, 9, result);
                AppCallbacks.handlePurchases(result, zzco.zzl());
                return;
            }
            if (TextUtils.isEmpty("inapp")) {
                Q_2.g("BillingClient", "Please provide a valid product type.");
                N0.g_2 result = y_2.f;
                client.t(50, 9, result);
                AppCallbacks.handlePurchases(result, zzco.zzl());
                return;
            }
            // The query times out after 30000 ms. A null return means it could not be scheduled,
            // and the client's current result is reported instead.
            if (N0.b_2.f(new n_2(client, purchasesListener), 30000L,
                    new k_2(client, purchasesListener, 0), client.r(), client.j()) == null) {
                N0.g_2 result = client.g();
                client.t(25, 9, result);
                AppCallbacks.handlePurchases(result, zzco.zzl());
            }
        }
    }

    /**
     * Requires billingClient to be set. The list holds one product, so the single-type check
     * always passes.
     */
    public static void queryProductDetails() {
        var query = new z0.k_2(5, false);
        ImmutableList productList = ImmutableList.of(new j_2());
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet<String> productTypes = new HashSet<>();
        for (Object product : productList) {
            productTypes.add("inapp");
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        if ((query.d = zzco.zzk(productList)) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        F3.c queryParams = new F3.c(query);
        billingClient.d(
                queryParams,
                new AppCallbacks(11));
    }

    /**
     * Returns silently when no product details have been selected yet.
     */
    public static void launchPurchaseFlow(Activity activity) {
        i_2 productDetails = selectedProductDetails;
        if (productDetails == null) {
            return;
        }
        B0.b_2 paramsBuilder = new B0.b_2(18, false);
        paramsBuilder.d = productDetails;
        // The offer token is copied only when present. Details whose i field is set then throw
        // below if no token was found.
        if (productDetails.a() != null) {
            String offerToken = productDetails.a().b;
            if (offerToken != null) {
                paramsBuilder.e = offerToken;
            }
        }
        i_2 details = (i_2) paramsBuilder.d;
        if (details == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (details.i != null && (String) paramsBuilder.e == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        ImmutableList productDetailsParamsList = ImmutableList.of(new N0.d_2(paramsBuilder));
        ArrayList paramsList = new ArrayList<>(productDetailsParamsList);
        boolean empty = paramsList.isEmpty();
        if (empty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        paramsList.forEach(new q_2());
        N0.e_2 billingFlowParams = new N0.e_2(0);
        // Set only when the first product carries a non-empty packageName.
        billingFlowParams.d = !empty
                && !((N0.d_2) paramsList.get(0)).a.b.optString("packageName").isEmpty();
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean noExternalTransactionId = TextUtils.isEmpty(null);
        if (hasOldPurchase && !noExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        billingFlowParams.e = new s2.e_2(4);
        billingFlowParams.g = new ArrayList<>();
        billingFlowParams.f_2 = zzco.zzk(paramsList);
        int responseCode =
                billingClient.c(
                        activity,
                        billingFlowParams).a;
    }
}

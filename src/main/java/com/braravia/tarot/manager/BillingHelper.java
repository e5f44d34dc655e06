/*
 * Wraps Play Billing in static state: startConnection builds a BillingClient with the shared
 * purchaseListener and connects through BillingConnectionListener, tracking progress in
 * billingState. Once connected, queryPurchases and queryProductDetails report through AppCallbacks
 * instances, and launchPurchaseFlow starts a purchase for selectedProductDetails.
 * scheduleReconnect retries with a doubling delay. Every field is static, so the app shares one
 * client and one selected product.
 */
package com.braravia.tarot.manager;

import com.android.billingclient.api.AlternativeBillingClient;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingLogger;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsParamsNullCheck;
import com.android.billingclient.api.PurchasesQueryTask;
import com.android.billingclient.api.PurchasesQueryTimeout;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.ReadOnlyList;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class BillingHelper {
    public static boolean premium = false;
    public static final MutableLiveData<BillingState> billingState = new MutableLiveData<>(BillingState.NOT_CONNECTED);

    public static BillingClient billingClient;
    /**
     * While null, launchPurchaseFlow returns without starting a flow.
     */
    public static ProductDetails selectedProductDetails;
    /**
     * Bound to the main looper, so reconnect attempts run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay for the next reconnect attempt; scheduleReconnect doubles it after each post.
     */
    public static long retryDelayMs = 1000L;

    /**
     * Posts the attempt with the current delay, then doubles the delay up to the cap. Starting
     * from 1000 ms this gives 1000, 2000, … 512000, then 1024000 is clipped to 900000, which then
     * stays fixed.
     */
    public static void scheduleReconnect() {
        mainHandler.postDelayed(new BillingReconnect(), retryDelayMs);
        retryDelayMs = Math.min(retryDelayMs * 2, 900000L); // cap at 15 minutes
    }

    /**
     * A call made while CONNECTING is ignored, so overlapping connects do not build two clients;
     * any other state, CONNECTED included, builds a fresh client.
     */
    public static void startConnection(Context context) {
        if (billingState.getValue() == BillingState.CONNECTING) return;

        billingState.setValue(BillingState.CONNECTING);
        BillingClient.Builder billingClientBuilder = new BillingClient.Builder(context);
        billingClientBuilder.listener = purchaseListener;
        billingClientBuilder.pendingPurchasesParams = new PendingPurchasesParams(4);
        // A null context, a missing listener or missing pending-purchase params each throw
        // IllegalArgumentException before any client is built.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (billingClientBuilder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (billingClientBuilder.pendingPurchasesParams == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        BillingClient client;
        if (billingClientBuilder.listener != null) {
            PendingPurchasesParams pendingPurchasesParams = billingClientBuilder.pendingPurchasesParams;
            AppCallbacks listener = (AppCallbacks) billingClientBuilder.listener;
            // useAlternativeClient chooses between AlternativeBillingClient and BillingClient,
            // each given the pending-purchase params and context.
            if (billingClientBuilder.useAlternativeClient()) {
                client = new AlternativeBillingClient(pendingPurchasesParams, context, listener);
            } else {
                client = new BillingClient(pendingPurchasesParams, context, listener);
            }
        } else {
            PendingPurchasesParams pendingPurchasesParams = billingClientBuilder.pendingPurchasesParams;
            if (billingClientBuilder.useAlternativeClient()) {
                client = new AlternativeBillingClient(pendingPurchasesParams, context);
            } else {
                client = new BillingClient(pendingPurchasesParams, context);
            }
        }
        // The client is stored before connecting so the other methods can reach it; the connection
        // outcome goes to BillingConnectionListener.
        billingClient = client;
        client.startConnection(new BillingConnectionListener());
    }

    public static final AppCallbacks purchaseListener = new AppCallbacks(8);

    public static void queryPurchases() {
        // Does nothing unless a client exists and billingState is CONNECTED, so callers get no
        // callback in that case.
        if (billingClient != null
                && billingState.getValue() == BillingState.CONNECTED) {
            BillingClient client = billingClient;
            AppCallbacks purchasesListener = new AppCallbacks(10);
            // Each failure branch still reports through AppCallbacks.handlePurchases with an empty list, so the purchases
            // callback sees a result on every path past the guard.
            if (!client.isReady()) {
                BillingResult result = BillingResults.SERVICE_DISCONNECTED;
                client.logFailure(2, 9, result);
                AppCallbacks.handlePurchases(result, ReadOnlyList.empty());
                return;
            }
            if (TextUtils.isEmpty("inapp")) {
                BillingLogger.warn("BillingClient", "Please provide a valid product type.");
                BillingResult result = BillingResults.DEVELOPER_ERROR;
                client.logFailure(50, 9, result);
                AppCallbacks.handlePurchases(result, ReadOnlyList.empty());
                return;
            }
            // Submits the purchases query with a 30000 ms timeout handled by
            // PurchasesQueryTimeout. A null return is treated as failure, and the client's current
            // result is reported with an empty list.
            if (BillingClient.submitWithTimeout(new PurchasesQueryTask(client, purchasesListener), 30000L,
                    new PurchasesQueryTimeout(client, purchasesListener, 0), client.getHandler(), client.getExecutor()) == null) {
                BillingResult result = client.currentResult();
                client.logFailure(25, 9, result);
                AppCallbacks.handlePurchases(result, ReadOnlyList.empty());
            }
        }
    }

    /**
     * Builds a query for one product and sends it asynchronously, with results going to
     * AppCallbacks(11). billingClient must already be set, because it is dereferenced without a
     * check.
     */
    public static void queryProductDetails() {
        var query = new QueryProductDetailsParams.Builder(5, false);
        ImmutableList productList = ImmutableList.of(new QueryProductDetailsParams.Product());
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet<String> productTypes = new HashSet<>();
        // Each product is recorded as inapp, so productTypes holds a single entry for this list.
        for (Object product : productList) {
            productTypes.add("inapp");
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        if ((query.productList = ReadOnlyList.copyOf(productList)) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        QueryProductDetailsParams queryParams = new QueryProductDetailsParams(query);
        billingClient.queryProductDetailsAsync(
                queryParams,
                new AppCallbacks(11));
    }

    /**
     * Needs selectedProductDetails; without it the method returns and starts no flow.
     */
    public static void launchPurchaseFlow(Activity activity) {
        ProductDetails productDetails = selectedProductDetails;
        if (productDetails == null) {
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder(18, false);
        paramsBuilder.productDetails = productDetails;
        // The offer token is copied only when present. Details with subscription offers then throw
        // below if no token was found.
        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            String offerToken = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
            if (offerToken != null) {
                paramsBuilder.offerToken = offerToken;
            }
        }
        ProductDetails details = paramsBuilder.productDetails;
        if (details == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (details.getSubscriptionOfferDetails() != null && paramsBuilder.offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        ImmutableList productDetailsParamsList = ImmutableList.of(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
        ArrayList paramsList = new ArrayList<>(productDetailsParamsList);
        boolean empty = paramsList.isEmpty();
        if (empty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        paramsList.forEach(new ProductDetailsParamsNullCheck());
        BillingFlowParams billingFlowParams = new BillingFlowParams(0);
        // hasPackageName is true when the first product's JSON has a non-empty packageName.
        billingFlowParams.hasPackageName = !empty
                && !((BillingFlowParams.ProductDetailsParams) paramsList.get(0)).productDetails.json.optString("packageName").isEmpty();
        // Both old-purchase inputs are null here, so hasOldPurchase is false and the check below
        // does not throw.
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean noExternalTransactionId = TextUtils.isEmpty(null);
        if (hasOldPurchase && !noExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        billingFlowParams.subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams(4);
        billingFlowParams.skuDetailsList = new ArrayList<>();
        billingFlowParams.productDetailsParamsList = ReadOnlyList.copyOf(paramsList);
        // Only the response code of the launch is read; purchase results arrive through the
        // client's purchase listener.
        int responseCode =
                billingClient.launchBillingFlow(
                        activity,
                        billingFlowParams).getResponseCode();
    }
}

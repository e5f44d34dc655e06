// Stand-in for Play Billing's BillingClient: no store behind it; it connects, lists the one product and reports no purchase. Only a test's call to setPaid(true) makes it report a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClient {
    private static boolean paid = false;

    /** Test hook: with true the account pays in a billing flow and owns the product. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public final PendingPurchasesParams pendingPurchasesParams;
    public final Context context;
    public final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready = false;

    public BillingClient(PendingPurchasesParams pendingPurchasesParams, Context context, PurchasesUpdatedListener listener) {
        this.pendingPurchasesParams = pendingPurchasesParams;
        this.context = context;
        this.listener = listener;
    }

    public BillingClient(PendingPurchasesParams pendingPurchasesParams, Context context) {
        this(pendingPurchasesParams, context, null);
    }

    /** The setup result arrives on the main thread. */
    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds here and the client never calls onBillingServiceDisconnected,
        // whereas Play Billing binds to the Play Store service, whose setup can fail or later
        // drop.
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResults.OK);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Logs a failed call. */
    public void logFailure(int reason, int operation, BillingResult result) {
        Log.w("BillingClient", "operation " + operation + " failed (" + reason + "): " + result.getResponseCode());
    }

    public Handler getHandler() {
        return handler;
    }

    public Executor getExecutor() {
        return Runnable::run;
    }

    /** The result a call gets in the client's present state. */
    public BillingResult currentResult() {
        return ready ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
    }

    /** Runs a call on the executor; onTimeout runs if it has not finished after timeoutMs. */
    public static Future<?> submitWithTimeout(Callable<?> call, long timeoutMs, Runnable onTimeout, Handler handler, Executor executor) {
        FutureTask<?> task = new FutureTask<>(call);
        executor.execute(task);
        handler.postDelayed(() -> {
            if (!task.isDone()) {
                task.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return task;
    }

    /** The purchases the account holds. */
    List<Purchase> purchases() {
        return paid ? Collections.singletonList(new Purchase(new QueryProductDetailsParams.Product().productId)) : new ArrayList<>();
    }

    /** The outcome reaches the purchases-updated listener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        ProductDetails details = ((BillingFlowParams.ProductDetailsParams) params.productDetailsParamsList.get(0)).productDetails;
        // No purchase screen is shown here and the outcome depends only on setPaid, whereas Play
        // Billing shows the Play purchase flow and reports what the user did.
        handler.post(() -> {
            if (paid) {
                listener.onPurchasesUpdated(BillingResults.OK, Collections.singletonList(new Purchase(details.getProductId())));
            } else {
                listener.onPurchasesUpdated(BillingResults.USER_CANCELED, null);
            }
        });
        return BillingResults.OK;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams query, ProductDetailsResponseListener detailsListener) {
        BillingResult result = currentResult();
        List<ProductDetails> details = new ArrayList<>();
        if (ready) {
            // Every requested ID gets details here whether or not such a product exists, whereas
            // Play Billing returns only products set up for the app.
            for (Object product : (List<?>) query.productList) {
                details.add(new ProductDetails(((QueryProductDetailsParams.Product) product).productId));
            }
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(result, details));
    }

    /** Holds the purchases-updated listener and the pending-purchases params. */
    public static final class Builder {
        public final Context context;
        public PendingPurchasesParams pendingPurchasesParams;
        public PurchasesUpdatedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the alternative client implementation is wanted. */
        public boolean useAlternativeClient() {
            return false;
        }
    }
}

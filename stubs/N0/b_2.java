// Stand-in for Play Billing's BillingClient (obfuscated N0.b_2): no store behind it; it connects, lists the one product and reports no purchase. Only a test's call to setPaid(true) makes it report a purchase.
package N0;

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

public class b_2 {
    private static boolean paid = false;

    /** Test hook: with true the account pays in a billing flow and owns the product. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public final x3.b_2 pendingPurchasesParams;
    public final Context context;
    public final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready = false;

    public b_2(x3.b_2 pendingPurchasesParams, Context context, PurchasesUpdatedListener listener) {
        this.pendingPurchasesParams = pendingPurchasesParams;
        this.context = context;
        this.listener = listener;
    }

    public b_2(x3.b_2 pendingPurchasesParams, Context context) {
        this(pendingPurchasesParams, context, null);
    }

    /** startConnection: the setup result arrives on the main thread. */
    public void e(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(y_2.OK);
        });
    }

    /** isReady */
    public boolean b() {
        return ready;
    }

    /** Logs a failed call. */
    public void t(int reason, int operation, g_2 result) {
        Log.w("BillingClient", "operation " + operation + " failed (" + reason + "): " + result.a);
    }

    public Handler r() {
        return handler;
    }

    public Executor j() {
        return Runnable::run;
    }

    /** The result a call gets in the client's present state. */
    public g_2 g() {
        return ready ? y_2.OK : y_2.k;
    }

    /** Runs a call on the executor; onTimeout runs if it has not finished after timeoutMs. */
    public static Future<?> f(Callable<?> call, long timeoutMs, Runnable onTimeout, Handler handler, Executor executor) {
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
        return paid ? Collections.singletonList(new Purchase(new j_2().a)) : new ArrayList<>();
    }

    /** launchBillingFlow: the outcome reaches the purchases-updated listener. */
    public g_2 c(Activity activity, e_2 params) {
        if (!ready) {
            return y_2.k;
        }
        i_2 details = ((d_2) params.f_2.get(0)).a;
        handler.post(() -> {
            if (paid) {
                listener.onPurchasesUpdated(y_2.OK, Collections.singletonList(new Purchase(details.productId)));
            } else {
                listener.onPurchasesUpdated(y_2.USER_CANCELED, null);
            }
        });
        return y_2.OK;
    }

    /** queryProductDetailsAsync */
    public void d(F3.c query, ProductDetailsResponseListener detailsListener) {
        g_2 result = g();
        List<i_2> details = new ArrayList<>();
        if (ready) {
            for (Object product : (List<?>) query.a) {
                details.add(new i_2(((j_2) product).a));
            }
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(result, details));
    }
}

/*
 * Lets one class stand in for many callback and factory interfaces, with the int kind choosing the
 * behaviour. The billing and consent methods ignore kind and act the same on any instance, while
 * inflate switches on kind and throws for one it does not know. Billing results flow into the
 * static BillingHelper fields premium, selectedProductDetails and billingState, which other code
 * observes.
 */
package com.braravia.tarot.manager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentFormLoadFailureListener;
import com.google.android.ump.OnConsentInfoUpdateFailureListener;

import java.util.List;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.widget.ScrollView;

import app.binding.NestedRecyclerBinding;
import app.binding.ScrollBinding;
import app.binding.SettingsBinding;
import app.binding.TarotGameBinding;
import app.binding.ScrollListBinding;
import app.ui.ViewBindingFactory;

import binding.HomeBinding;
import binding.SingleGameBinding;

import com.braravia.tarot.R;

/**
 * One class serves several callbacks; kind picks the callback a method acts for. Kind 8 is the
 * purchases-updated listener, 10 the purchases query, 11 the product details query, 12 a consent
 * form load failure, 13 and 14 a consent information update failure. As a ViewBindingFactory,
 * kind 15 inflates the about screen, 16 the home screen, 17 the reminder settings, 18 the card table, 19 inflates the card-meanings deck list, 20 the mode list and 21 the single-mode pre-game
 * screen.
 */
public final class AppCallbacks implements PurchasesUpdatedListener, PurchasesResponseListener,
        ProductDetailsResponseListener, OnConsentFormLoadFailureListener,
        OnConsentInfoUpdateFailureListener, ViewBindingFactory {

    /**
     * Set once at construction; only inflate reads it.
     */
    public final int kind;

    public AppCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 8. The billing observer queries the purchases again on PURCHASE_COMPLETED.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Code 0 is BillingResponseCode.OK. An OK result with a null list matches neither branch
        // and changes nothing.
        if (result.getResponseCode() == 0 && purchases != null) {
            setPremium(purchases);
            BillingHelper.billingState.setValue(BillingState.PURCHASE_COMPLETED);
        } else if (result.getResponseCode() == 1) {
            BillingHelper.billingState.setValue(BillingState.PURCHASE_CANCELLED);
        }
    }

    /**
     * Kind 10.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        handlePurchases(result, purchases);
    }

    /**
     * A failed query changes nothing.
     */
    public static void handlePurchases(BillingResult result, List<Purchase> purchases) {
        // Any code other than OK returns before premium or the state is touched, so a failed query
        // never clears premium.
        if (result.getResponseCode() != 0) {
            return;
        }
        // premium is updated before PURCHASES_FETCHED is published, so observers of that state
        // read the new flag.
        setPremium(purchases);
        BillingHelper.billingState.setValue(BillingState.PURCHASES_FETCHED);
    }

    /**
     * Premium is set only by a purchased no-ads product.
     */
    public static void setPremium(List<Purchase> purchases) {
        String noAdsProduct = new QueryProductDetailsParams.Product().productId;
        // The loop only ever sets premium to true and never clears it, so one matching purchase
        // anywhere in the list is enough.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(noAdsProduct)) {
                BillingHelper.premium = true;
            }
        }
    }

    /**
     * Kind 11. Keeps the one product the query asked for.
     */
    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetails) {
        // Only the first entry is kept. An error or an empty list leaves the earlier details in
        // place.
        if (result.getResponseCode() == 0 && !productDetails.isEmpty()) {
            BillingHelper.selectedProductDetails = productDetails.get(0);
        }
    }

    /**
     * Kind 12. Without a form the consent state stays as it is.
     */
    @Override
    public void onConsentFormLoadFailure(FormError error) {
    }

    /**
     * Kinds 13 and 14. The state loaded before the update stays in place.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
    }

    @Override
    public Object inflate(LayoutInflater inflater, ViewGroup container) {
        // Each case returns a different binding type, so the caller must cast the Object to the
        // type its kind produces.
        switch (kind) {
            case 15:
                // The root of the about layout is cast to ScrollView, and any other root type
                // throws ClassCastException.
                return new ScrollBinding((ScrollView) inflater.inflate(R.layout.fragment_about, container, false));
            case 16:
                return HomeBinding.inflate(inflater, container);
            case 17:
                return SettingsBinding.inflate(inflater, container);
            case 18:
                return TarotGameBinding.inflate(inflater, container);
            case 19: {
                // Kinds 19 and 20 inflate the same nested_list layout and differ only in the
                // binding class that wraps it.
                View view = inflater.inflate(R.layout.nested_list, container, false);
                // findChildViewById returns null when recyclerView is missing, and the binding
                // then holds that null.
                return new NestedRecyclerBinding((NestedScrollView) view, (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView));
            }
            case 20: {
                View view = inflater.inflate(R.layout.nested_list, container, false);
                return new ScrollListBinding((NestedScrollView) view, (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView));
            }
            case 21:
                return SingleGameBinding.inflate(inflater, container);
            default:
                // An unknown kind fails at once instead of returning null.
                throw new IllegalStateException("No binding for kind " + kind);
        }
    }
}

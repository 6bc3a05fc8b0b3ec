package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient: a store with nothing on sale. Connecting succeeds,
 * product queries answer an empty list, so no purchase ever completes, except after a test has
 * called {@link #completeNextPurchase}. Answers are posted on the main looper.
 */
public final class BillingClient {

    /** Response codes of billing calls. */
    public @interface BillingResponseCode {
        int OK = 0;
        int ITEM_UNAVAILABLE = 4;
    }

    /** Product types. */
    public @interface ProductType {
        String INAPP = "inapp";
    }

    private static String offeredProductId;
    private static String offeredPrice;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * For tests only: puts one product on sale. The next queries for it answer it at the given
     * price, and the next purchase flow for it reports it PURCHASED to the PurchasesUpdatedListener,
     * after which it is off sale again.
     */
    public static synchronized void completeNextPurchase(String productId, String formattedPrice) {
        offeredProductId = productId;
        offeredPrice = formattedPrice;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Always answers OK and never calls onBillingServiceDisconnected in this stub; the real client
     * can fail to connect and reports lost connections.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                if (product.productId.equals(offeredProductId)) {
                    found.add(new ProductDetails(product.productId, offeredPrice));
                }
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(
                new BillingResult(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.getProductDetailsParamsList().get(0).productDetails.getProductId();
        synchronized (BillingClient.class) {
            if (!productId.equals(offeredProductId)) {
                return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE);
            }
            offeredProductId = null;
            offeredPrice = null;
        }
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                Collections.singletonList(new Purchase(productId, Purchase.PurchaseState.PURCHASED))));
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Builds a BillingClient. */
    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

/*
 * Buys the lifetime product in three asynchronous stages: initPurchase builds a client with a
 * purchase listener and connects, a successful connection runs queryAndBuy, and queryAndBuy
 * fetches the product details, saves the quoted price and opens the purchase screen. The result is
 * seen only through the listener set at build time, which sets the purchased flag in SharePrefs
 * for a PURCHASED entry containing the lifetime id. A failure stops the chain: a failed connection
 * does nothing, and a failed or empty query shows a toast.
 */
package com.example.internetspeed.adsMob;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.example.internetspeed.R;
import com.example.internetspeed.utils.SharePrefs;

import java.util.Collections;
import java.util.List;

/**
 * Buys the lifetime in-app product: connects to the store, saves the price it quotes, starts the
 * purchase flow, and records a completed purchase in SharePrefs (the only place that does).
 */
public class BillingClass {

    /**
     * Replaced by each initPurchase call; queryAndBuy uses it, so it must be the client whose
     * connection has just finished.
     */
    private BillingClient billingClient;

    public BillingClass() {
    }

    /** The first argument is not used; callers pass null. */
    public void initPurchase(Object unused, Activity activity, Context context) {
        // The same resource drives both the details query and the match on returned purchases, so
        // both refer to one product.
        String productId = context.getString(R.string.st_id_lifetime);
        billingClient = BillingClient.newBuilder(context)
                .setListener((result, purchases) -> {
                    // A cancelled or failed flow, or a null purchase list, leaves the stored flag
                    // as it was.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                        return;
                    }
                    for (Purchase purchase : purchases) {
                        // A purchase still pending, or one for another product, is skipped.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                && purchase.getProducts().contains(productId)) {
                            new SharePrefs(context).setIS_APP_PURCHASE(true);
                        }
                    }
                })
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryAndBuy(productId, activity, context);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryAndBuy(String productId, Activity activity, Context context) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        // Two checks must pass before a flow starts: the response code is OK and the list holds a
        // product with exactly this id.
        billingClient.queryProductDetailsAsync(params, (result, list) -> {
            ProductDetails product = findProduct(list, productId);
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || product == null) {
                Toast.makeText(context, "Product not available", Toast.LENGTH_SHORT).show();
                return;
            }
            new SharePrefs(context).setIN_APP_LIFETIME_PRICE_CONSOLE(
                    product.getOneTimePurchaseOfferDetails().getFormattedPrice());
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build()))
                    .build();
            billingClient.launchBillingFlow(activity, flowParams);
        });
    }

    /**
     * Returns the first entry whose id equals productId, or null for a null list or no match.
     */
    private static ProductDetails findProduct(List<ProductDetails> list, String productId) {
        if (list != null) {
            for (ProductDetails details : list) {
                if (details.getProductId().equals(productId)) {
                    return details;
                }
            }
        }
        return null;
    }
}

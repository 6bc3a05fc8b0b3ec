package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Stand-in for Play Billing's Purchase: one bought product and its state. */
public final class Purchase {

    private final String productId;
    private final int purchaseState;

    Purchase(String productId, int purchaseState) {
        this.productId = productId;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    /** Purchase states. */
    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}

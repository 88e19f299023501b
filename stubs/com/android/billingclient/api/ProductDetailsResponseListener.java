// Stand-in for Google Play Billing (com.android.billingclient.api, 5.x/6.x API), which no reachable registry serves.
// It connects and answers as a store with nothing for sale and nothing bought; only a test, through
// BillingClient.setTestPurchase, can make it report a purchase.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList);
}

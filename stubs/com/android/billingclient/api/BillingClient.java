// Stand-in for Google Play Billing (com.android.billingclient.api, 5.x/6.x API), which no reachable registry serves.
// It connects and answers as a store with nothing for sale and nothing bought; only a test, through
// BillingClient.setTestPurchase, can make it report a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    // Set only by a test: the one purchase the store then knows of
    private static Purchase testPurchase;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean testPurchaseReported;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here, whereas the library's client uses it to bind to the Play Store
     * billing service.
     */
    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    // Test hook: the purchase becomes owned. queryPurchasesAsync answers it, acknowledgePurchase accepts
    // its token, and each client that connects reports it once to its PurchasesUpdatedListener, as the
    // store reports a purchase completed outside the app. null forgets it.
    @VisibleForTesting
    public static void setTestPurchase(@Nullable Purchase purchase) {
        testPurchase = purchase;
    }

    /**
     * Setup always succeeds with OK after one main-looper post and onBillingServiceDisconnected is
     * never called, while the library connects to the store service and can fail or disconnect.
     */
    public void startConnection(@NonNull final BillingClientStateListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
                if (testPurchase != null && purchasesUpdatedListener != null && !testPurchaseReported) {
                    testPurchaseReported = true;
                    List<Purchase> purchases = new ArrayList<>();
                    purchases.add(testPurchase);
                    purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases);
                }
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull final PurchasesResponseListener listener) {
        final BillingResult result = ready ? new BillingResult(BillingResponseCode.OK, "") : disconnected();
        final List<Purchase> purchases = new ArrayList<>();
        if (ready && testPurchase != null) {
            purchases.add(testPurchase);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result, purchases);
            }
        });
    }

    // Nothing is for sale: no product details for any product id
    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params, @NonNull final ProductDetailsResponseListener listener) {
        final BillingResult result = ready ? new BillingResult(BillingResponseCode.OK, "") : disconnected();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(result, Collections.<ProductDetails>emptyList());
            }
        });
    }

    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        // No purchase screen is shown: the result is ITEM_UNAVAILABLE, or SERVICE_DISCONNECTED
        // before connection, unlike the library, which starts the store's purchase flow.
        final BillingResult result = ready ? new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.") : disconnected();
        if (purchasesUpdatedListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    purchasesUpdatedListener.onPurchasesUpdated(result, null);
                }
            });
        }
        return result;
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params, @NonNull final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result;
        if (!ready) {
            result = disconnected();
        } else if (testPurchase != null && testPurchase.getPurchaseToken().equals(params.purchaseToken)) {
            result = new BillingResult(BillingResponseCode.OK, "");
        } else {
            result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready.");
    }

    public static final class Builder {

        private PurchasesUpdatedListener purchasesUpdatedListener;

        private Builder() {
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public BillingClient build() {
            // A missing listener or pending purchases left unenabled are accepted here, while the
            // library's build throws IllegalArgumentException in both cases.
            return new BillingClient(purchasesUpdatedListener);
        }
    }

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String SUBS = "subs";
    }
}

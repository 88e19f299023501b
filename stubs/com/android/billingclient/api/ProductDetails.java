// Stand-in for Google Play Billing (com.android.billingclient.api, 5.x/6.x API), which no reachable registry serves.
// It connects and answers as a store with nothing for sale and nothing bought; only a test, through
// BillingClient.setTestPurchase, can make it report a purchase.
// Nothing is for sale, so no ProductDetails is ever made: the getters have no body here.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class ProductDetails {

    @Nullable
    public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract static class SubscriptionOfferDetails {

        @NonNull
        public abstract String getOfferToken();

        @NonNull
        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {

        @NonNull
        public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {

        @NonNull
        public abstract String getBillingPeriod();

        @NonNull
        public abstract String getFormattedPrice();

        public abstract long getPriceAmountMicros();

        @NonNull
        public abstract String getPriceCurrencyCode();
    }
}

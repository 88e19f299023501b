// Stand-in for Google Play Billing (com.android.billingclient.api, 5.x/6.x API), which no reachable registry serves.
// It connects and answers as a store with nothing for sale and nothing bought; only a test, through
// BillingClient.setTestPurchase, can make it report a purchase.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public final class QueryProductDetailsParams {

    private final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private List<Product> productList;

        /**
         * Accepts mixed types; the library rejects them.
         */
        @NonNull
        public Builder setProductList(@NonNull List<Product> productList) {
            this.productList = productList;
            return this;
        }

        @NonNull
        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    public static class Product {

        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {

            private String productId;
            private String productType;

            @NonNull
            public Builder setProductId(@NonNull String productId) {
                this.productId = productId;
                return this;
            }

            @NonNull
            public Builder setProductType(@NonNull String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * Skips the library's check for a missing id or type.
             */
            @NonNull
            public Product build() {
                return new Product(productId, productType);
            }
        }
    }
}

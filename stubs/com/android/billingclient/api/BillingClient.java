// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing), which talks to
// the Play Store app and cannot run on the JVM. This client is "unpaid": it connects at once,
// offers no products and owns no purchases; only setPurchases, which a test calls itself, gives
// it purchases to report.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTED = 2;

        private ConnectionState() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;

        private BillingResponseCode() {
        }
    }

    private static List<Purchase> purchases = Collections.emptyList();

    /** Sets the purchases every client reports from now on; for tests only. */
    public static void setPurchases(List<Purchase> list) {
        purchases = list == null ? Collections.<Purchase>emptyList() : new ArrayList<>(list);
    }

    private int connectionState = ConnectionState.DISCONNECTED;

    BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener listener) {
        connectionState = ConnectionState.CONNECTED;
        listener.onBillingSetupFinished(ok());
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(ok(), new ArrayList<ProductDetails>());
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> matching = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (params.getProductType().equals(purchase.getProductType())) {
                matching.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(ok(), matching);
    }

    /** Unpaid: no purchase sheet can open, so nothing is ever bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build();
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}

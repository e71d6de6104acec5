// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing), which talks to
// the Play Store app and cannot run on the JVM. This client is "unpaid": it connects at once and
// answers a product query with the details the Play Console holds for this app's subscriptions
// (CONSOLE below, the ids stubs/server/data/app.json lists), but no purchase sheet can open, so
// launchBillingFlow reports BILLING_UNAVAILABLE, as the real library does, both as its return
// value and to the purchases listener, and nothing is ever bought. It owns no purchases; only
// setPurchases, which a test calls itself, gives it purchases to report.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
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

    /**
     * Per product id: its base plan id, the base plan's price in USD micros, and its offers as pairs
     * of offer id and first-phase price (a free trial costs 0), as set in the Play Console.
     */
    private static final Object[][] CONSOLE = {
            {"vip_week", "weekly", 2_990_000L, "trial3", 0L},
            {"vip_month", "monthly", 9_990_000L},
    };

    private static List<Purchase> purchases = Collections.emptyList();

    /** Sets the purchases every client reports from now on; for tests only. */
    public static void setPurchases(List<Purchase> list) {
        purchases = list == null ? Collections.<Purchase>emptyList() : new ArrayList<>(list);
    }

    private int connectionState = ConnectionState.DISCONNECTED;
    private final PurchasesUpdatedListener listener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener listener) {
        // The listener hears OK before startConnection returns; the Play Billing client reports
        // setup later, asynchronously.
        connectionState = ConnectionState.CONNECTED;
        listener.onBillingSetupFinished(ok());
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            List<ProductDetails.SubscriptionOfferDetails> offers = null;
            if (ProductType.SUBS.equals(product.getProductType())) {
                offers = new ArrayList<>();
                for (Object[] row : CONSOLE) {
                    if (!row[0].equals(product.getProductId())) continue;
                    offers.add(offer((String) row[1], null, (Long) row[2]));
                    for (int i = 3; i < row.length; i += 2) {
                        offers.add(offer((String) row[1], (String) row[i], (Long) row[i + 1]));
                    }
                }
            }
            // Every product asked for gets an entry, and an unknown subscription id gets an empty
            // offer list; Play Billing leaves out products it does not find.
            details.add(new ProductDetails(product.getProductId(), offers));
        }
        listener.onProductDetailsResponse(ok(), details);
    }

    private static ProductDetails.SubscriptionOfferDetails offer(String basePlanId, String offerId, long micros) {
        return new ProductDetails.SubscriptionOfferDetails(basePlanId, offerId, new ProductDetails.PricingPhases(
                Arrays.asList(new ProductDetails.PricingPhase(micros, "USD"))));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // Answers whether or not startConnection has run; Play Billing gives SERVICE_DISCONNECTED
        // on a client that is not connected.
        List<Purchase> matching = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (params.getProductType().equals(purchase.getProductType())) {
                matching.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(ok(), matching);
    }

    /** Unpaid: no purchase sheet can open, so nothing is ever bought; the listener hears so too. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build();
        if (listener != null) {
            listener.onPurchasesUpdated(result, null);
        }
        return result;
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            // Only hands back the builder; in Play Billing the flag this sets is required, and
            // build throws without it.
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

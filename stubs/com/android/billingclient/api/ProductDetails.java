// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing): a product with
// its subscription offers and their price phases. Only the stand-in BillingClient builds one, for
// each product a query asks for.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    /** Null for a product that is not a subscription. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, String offerId, PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.pricingPhases = pricingPhases;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        /** Null for the bare base plan. */
        public String getOfferId() {
            return offerId;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        /** The token a purchase of this offer is launched with; here made of the plan and offer ids. */
        public String getOfferToken() {
            return basePlanId + ":" + (offerId == null ? "" : offerId);
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        /**
         * Each offer here has one phase; in Play Billing an offer's list runs through all its
         * phases, a free trial followed by the base plan's recurring price.
         */
        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        PricingPhase(long priceAmountMicros, String priceCurrencyCode) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        /** The price in millionths of the currency unit. */
        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        /**
         * Always "USD" from this stub's BillingClient; Play Billing gives the currency of the
         * buyer's Play country.
         */
        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}

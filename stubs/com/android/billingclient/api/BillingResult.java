// Stand-in for com.android.billingclient.api.BillingResult (Google Play Billing): the response
// code of one billing call.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** The stand-in's results carry no message. */
    public String getDebugMessage() {
        // Play Billing's builder also takes a debug message through setDebugMessage, which this
        // getter then returns.
        return "";
    }

    public static final class Builder {
        private int responseCode;

        private Builder() {
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode);
        }
    }
}

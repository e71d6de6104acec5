// Stand-in for com.android.billingclient.api.BillingClientStateListener (Google Play Billing):
// receives the outcome of startConnection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

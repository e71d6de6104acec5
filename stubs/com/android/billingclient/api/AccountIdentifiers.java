// Stand-in for com.android.billingclient.api.AccountIdentifiers (Google Play Billing): the
// obfuscated account id a purchase was made with.
package com.android.billingclient.api;

/**
 * Has no profile id getter, unlike Play Billing's.
 */
public final class AccountIdentifiers {
    private final String obfuscatedAccountId;

    AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }
}

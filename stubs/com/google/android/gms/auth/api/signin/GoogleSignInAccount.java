// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In, not
// served by the registry): the account fields the app reads.
package com.google.android.gms.auth.api.signin;

/**
 * Never expires here, unlike Google Sign-In's expiration-time check.
 */
public final class GoogleSignInAccount {
    private final String id;
    private final String idToken;

    public GoogleSignInAccount(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public boolean isExpired() {
        return false;
    }
}

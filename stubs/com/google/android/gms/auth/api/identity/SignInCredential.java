// Stand-in for com.google.android.gms.auth.api.identity.SignInCredential (Google Identity
// Services, not served by the registry): the ID token the app reads.
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {
    private final String googleIdToken;

    public SignInCredential(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}

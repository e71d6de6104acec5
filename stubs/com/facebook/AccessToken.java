// Stand-in for com.facebook.AccessToken (Facebook SDK, not served by the registry). Sign-in never
// succeeds here, so there is no current token.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}

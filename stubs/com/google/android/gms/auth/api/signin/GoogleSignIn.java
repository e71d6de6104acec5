// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In, not served by
// the registry).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}

// Stand-in for com.google.android.gms.auth.api.identity.Identity (Google Identity Services, not
// served by the registry).
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient();
    }
}

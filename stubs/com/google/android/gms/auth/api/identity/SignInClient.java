// Stand-in for com.google.android.gms.auth.api.identity.SignInClient (Google Identity Services,
// not served by the registry): One Tap is not available, so every request fails.
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * signOut succeeds at once and does nothing, unlike the real client, which calls Google Play
 * services.
 */
public class SignInClient {
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }

    /** No One Tap screen runs here, so there is never a credential in a result. */
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        throw new ApiException(new Status(CommonStatusCodes.CANCELED));
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}

// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In, not
// served by the registry). Its sign-in intent names the Google sign-in action, which nothing here
// answers.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * signOut here does nothing; Google Sign-In's actually signs out.
 */
public class GoogleSignInClient {
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}

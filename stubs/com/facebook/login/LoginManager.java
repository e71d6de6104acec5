// Stand-in for com.facebook.login.LoginManager (Facebook SDK, not served by the registry). There
// is no Facebook sign-in here: a login attempt reports an error to the registered callbacks, unless
// a test has set testToken, the token of the account the provider then signs in.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    /** Set by a test only: the provider token of a signed-in account; null (the default) fails. */
    public static String testToken;

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new LinkedHashMap<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The callbacks run at once, inside this call, unlike the SDK, which reports through the
        // CallbackManager after its login screen returns.
        for (FacebookCallback<LoginResult> callback : callbacks.values().toArray(new FacebookCallback[0])) {
            if (testToken != null) {
                callback.onSuccess(new LoginResult(new AccessToken(testToken, "app", "user",
                        null, null, null, null, null, null, null)));
                continue;
            }
            callback.onError(new FacebookException("Facebook sign-in is not available"));
        }
    }

    /**
     * Empty here, unlike the SDK's logOut, which clears the current access token.
     */
    public void logOut() {
    }
}

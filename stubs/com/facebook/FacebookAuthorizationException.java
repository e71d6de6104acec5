// Stand-in for com.facebook.FacebookAuthorizationException (Facebook SDK, not served by the
// registry).
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}

// Stand-in for Google Mobile Ads' AdError (play-services-ads is not served by the registry): an
// error code and message.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The SDK's toString gives a JSON text instead.
        return "AdError(" + code + ", " + message + ")";
    }
}

// Stand-in for Tencent Push (TPNS, com.tencent.android.tpush; the registry serves no build of it).
// Result of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private String token;

    public String getToken() {
        // token is never set, so this is always null.
        return token;
    }
}

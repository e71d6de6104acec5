// Stand-in for Tencent Push (TPNS, com.tencent.android.tpush; the registry serves no build of it).
// Push settings; with no push service here there is never a token.
package com.tencent.android.tpush;

import android.content.Context;

public final class XGPushConfig {
    private static volatile boolean otherPushEnabled;

    private XGPushConfig() {
    }

    /**
     * Only stores the flag; no vendor channel starts.
     */
    public static void enableOtherPush(Context context, boolean enable) {
        otherPushEnabled = enable;
    }

    /** The device token, or null while the device is not registered (always, here). */
    public static String getToken(Context context) {
        return null;
    }
}

// Stand-in for Tencent Push (TPNS, com.tencent.android.tpush; the registry serves no build of it).
// The push SDK's logger, writing to the Android log.
package com.tencent.android.tpush.logging;

import android.util.Log;

public final class TLogger {
    private TLogger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

// Stand-in for Tencent Push (TPNS, com.tencent.android.tpush; the registry serves no build of it).
// Registration always fails, since no push service can be reached here.
package com.tencent.android.tpush;

import android.content.Context;

public final class XGPushManager {
    private XGPushManager() {
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(context, -1, "Tencent push service is not available");
        }
    }
}

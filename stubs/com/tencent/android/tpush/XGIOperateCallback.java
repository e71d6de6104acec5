// Stand-in for Tencent Push (TPNS, com.tencent.android.tpush; the registry serves no build of it).
// Callback of a push operation such as registration.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}

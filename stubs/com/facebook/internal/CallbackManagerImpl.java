// Stand-in for com.facebook.internal.CallbackManagerImpl (Facebook SDK, not served by the
// registry): no Facebook activity ever returns a result, so nothing is handled.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}

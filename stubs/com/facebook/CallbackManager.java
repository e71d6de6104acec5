// Stand-in for com.facebook.CallbackManager (Facebook SDK, not served by the registry).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}

// Stand-in for Tencent Push (TPNS, com.tencent.android.tpush; the registry serves no build of it).
// A click on a shown notification.
package com.tencent.android.tpush;

/**
 * Carries none of the SDK's fields or getters.
 */
public class XGPushClickedResult {
}

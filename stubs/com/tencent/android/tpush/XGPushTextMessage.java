// Stand-in for Tencent Push (TPNS, com.tencent.android.tpush; the registry serves no build of it).
// A pass-through (text) message.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private String customContent;

    /** The message's custom payload, a JSON text. */
    public String getCustomContent() {
        // Never set here, so always null.
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [customContent=" + customContent + "]";
    }
}

/*
 * Share targets, each pairing an app package name with a request code.
 */
package com.teltavik.book.base.share.data

/**
 * @desc 分享的渠道
 */
enum class ShareChannel(val packageName: String, val requestCode: Int) {
    FB("com.facebook.katana", 0),
    WHATSAPP("com.whatsapp", 3001),
    SYSTEM("", 3002),
    MESSENGER("com.facebook.orca", 3003),
    COPY_LINK("", 3004);
}

/*
 * Share origins, whose source strings the dialog compares with its shareSource argument.
 */
package com.teltavik.book.base.share.data

enum class ShareLinkSource(val source: String) {
    VideoShare("video_share"),
    BookShare("book_share"),
    InviteShare("invite_share")
}

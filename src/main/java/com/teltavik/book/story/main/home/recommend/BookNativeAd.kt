/*
 * Wraps a loaded native ad as a list item for diffing: any two ads count as the same item, but
 * their contents never match, so a diff always rebinds the ad.
 */
package com.teltavik.book.story.main.home.recommend

import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.story.export.data.ItemDiffCallback

data class BookNativeAd(
    val ad: NativeAd
) : ItemDiffCallback {
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean =
        if (newItem is BookNativeAd) true else false

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        return false
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}

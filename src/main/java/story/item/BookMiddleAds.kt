/*
 * Holds a list of native ads as a diffed row; no two rows are the same item, and any two have
 * equal contents.
 */
package story.item

import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.story.export.data.ItemDiffCallback

data class BookMiddleAds(
    val nativeAds: List<NativeAd>
) : ItemDiffCallback {

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        return newItem is BookMiddleAds
    }

    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean = false

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}

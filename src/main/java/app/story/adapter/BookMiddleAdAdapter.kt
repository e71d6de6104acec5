/*
 * Shows or hides the native-ad template in the middle of a book's detail list for a BookMiddleAds
 * item. The ad is shown on a white background only when the remote config flag is on and the item
 * holds at least two ads.
 */
package app.story.adapter

import multitype.AdapterDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toDrawable
import app.home.list.BindingViewHolder
import app.remoteconfig.AdConfig
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.ResUtils
import databinding.ItemBookMiddleAdBinding
import story.item.BookMiddleAds
import views.hide
import views.show

class BookMiddleAdAdapter() : AdapterDelegate<BookMiddleAds, BindingViewHolder<ItemBookMiddleAdBinding>>() {
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemBookMiddleAdBinding> = BindingViewHolder(
        ItemBookMiddleAdBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    override fun bind(holder: BindingViewHolder<ItemBookMiddleAdBinding>, item: BookMiddleAds) {
        val adsData = item
        val binding = holder.binding
        // The size check already covers isNotEmpty. With two ads and the flag on, nativeAds[1] is
        // shown; with one ad or the flag off, the row is hidden.
        if (adsData.nativeAds.isNotEmpty() && adsData.nativeAds.size > 1 && AdConfig.enableBookDetailNativeAdMiddle) {
            binding.bookMiddleAd.root.show()
            val styles = NativeTemplateStyle.Builder()
                .withMainBackgroundColor(
                    ResUtils.getColor(
                        R.color.white
                    ).toDrawable()
                )
                .build()
            binding.bookMiddleAd.ads.setStyles(styles)
            // Uses the second ad, at index 1, not the first.
            binding.bookMiddleAd.ads.setNativeAd(adsData.nativeAds[1])

        } else {
            // Hiding here also matters for reused holders, which would otherwise keep a previously
            // shown ad visible.
            binding.bookMiddleAd.root.hide()
        }
    }
}

/*
 * An adapter delegate that shows a BookNativeAd item in a native ad template view.
 * createViewHolder inflates the ad slot layout into a binding-backed holder. bind styles the
 * template with a white background before handing it the item's ad.
 */
package book.ad

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context
import com.teltavik.book.base.R
import com.teltavik.book.story.main.home.recommend.BookNativeAd
import com.evdetro.framework.core.utils.AppContext
import app.binding.AdSlotBinding
import app.home.list.BindingViewHolder
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import multitype.AdapterDelegate

class BookNativeAdDelegate : AdapterDelegate<BookNativeAd, BindingViewHolder<AdSlotBinding>>(){
  override fun bind(holder: BindingViewHolder<AdSlotBinding>, item: BookNativeAd) {
    // A fresh style is built on every bind.
    val styles = NativeTemplateStyle.Builder()
      .withMainBackgroundColor(ColorDrawable(AppContext.getColor(R.color.white)))
      .build()
    holder.binding.adTemplateView.setStyles(styles)
    holder.binding.adTemplateView.setNativeAd(item.ad)
  }

  override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<AdSlotBinding> {
    // attachToRoot is false because the RecyclerView attaches holder views itself.
    return BindingViewHolder(
      AdSlotBinding.bind(LayoutInflater.from(context).inflate(com.teltavik.book.story.R.layout.layout_book_native_ad, parent, false)))
  }
}

/*
 * Binds one recommended book (TelraLio) into a ThreeTextBinding row: a cover image with 4dp
 * rounded corners, the name, a keyword tag and a throttled tap that opens the book detail route.
 * The row's adapter position picks the tag colors and the right padding, so the same item can look
 * different at another position. createViewHolder inflates the binding that bind later casts back
 * from the holder.
 */
package recommendlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.R
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.dpInt
import com.evdetro.framework.core.utils.setThrottleClickListener
import databinding.ThreeTextBinding
import views.show
import multitype.AdapterDelegate
import app.home.list.BindingViewHolder
import router.ArouterNavigator

class InterestedBookDelegate : AdapterDelegate<TelraLio, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: TelraLio) {

        // The casts assume the holder was made by createViewHolder below.
        val binding = ((holder as BindingViewHolder<*>).binding as ThreeTextBinding)

        GlideImageLoader.loadAllRoundedImage(AppContext.appContext.dpInt(4), binding.bookCoverIv, item.imageUrl)

        binding.bookNameTv.text = item.name

        // Even and odd positions get different right-padding rules further down.
        val isEvenPosition = holder.getBindingAdapterPosition() % 2 == 0
        // Positions come in pairs that alternate styles: 0 and 1 are green, 2 and 3 use the theme
        // style, 4 and 5 are green again, and 6 gives 6 % 4 = 2, so it uses the theme style.
        val isStyle = holder.getBindingAdapterPosition() % 4 == 2 || holder.getBindingAdapterPosition() % 4 == 3

        binding.run {
            with(root) {
                val tagBg = ContextCompat.getDrawable(context, if (isStyle) R.drawable.bg_ffe5df_r20 else R.drawable.bg_e5f4da_r20)
                val tagTxt = ContextCompat.getColor(context, if (isStyle) R.color.theme else R.color.color_7EC844)

                // Only the first keyword's categoryName is shown. Null or empty keywords give an
                // empty tag, and the tag becomes INVISIBLE, so it still takes its space.
                val tags = if ((item.keywords ?: emptyList()).isNotEmpty()) item.keywords?.firstOrNull()?.categoryName else "" // 给tag 占位
                if ((tags ?: "").isEmpty()) {
                    bookTagTv.visibility = View.INVISIBLE
                } else {
                    bookTagTv.show()
                }
                with(bookTagTv) {
                    setBackgroundDrawable(tagBg)
                    setTextColor(tagTxt)
                    text = tags
                }
                // A null bindingAdapter gives 0, so itemCount - 1 is -1, no position matches and
                // the padding stays 0.
                val itemCount = holder.bindingAdapter?.itemCount ?: 0
                // Even positions get 25dp when they are among the last two and odd ones only when
                // last. With 8 items, 6 (even, itemCount - 2) and 7 (odd, last) both get 25dp.
                // With 7 items, 5 is odd and not last, so it gets 0.
                if (isEvenPosition) {
                    setPadding(
                        0, 0,
                        if (holder.getBindingAdapterPosition() == itemCount - 1 || holder.getBindingAdapterPosition() == itemCount - 2) AppContext.appContext.dpInt(25) else 0,
                        0
                    )
                } else {
                    setPadding(
                        0, 0,
                        if (holder.getBindingAdapterPosition() == itemCount - 1) AppContext.appContext.dpInt(25) else 0,
                        0)
                }

                setThrottleClickListener {
                    // Opens the tapped book's detail page.
                    ArouterNavigator.build("/book/detail").withString("extra_book_id", item.bookId)
                        .withParcelable("extra_book", item).withString("extra_rec_id", item.recId).navigation()
                }
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ThreeTextBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


}

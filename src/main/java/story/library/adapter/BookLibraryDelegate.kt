/*
 * Binds a book row in a RecyclerView list, showing its cover, name and category. It pads the final
 * alternating positions on the right and opens the book's detail page on click. createViewHolder
 * wraps a BookLibraryBinding in a BindingViewHolder, and bind casts it back, so the two must stay
 * paired.
 */
package story.library.adapter

import android.content.Context
import router.ArouterNavigator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.list.BindingViewHolder
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.setClickListener
import databinding.BookLibraryBinding
import multitype.AdapterDelegate

class BookLibraryDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val bindingHolder = holder as BindingViewHolder<*>
        val bindItem = item as TelraLio
        val binding = bindingHolder.binding as BookLibraryBinding
        binding.bookNameTv.text = bindItem.name
        binding.bookCategoryTv.text = bindItem.category?.categoryName ?: ""
        val cornerSize = DisplayUtils.dpToPx(AppContext.context(), 4)
        GlideImageLoader.loadAllRoundedImage(
            cornerSize, binding.bookCoverIv, bindItem.imageUrl ?: ""
        )

        // Even adapter positions take the left-slot branch and odd ones the right-slot branch.
        val isLeft = bindingHolder.bindingAdapterPosition % 2 == 0
        // itemCount comes from the bound adapter and is 0 while the holder has none.
        val itemCount = bindingHolder.bindingAdapter?.itemCount ?: 0
        if (isLeft) {
            // The left slot gets 25dp right padding when it is last or second to last: with 6
            // items position 4 matches itemCount - 2, and with 5 items position 4 matches
            // itemCount - 1.
            val right = when (bindingHolder.bindingAdapterPosition) {
                itemCount - 1 -> DisplayUtils.dpToPx(AppContext.context(), 25)
                itemCount - 2 -> DisplayUtils.dpToPx(AppContext.context(), 25)
                else -> 0
            }
            binding.root.setPadding(
                //左， 上， 右， 下
                0, 0, right, 0
            )
        } else {
            // The right slot is padded only when it is last, e.g. position 5 of 6. Padding is set
            // in every case, so recycled views lose earlier padding.
            val right = when (bindingHolder.bindingAdapterPosition) {
                itemCount - 1 -> DisplayUtils.dpToPx(AppContext.context(), 25)
                else -> 0
            }
            binding.root.setPadding(0, 0, right, 0)
        }
        binding.root.setClickListener {
            toBookDetail(AppContext.context()!!, bindItem.bookId)
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BookLibraryBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}

/**
 * Opens the detail page of the book with [bookId].
 */
private fun toBookDetail(context: Context, bookId: String) {
    // Navigates to the "/book/detail" route, passing the id under "extra_book_id".
    ArouterNavigator.build("/book/detail").withString("extra_book_id", bookId).navigation(context)
}

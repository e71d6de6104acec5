/*
 * Supplies the bookshelf header row as a layout-only view holder: the header item carries nothing
 * the view reads.
 */
package app.bookshelf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TextOnlyBinding
import app.home.list.BindingViewHolder
import com.teltavik.book.story.main.bookshelf.BookShelfHeaderItem
import multitype.AdapterDelegate

class BookShelfTextDelegate: AdapterDelegate<BookShelfHeaderItem, BindingViewHolder<TextOnlyBinding>>() {

    // Nothing to bind.
    override fun bind(holder: BindingViewHolder<TextOnlyBinding>, item: BookShelfHeaderItem) {
    }

    /**
     * Inflates the text-only layout detached from the parent, as the list adapter requires.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<TextOnlyBinding> {
        return BindingViewHolder(
            TextOnlyBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}

/*
 * A DiffUtil item callback that hands both the identity check and the content check to DiffItem.
 * Every item must be a DiffItem; anything else makes the cast throw ClassCastException.
 */
package com.teltavik.book.story.search

import androidx.recyclerview.widget.DiffUtil
import app.book.api.DiffItem

class HistoryHolderFactory : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = (oldItem as DiffItem).isSameItem(newItem as DiffItem)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = (oldItem as DiffItem).isSameContent(newItem as DiffItem)
}

/*
 * Holds one named category with its books as a diffable list item. Identity is the category name,
 * while contents compare size, name and each bookId in order, so other fields of a book never mark
 * a change.
 */
package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.ItemDiffCallback

data class CategoryBooks(
    val category: String,
    val books: List<TelraLio>
) : ItemDiffCallback {

    override fun getChangePayload(newItem: ItemDiffCallback): Any? {
        return null
    }

    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        // Two categories with equal names are the same item even if their books differ.
        return newItem is CategoryBooks && newItem.category == this.category
    }

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        if (newItem !is CategoryBooks) {
            return false
        }
        //size change
        if (newItem.books.size != books.size) {
            return false
        }
        //category change
        if (newItem.category != category) {
            return false
        }
        books.indices.forEach { index ->
            if (books[index].bookId != newItem.books[index].bookId) {
                return false
            }
        }
        return true
    }

}

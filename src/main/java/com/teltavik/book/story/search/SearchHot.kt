/*
 * A list row that holds the hot keywords. All SearchHot rows are the same item, and their contents
 * match only when the keyword strings are equal in the same order.
 */
package com.teltavik.book.story.search

import com.teltavik.book.story.export.data.ItemDiffCallback

data class SearchHot(val keywords: MutableList<String>) : ItemDiffCallback {
    /**
     * A different size returns false straight away; otherwise each keyword is compared at the same
     * index, and the first mismatch returns false.
     */
    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean = (newItem as? SearchHot)?.let {
        if (it.keywords.size != keywords.size) {
            return@let false
        }
        for ((index, item) in keywords.withIndex()) {
            if (item != it.keywords[index]) {
                return@let false
            }
        }
        return@let true
    } ?: false

    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean = newItem is SearchHot

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null

}

/*
 * Lets list items compare themselves for identity and content, with no change payload by default.
 */
package com.teltavik.book.story.export.data

interface ItemDiffCallback {
    fun areItemsTheSame(otherItem: ItemDiffCallback): Boolean
    fun areContentsTheSame(otherItem: ItemDiffCallback): Boolean
    fun getChangePayload(otherItem: ItemDiffCallback): Any? = null
}

/*
 * A singleton loading row with no payload. It never counts as the same item, even as itself, so
 * diffing always removes it and inserts it again.
 */
package com.teltavik.book.story.search

import com.teltavik.book.story.export.data.ItemDiffCallback

object SearchLoadingDiffCallback : ItemDiffCallback {

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean = true

    /**
     * Because identity is always false, the areContentsTheSame result of true is never used to
     * keep this row.
     */
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean = false

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}

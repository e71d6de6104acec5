/*
 * Holds one text for a row of the recommend list. Equality as a data class does use text, but the
 * diff checks do not, and no payload is given.
 */
package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.export.data.ItemDiffCallback

data class RecommendTitle(
    val text: String,
) : ItemDiffCallback {
    /**
     * Any two titles count as the same unchanged item, so a new text is reported as no change.
     */
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean =
        if (newItem is RecommendTitle) true else false

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        return true
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}

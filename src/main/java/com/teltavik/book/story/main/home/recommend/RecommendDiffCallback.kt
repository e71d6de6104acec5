package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.export.data.ItemDiffCallback

/**
 * Stateless single item: any RecommendDiffCallback matches, and its contents never differ.
 */
object RecommendDiffCallback : ItemDiffCallback {
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean =
        if (newItem is RecommendDiffCallback) true else false

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        return true
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}

/*
 * A fieldless singleton row of the recommend list; with no data to compare, a diff keeps only its
 * position, and getChangePayload returns null.
 */
package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.export.data.ItemDiffCallback

/**
 * Stateless single item: any RecommendBottom matches, and its contents never differ.
 */
object RecommendBottom : ItemDiffCallback {
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean =
        if (newItem is RecommendBottom) true else false

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        return true
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}

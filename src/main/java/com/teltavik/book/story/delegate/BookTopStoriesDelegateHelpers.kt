/*
 * Hides the top-stories left arrow after thirty seconds and records in ActionSettings, under the
 * given key, that the hint is known. The same three steps run in BookTopStoriesScrollListener when
 * the user scrolls.
 */
package com.teltavik.book.story.delegate

import databinding.ItemBookTopStoriesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.home.list.BindingViewHolder
import storage.ActionSettings
import views.ViewVisibilityUtils

internal suspend fun hideLeftArrowAfterDelay(
    key: String,
    holder: BindingViewHolder<ItemBookTopStoriesBinding>,
) {
    delay(30000L)
    // View calls must run on the main thread, and cancelling the calling coroutine during the
    // delay skips them entirely.
    withContext(Dispatchers.Main) {
        applyLeftArrowHidden(key, holder)
    }
}

private fun applyLeftArrowHidden(
    key: String,
    holder: BindingViewHolder<ItemBookTopStoriesBinding>,
) {
    ActionSettings(key).knownTopBookLeftScroll = true
    holder.binding.leftArrow.cancelAnimation()
    ViewVisibilityUtils.hideView(holder.binding.leftArrow)
}

package com.teltavik.book.user.subscribe.fragment

import androidx.viewpager2.widget.ViewPager2

/**
 * Depending on [type], scrolls the subscribe list to the item after [index]
 * or passes [index] on to a callback.
 */
class DelayedIndexTask(val index: Int,
                       val type: Int,
                       val target: Any) : Runnable {
  override fun run() {
    val target = target
    when (type) {
      0 -> {
        val fragment = target as SubscribeFragment
        fragment.binding.recyclerView.smoothScrollToPosition(index + 1)
      }
      else -> {
        val callback = target as ViewPager2.OnPageChangeCallback
        callback.onPageSelected(index)
      }
    }
  }
}

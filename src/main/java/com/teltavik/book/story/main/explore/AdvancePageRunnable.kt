/*
 * When run, jumps the explore fragment's view pager one page past the stored position, without
 * animation.
 */
package com.teltavik.book.story.main.explore

class AdvancePageRunnable(private val fragment: ExploreFragment, private val position: Int) : Runnable {

    override fun run() {
        fragment.binding.viewPager.setCurrentItem(position + 1, false)
    }

}

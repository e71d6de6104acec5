/*
 * Callable that marks the recommend fragment's recycler view as filled with data, and needs a
 * non-null binding.
 */
package com.teltavik.book.story.main.home.recommend

class HasFillDataAction(private val fragment: BookRecommendFragment) : () -> Unit {
    override fun invoke() {
        (fragment.binding!!).recyclerView.setHasFillData(true)
    }
}

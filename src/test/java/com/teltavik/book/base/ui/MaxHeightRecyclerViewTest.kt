/*
 * Builds MaxHeightRecyclerView from an attribute set, with and without android:maxHeight, measures
 * it, and checks that the attribute caps its height.
 */
package com.teltavik.book.base.ui

import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application hosts: the test needs none of the app's startups.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaxHeightRecyclerViewTest {

    private fun measuredHeight(maxHeight: String?): Int {
        val attrs = Robolectric.buildAttributeSet()
        // With no maxHeight the set stays empty, and the view's height follows the measure spec
        // alone.
        if (maxHeight != null) attrs.addAttribute(android.R.attr.maxHeight, maxHeight)
        val view = MaxHeightRecyclerView(RuntimeEnvironment.getApplication(), attrs.build())
        // 200 wide and 500 tall, both EXACTLY: a 300px cap gives 300, and no cap leaves the exact
        // 500.
        view.measure(
            MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY)
        )
        return view.measuredHeight
    }

    @Test
    fun chapterListHeightIsCappedByMaxHeightAttribute() {
        assertEquals(300, measuredHeight("300px"))
        assertEquals(500, measuredHeight(null))
    }
}

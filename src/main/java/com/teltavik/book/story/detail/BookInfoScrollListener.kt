/*
 * Fades the detail title bar from transparent to opaque white over the first 44 dp of list
 * scrolling.
 */
package com.teltavik.book.story.detail

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import app.binding.BookInfoBinding

class BookInfoScrollListener(private val fragment: BookInfoFragment) :
    RecyclerView.OnScrollListener() {
    //y轴方向滑动的距离
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Uses the total scroll offset rather than dy, so the alpha tracks position in either
        // direction.
        var y = recyclerView.computeVerticalScrollOffset()
        val distance = DisplayUtils.dpToPx(AppContext.getContext(), 44)
        // With 44 dp equal to 132 px, an offset of 66 px gives 0.5 and alpha 127. Offsets past 132
        // px clamp to 1.
        var abs = y.toFloat() / distance
        if (abs < 0) abs = 0f
        else if (abs >= 1) abs = 1f
        val binding = fragment.binding!! as BookInfoBinding
        binding.titleBar.setBackgroundColor(
            Color.argb(
                (abs * 255).toInt(), 255, 255, 255
            )
        )
    }
}

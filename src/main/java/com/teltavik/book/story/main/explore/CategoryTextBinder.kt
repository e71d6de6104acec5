/*
 * Binds one category header view by setting its start margin, its text from the fragment's
 * category at that position, and its selected state.
 */
package com.teltavik.book.story.main.explore

import android.view.View
import android.view.ViewGroup
import app.binding.TextHeaderBinding
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils

class CategoryTextBinder(private val fragment: ExploreFragment) : (Int, Boolean, View?) -> Unit {

    override fun invoke(position: Int, isSelected: Boolean, view: View?) {
        // Nothing is bound when no view is supplied.
        if (view == null) return

        val binding = TextHeaderBinding.bind(view)
        val params = (binding.tv.layoutParams as ViewGroup.MarginLayoutParams)
        // The first header gets a 13 dp start margin and every later one gets 15 dp, converted to
        // pixels.
        params.marginStart =
            DisplayUtils.dpToPxWithContext(
                AppContext.appContext,
                if (position == 0) 13 else 15
            )
        binding.tv.layoutParams = params
        // The position must be a valid index into fragment.categories.
        binding.tv.text = fragment.categories[position].categoryName
        binding.tv.isSelected = isSelected
    }
}

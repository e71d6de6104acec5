/*
 * Runs one deferred UI step, chosen by kind, with target cast to the class that kind expects. The
 * steps are a refresh of the downloaded list or the bookshelf, a state read on the history view
 * model, marking a recycler view as filled, a follow-up search, or building a rounded background
 * drawable for a book cover page. The return type is Any because the branches return different
 * values, from dispatch results to the built drawable.
 */
package com.teltavik.book.story.download.fragment.downloaded

import com.airbnb.mvrx.withState
import com.teltavik.book.base.drawabletollbox.DrawableBuilder
import com.teltavik.book.base.ui.dialog.DialogCallback
import com.teltavik.book.reader.main.view.cover.BookCoverPageView
import com.teltavik.book.story.history.HistoryFragment
import com.teltavik.book.story.main.bookshelf.BookShelfAction
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.teltavik.book.story.main.explore.category.ExplorePageFragment
import com.teltavik.book.story.search.SearchAction
import com.teltavik.book.story.search.fragment.SearchFragment
import com.teltavik.book.user.order.fragment.OrderListFragment
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.InputUtil
import android.graphics.Color
import download.DownloadAction
import databinding.FragmentSearchBinding

class DeferredUiAction(
    val target: Any,
    val kind: Int
) : () -> Any {
    override fun invoke() = when (kind) {
        0 -> {
            (target as DownloadedFragment).viewModel.dispatch(DownloadAction.Refresh)
        }

        1 -> {
            val fragment = target as HistoryFragment
            // withState hands the history view model's current state to DialogCallback with kind
            // 6, and the explicit Unit makes this branch return Unit whatever withState returns.
            withState(fragment.viewModel, DialogCallback(fragment, 6))
            Unit
        }

        2 -> {
            (target as BookShelfListFragment).viewModel.dispatch(BookShelfAction.RefreshAction(false))
        }

        3 -> {
            // binding is force-unwrapped, so this step throws when the fragment's binding is null.
            val binding = (target as ExplorePageFragment).binding!!
            binding.secondRecyclerView.setHasFillData(true)
        }

        4 -> {
            val fragment = target as SearchFragment
            // Clears keywordEmpty and closes the soft keyboard from the search bar's edit field,
            // then asks the view model for more results.
            fragment.keywordEmpty = false
            val edit = (fragment.binding!! as FragmentSearchBinding).topBar.edit
            InputUtil.hideKeyboard(edit)
            fragment.viewModel.dispatch(SearchAction.SearchMore)
        }

        5 -> {
            val binding = (target as OrderListFragment).binding!!
            binding.recyclerView.setHasFillData(true)
        }

        else -> {
            // Every kind outside 0 to 5 lands here, so target must then be a BookCoverPageView.
            val view = target as BookCoverPageView
            val builder = DrawableBuilder()
            builder.properties.shape = 0
            // 10% alpha of the theme's text color, transparent black without a theme
            val color = view.readTheme?.textColor ?: 0
            // Worked example: text color 0xFF336699 becomes argb(26, 0x33, 0x66, 0x99), that is
            // 0x1A336699, and the color's own alpha is dropped.
            builder.properties.solidColor = Color.argb(26, Color.red(color), Color.green(color), Color.blue(color))
            // The 20 dp radius is converted to pixels using the app context's display metrics.
            builder.properties.cornerRadius = DisplayUtils.dpToPx(AppContext.getContext(), 20)
            builder.build()
        }
    }
}

/*
 * Runs one of several unrelated callbacks, chosen by kind, against a fixed target with a single
 * argument. Kinds 1, 2 and 4 act as state reducers and return a copied state. The other kinds
 * perform side effects and return Unit. Each branch casts both target and argument, so a
 * mismatched pairing fails with ClassCastException.
 */
package com.teltavik.book.reader.dialog

import android.app.Activity
import android.view.View
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.base.MultiCaseFunction1
import com.teltavik.book.reader.main.BookReaderState
import com.teltavik.book.setting.SettingsActivity
import com.teltavik.book.story.category.fragment.DispatchLambda
import com.teltavik.book.story.detail.BookDetailState
import com.teltavik.book.story.download.fragment.downloading.DownloadingFragment
import com.teltavik.book.story.download.fragment.main.DownloadMainFragment
import com.teltavik.book.story.download.fragment.main.DownloadMainViewModel
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.teltavik.book.story.main.home.recommend.RecommendViewModel
import com.evdetro.framework.core.utils.ActivityCallbacks
import com.google.android.gms.ads.AdView
import app.settings.AppSettings
import download.DownloadAction
import search.adapter.SearchHistoryAdapter

// Shared callback; `kind` selects which behaviour runs against `target`.
class ReportDialogCallback(
  private val target: Any?,
  private val kind: Int
) : (Any?) -> Any? {
  /**
   * The return value matters only for the reducer kinds, where it becomes the new state.
   */
  override operator fun invoke(p1: Any?): Any? {
    return when (kind) {
      // Stores the chosen book reason on the dialog, then refreshes the submit button so its
      // enabled state follows the new choice.
      0 -> {
        val reason: String = p1 as String
        val dialog: ReportBookChapterDialog = target as ReportBookChapterDialog
        dialog.selectedBookReason = reason
        dialog.updateSubmitButton()
        Unit
      }
      // Returns a reader state whose current chapter is the target, leaving every other field
      // unchanged.
      1 -> {
        val state: BookReaderState = p1 as BookReaderState
        state.copy(currentReadChapter = target as Chapter)
      }
      2 -> {
        val state: BookReaderState = p1 as BookReaderState
        state.copy(openChapterText = target as ChapterText)
      }
      // Saves a fixed font scale of 1.5, then recreates the settings activity so the new scale
      // takes effect in its views.
      3 -> {
        val view: View = p1 as View
        AppSettings().fontScale = 1.5f
        (target as SettingsActivity).recreate()
        Unit
      }
      4 -> {
        val state: BookDetailState = p1 as BookDetailState
        @Suppress("UNCHECKED_CAST")
        state.copy(bannerAds = target as ArrayList<AdView?>)
      }
      // Reads the fragment's view model state and hands it to DispatchLambda kind 3 for that
      // fragment.
      5 -> {
        val view: View = p1 as View
        val fragment: DownloadingFragment = target as DownloadingFragment
        withState(fragment.viewModel, DispatchLambda(fragment, 3))
        Unit
      }
      6 -> {
        val view: View = p1 as View
        val viewModel: DownloadMainViewModel = (target as DownloadMainFragment).viewModel
        viewModel.edit()
        Unit
      }
      // Kind 7 applies the reducer only when the recommendation list has items. An empty list
      // leaves the state untouched.
      7 -> {
        val state: RecommendState = p1 as RecommendState
        if (state.bookList.isEmpty()) {
          Unit
        } else {
          (target as RecommendViewModel).setState(MultiCaseFunction1(3))
          Unit
        }
      }
      // Forwards a stop event for the target activity to the given lifecycle callbacks.
      8 -> {
        val callbacks: ActivityCallbacks = p1 as ActivityCallbacks
        callbacks.onActivityStopped(target as Activity)
        Unit
      }
      // Opens the book category route, passing the target category as a parcelable under
      // key_book_category.
      9 -> {
        val view: View = p1 as View
        ARouter.getInstance().build("/book/category")
          .withParcelable("key_book_category", target as BookCategory)
          .navigation()
        Unit
      }
      else -> {
        // The default branch covers every kind not listed above and runs the adapter's delete
        // callback.
        val view: View = p1 as View
        (target as SearchHistoryAdapter).delete.invoke()
        Unit
      }
    }
  }
}

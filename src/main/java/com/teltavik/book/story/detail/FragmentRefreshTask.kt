/*
 * Runs one refresh selected by actionId, first casting the held fragment to the screen that owns
 * that id. 0 reloads the book detail and its comments, 1 calls CommentFragment.refresh, 2 marks
 * the downloaded list as having fill data, 3 dispatches DownloadAction.Refresh, and any other
 * value dispatches a recommend refresh. Matching the id to the fragment type is up to the caller,
 * since a mismatch throws ClassCastException.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.base.BaseFragment
import com.teltavik.book.story.main.home.recommend.BookRecommendFragment
import com.teltavik.book.story.main.home.recommend.RecommendIntent
import com.teltavik.book.story.download.fragment.downloaded.DownloadedFragment
import com.teltavik.book.story.download.fragment.downloading.DownloadingFragment
import com.teltavik.book.story.detail.comment.fragment.CommentFragment
import download.DownloadAction
import app.binding.DownloadedBinding

class FragmentRefreshTask(val fragment: BaseFragment<*>, val actionId: Int) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            when (actionId) {
                0 -> {
                    with(this as BookInfoFragment) {
                        // Asserts bookId; it sends the same two dispatches as
                        // BookInfoFragment.onVisibleChanges, without the timing, the preload or
                        // the banner request.
                        val bookId = this.bookId!!
                        viewModel.dispatch(
                            BookDetailAction.GetBookDetailData(
                                recId = recId,
                                gender = gender,
                                from = from,
                                bookId = bookId,
                                book = book,
                                activity = requireActivity()
                            )
                        )
                        viewModel.dispatch(
                            BookDetailAction.RefreshComment(
                                bookId = bookId
                            )
                        )
                    }
                }

                1 -> {
                    with(this as CommentFragment) {
                        refresh()
                    }
                }

                2 -> {
                    with(this as DownloadedFragment) {
                        (binding as DownloadedBinding).recyclerView.setHasFillData(true)
                    }
                }

                3 -> {
                    with(this as DownloadingFragment) {
                        viewModel.dispatch(DownloadAction.Refresh)
                    }
                }

                else -> {
                    // The default branch catches every other id, negative values included, so any
                    // unexpected id lands on the recommend fragment cast.
                    with(this as BookRecommendFragment) {
                        viewModel.dispatch(RecommendIntent.RecommendRefreshAction())
                    }
                }
            }
        }
    }
}

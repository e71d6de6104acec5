package com.teltavik.book.story.detail

import com.google.android.gms.ads.AdView
import com.teltavik.book.reader.dialog.ReportDialogCallback
import com.teltavik.book.story.export.data.BookComment
import result.ApiResult

/**
 * Cluster of list helper lambdas:
 *
 *   AdListMerger(kind=0, comments, apiResult)
 *     — updates the state with a loaded comment page
 *
 *   AdListMerger(kind=1, state, viewModel)
 *     — merges newly loaded banner ads with the existing ones
 */
class AdListMerger(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any) -> Any {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any): Any =
      when (kind) {
        0 -> {
          val comment = p1 as BookDetailState
          val comments = first as ArrayList<BookComment>
          val apiResult = second as ApiResult<*>
          // Replaces the comment list with this page; the state holds no cursor for the next load.
          comment.copy(comments = comments)
        }
        else -> {
          // New ads are appended after the existing ones; for example, 2 existing ads plus 3 new
          // ones give 5.
          val newAds = p1 as List<AdView>
          val state = first as BookDetailState
          val mergedAds = ArrayList<AdView?>()
          mergedAds.addAll(state.bannerAds)
          mergedAds.addAll(newAds)
          val viewModel = second as BookDetailViewModel
          // The merged list is built from the snapshot taken when the load began, so ads set in
          // between would be dropped.
          viewModel.setState(
              ReportDialogCallback(mergedAds, 4)
          )
          Unit
        }
      }
}

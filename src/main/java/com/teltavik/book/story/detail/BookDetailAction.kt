/*
 * Lists every action the book detail screen can send, as a sealed hierarchy so a `when` over it
 * can cover each case. Data classes carry the ids, like status, book or activity their handling
 * needs. Actions with no payload are plain classes.
 */
package com.teltavik.book.story.detail

import androidx.fragment.app.FragmentActivity
import com.teltavik.book.story.export.data.TelraLio

sealed class BookDetailAction {

    data class BindBook(val book: TelraLio, val recId: String) : BookDetailAction()

    /**
     * These are plain classes, not objects or data classes, so each instance equals only itself.
     */
    class LikeMoreBook : BookDetailAction()

    class ReportBook : BookDetailAction()

    data class ReportComment(val commentId: Long) : BookDetailAction()

    class DismissBanner : BookDetailAction()

    data class QueryBookCollected(val bookId: String) : BookDetailAction()

    data class CollectBook(val recId: String) : BookDetailAction()

    data class LikeBook(val recId: String, val likeStatus: Int) : BookDetailAction()

    data class LoadMoreComment(val bookId: String) : BookDetailAction()

    data class RefreshComment(val bookId: String) : BookDetailAction()

    data class GetBannerAds(val activity: FragmentActivity) : BookDetailAction()

    /**
     * The book is nullable, so a caller may send only the ids. The activity travels with the
     * request.
     */
    data class GetBookDetailData(
        val recId: String,
        val gender: String,
        val from: String,
        val bookId: String,
        val book: TelraLio?,
        val activity: FragmentActivity
    ) : BookDetailAction()

}

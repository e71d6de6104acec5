/*
 * Holds the immutable Mavericks state of the book detail screen: the book, related books, ads,
 * collection flag and the comment list with its count, paging, loading and error flags.
 */
package com.teltavik.book.story.detail

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.story.export.data.BookComment
import com.teltavik.book.story.export.data.TelraLio

/**
 * Every field has a default, so BookDetailState() is the starting state. Ad and comment lists
 * allow null entries.
 */
data class BookDetailState(
    val relatedBook: List<TelraLio> = emptyList(),
    val isCollected: Boolean = false,
    val nativeAds: List<NativeAd?> = emptyList(),
    val bannerAds: List<AdView?> = emptyList(),
    val detailInfo: TelraLio? = null,
    val comments: List<BookComment?> = emptyList(),
    val bookCommentNum: Long = 0L,
    val hasMoreComment: Boolean = true,
    val isRequestComment: Boolean = false,
    val readNotificationIncome: Int = 0,
    val getCommentError: Boolean = false,
) : MavericksState

package com.teltavik.book.story.main.home.recommend

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import app.book.api.BooksResult

/**
 * Immutable Mavericks state. Every field has a default, so the first render shows a refresh in
 * progress, empty lists and no ads; later changes arrive through copy().
 */
data class RecommendState(
    val recommendBooks: List<TelraLio> = emptyList(),
    val mayLikeBooks: List<TelraLio> = emptyList(),
    val recBooks: List<TelraLio> = emptyList(),
    val garnoTro: List<TelraLio> = emptyList(),
    val interestTags: List<BookTag> = emptyList(),
    val interestBooks: List<TelraLio> = emptyList(),
    val choiceFooterState: ListItemState = ListItemState(),
    val hotCategoryBookMap: Map<String, List<TelraLio>> = emptyMap(),
    val isRefreshing: Boolean = true,
    val isError: Boolean = false,
    val needScrollToTop: Boolean = false,
    val isSwitching: Boolean = false,
    val isSwitchError: Boolean = false,
    val recId: String = "",
    val nextId: String = "",
    val enableLoadMore: Boolean = false,
    val nativePos1Ad: NativeAd? = null,
    val nativePos2Ad: NativeAd? = null,
    // List fields the shared reducers (collect flags, load-more, load-finished) set.
    val bookList: List<TelraLio> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isLoadFinished: Boolean = false,
    // Fields the view model's refresh, preload and tag loads set.
    val shouldShowTipToast: Boolean? = null,
    val tempRecBooks: List<TelraLio>? = null,
    val preloadChapterList: List<Any>? = null,
    val lastRankId: Int = -1,
    val lastReadStatus: Int = -1,
    val dialogState: DialogState = DialogState.None,
    val rankFooterState: ListItemState = ListItemState(),
    val bigCountTempBooks: BooksResult? = null,
    // Set once the may-like list has been loaded (its books may be empty).
    val isLoaded: Boolean = false,
) : MavericksState {
    // The page reads the sections under these names.
    val weeklyRanks: List<TelraLio> get() = recBooks
    val interestTagBooks: List<TelraLio> get() = interestBooks
    val getInterestTagBooksError: Boolean get() = choiceFooterState.hasError
    val realTimeHot: NativeAd? get() = nativePos1Ad
    val bookHot: NativeAd? get() = nativePos2Ad
    val tags: List<BookTag> get() = interestTags
    val books: List<TelraLio> get() = mayLikeBooks

    /** Null until the interest-tag books have been loaded. */
    val choiceBooks: List<TelraLio>? get() = interestBooks.ifEmpty { null }

    /** True once the first may-like answer (cached or fetched) is in. */
    val isInitialData: Boolean get() = bigCountTempBooks != null
}

/**
 * copy under the view model's names: preloadBooks are the recommended books, realTimeHot and
 * bookHot the two native ads; a null scrollToTop does not scroll; books are the may-like books,
 * hasMore enables load-more and isRefreshEnd ends the refresh.
 */
fun RecommendState.copy(
    preloadBooks: List<TelraLio> = recommendBooks,
    realTimeHot: NativeAd? = nativePos1Ad,
    bookHot: NativeAd? = nativePos2Ad,
    scrollToTop: Boolean? = needScrollToTop,
    isLoading: Boolean = this.isLoading,
    hasMore: Boolean = enableLoadMore,
    isRefreshEnd: Boolean = !isRefreshing,
    books: List<TelraLio> = mayLikeBooks,
    recId: String = this.recId,
    nextId: String = this.nextId,
): RecommendState = copy(
    recommendBooks = preloadBooks, nativePos1Ad = realTimeHot, nativePos2Ad = bookHot,
    needScrollToTop = scrollToTop == true, isLoading = isLoading, enableLoadMore = hasMore,
    isRefreshing = !isRefreshEnd, mayLikeBooks = books, recId = recId, nextId = nextId
)

/** Whether the may-like list can load more, read from the view model's current state. */
internal val RecommendViewModel.hasMore: Boolean
    get() = com.airbnb.mvrx.withState(this) { it.enableLoadMore }

/** Footer of a loaded list: loading, or failed. */
data class ListItemState(val isLoading: Boolean = false, val hasError: Boolean = false)

/** Dialog shown over the recommend page. */
sealed class DialogState {
    data object None : DialogState()
}

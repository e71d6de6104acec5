package com.teltavik.book.story.main.home.recommend

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag

/**
 * Immutable Mavericks state. Every field has a default, so the first render shows a refresh in
 * progress, empty lists and no ads; later changes arrive through copy().
 */
data class RecommendState(
    val recommendBooks: List<TelraLio> = emptyList(),
    val mayLikeBooks: List<TelraLio> = emptyList(),
    val weeklyRanks: List<TelraLio> = emptyList(),
    val garnoTro: List<TelraLio> = emptyList(),
    val interestTags: List<BookTag> = emptyList(),
    val interestTagBooks: List<TelraLio> = emptyList(),
    val getInterestTagBooksError: Boolean = false,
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
) : MavericksState

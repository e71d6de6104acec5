package com.teltavik.book.story.main.home.newtab

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.story.export.data.TelraLio

/**
 * State of the "new" home tab: the trending (hot) stories, the latest-update list with its paging
 * cursor (recId, nextId, hasLoadMore), the update-page list, the loading and error flags and one
 * native ad.
 */
data class BookNewState(
    val trendingStoryList: List<TelraLio> = emptyList(),
    val lastUpdateBookList: List<TelraLio> = emptyList(),
    val selectTabBookList: List<TelraLio> = emptyList(),
    val recId: String = "",
    val nextId: String = "",
    val hasLoadMore: Boolean = true,
    val showLoading: Boolean = false,
    val hasError: Boolean = false,
    val nativePos1Ad: NativeAd? = null,
) : MavericksState

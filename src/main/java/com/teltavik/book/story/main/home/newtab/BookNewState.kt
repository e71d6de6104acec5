package com.teltavik.book.story.main.home.newtab

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.story.export.data.TelraLio

/**
 * State of the "new" home tab: the for-you books, the latest-update list with its paging cursor
 * (recId, nextId, hasLoadMore), the loading and error flags and one native ad.
 */
data class BookNewState(
    val books: List<TelraLio> = emptyList(),
    val lastUpdatedBooks: List<TelraLio> = emptyList(),
    val recId: String = "",
    val nextId: String = "",
    val hasLoadMore: Boolean = true,
    val isLoading: Boolean = false,
    val isLoadError: Boolean = false,
    val nativePos1Ad: NativeAd? = null,
) : MavericksState

/*
 * Holds the Mavericks state for one ranked category list: the loaded books, the native ads, paging
 * flags and the next-page cursor.
 */
package com.teltavik.book.story.rank

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.story.export.data.TelraLio

data class TopStoriesCategoryState(
    val books: List<TelraLio> = listOf(),
    val ads: List<NativeAd> = listOf(),
    val hasMore: Boolean = true,
    val isRequest: Boolean? = null,
    val isError: Boolean? = null,
    val errorChange : Boolean = false,
    /** Where the next page starts; empty before the first page. */
    val nextId: String = "",
) : MavericksState

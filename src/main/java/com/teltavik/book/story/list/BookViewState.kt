/*
 * Immutable state of the book list screens, replaced by the view model through copy. Page 1 loads
 * replace books and later pages append, recId feeds the next page request, and page stays null
 * until a load succeeds.
 */
package com.teltavik.book.story.list

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.story.export.data.TelraLio

data class BookViewState(
    val topStories: List<TelraLio> = emptyList(),
    val books: List<TelraLio> = emptyList(),
    val categoryList: List<String> = emptyList(),
    val categoryChanged: Boolean = false,
    val page: Int? = null,
    val isRefresh: Boolean = false,
    val recId:String = "",
    val hasMore: Boolean = true,
    val isFinish: Boolean = false,
    val isError:Boolean = false,
    val isDataChanged:Boolean = false,
    val ads:List<NativeAd> = emptyList()
): MavericksState

package com.teltavik.book.story.export

import androidx.lifecycle.MutableLiveData as CacheKey
import com.alibaba.android.arouter.facade.template.IProvider
import com.teltavik.book.base.MultiCaseFunction2
import com.teltavik.book.story.download.fragment.downloading.DownloadingSwitchAction
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.teltavik.book.story.main.explore.ExploreFragment
import com.teltavik.book.base.StateReducerFunction
import app.home.recommend.BookListFragment

/**
 * Service contract looked up through ARouter as an IProvider, so implementations are resolved at
 * runtime by route rather than constructed directly.
 */
interface StoryService : IProvider {

    /**
     * The suspend loaders share one shape: an optional result callback, an optional error
     * callback, and a Boolean result; either callback may be null.
     */
    suspend fun launchCategory(observable: ((Any?, Any?) -> Any?)?, onError: (() -> Unit)?): Boolean

    fun clearHistory()

    val telraLio: TelraLio?

    suspend fun launchSearch(observable: ((Any?, Any?) -> Any?)?, onError: (() -> Unit)?): Boolean

    /**
     * isManual lets the caller separate a user-triggered refresh from an automatic one.
     */
    suspend fun refreshBookShelfList(
        isManual: Boolean,
        observable: ((Any?, Any?) -> Any?)?,
        onError: (() -> Unit)?
    ): Boolean

    val exploreFragment: ExploreFragment

    fun removeBook(bookId: String)

    suspend fun loadComments(requestId: String): Any?

    suspend fun awaitRanking(
        observable: ((Any?, Any?) -> Any?)?,
        onError: (() -> Unit)?
    ): Boolean

    fun openBook(id: String)

    fun clearCache()


    val bookShelfListFragment: BookShelfListFragment

    suspend fun awaitRecommend(
        observable: ((Any?, Any?) -> Any?)?,
        onError: (() -> Unit)?
    ): Boolean

    suspend fun loadBookList(
        observable: ((Any?, Any?) -> Any?)?,
        onError: (() -> Unit)?
    ): Boolean

    suspend fun loadMoreBooks(
        observable: ((Any?, Any?) -> Any?)?,
        onError: (() -> Unit)?
    ): Boolean

    val progressFlow: BookListFragment

    fun refresh()

    /**
     * Unlike the callback loaders, this takes a non-null MultiCaseFunction2 for errors and returns
     * its result as Any?, so callers must cast.
     */
    suspend fun loadDiscoveryData(
        categoryId: String,
        page: Int,
        onError: MultiCaseFunction2
    ): Any?

    val keywordFlow: CacheKey<String>

    /**
     * models is an untyped list; stateUpdater and switchAction may both be null.
     */
    suspend fun submitDownloads(
        models: List<*>,
        stateUpdater: StateReducerFunction?,
        switchAction: DownloadingSwitchAction?
    ): Any?

    fun isDownloading(): Boolean

    suspend fun loadBookDetail(bookId: String): Any?
}

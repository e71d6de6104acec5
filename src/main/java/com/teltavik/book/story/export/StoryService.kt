/*
 * Declares the story feature's service contract as an ARouter IProvider, so other modules can look
 * it up and call it without depending on its implementation. Most loaders are suspend functions
 * that report results through callbacks rather than return values, while a few return Any? and
 * leave the cast to the caller. Screens are handed out as fragment properties, and a String
 * MutableLiveData, imported under the alias CacheKey, exposes a keyword value.
 */
package com.teltavik.book.story.export

import androidx.lifecycle.MutableLiveData as CacheKey
import com.alibaba.android.arouter.facade.template.IProvider
import com.teltavik.book.base.MultiCaseFunction2
import app.book.api.BooksResult
import app.book.api.ChoiceKeywordResult
import app.book.api.CommonBookResult
import app.book.api.HottestCategoryBookResult
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.teltavik.book.story.main.explore.ExploreFragment
import app.home.recommend.BookListFragment

interface StoryService : IProvider {

    /**
     * The suspend loaders share one shape: an optional result callback, given the data and whether
     * it came from the network, and an optional error callback; either callback may be null.
     */
    suspend fun launchCategory(observable: ((HottestCategoryBookResult?, Boolean) -> Unit)?, onError: (() -> Unit)?)

    fun clearHistory()

    /**
     * Nullable, unlike the fragment properties, so callers must handle its absence.
     */
    val telraLio: TelraLio?

    suspend fun launchSearch(observable: (ChoiceKeywordResult?.(Boolean) -> Unit)?, onError: (() -> Unit)?)

    suspend fun refreshBookShelfList(
        isManual: Boolean,
        observable: ((BooksResult?, Boolean) -> Unit)?,
        onError: (() -> Unit)?
    )

    val exploreFragment: ExploreFragment

    fun preloadBook(bookId: String)

    /**
     * The result is untyped, so the caller has to cast it to the type it expects.
     */
    suspend fun loadComments(requestId: String): Any?

    suspend fun awaitRanking(
        observable: ((CommonBookResult?, Boolean) -> Unit)?,
        onError: (() -> Unit)?
    )

    fun openBook(id: String)

    fun clearCache()


    val bookShelfListFragment: BookShelfListFragment

    suspend fun awaitRecommend(
        observable: ((CommonBookResult?, Boolean) -> Unit)?,
        onError: (() -> Unit)?
    )

    suspend fun loadBookList(
        observable: ((BooksResult?, Boolean) -> Unit)?,
        onError: (() -> Unit)?
    )

    /**
     * Unlike the other list loaders, the second callback argument here is Boolean?, so a handler
     * must cope with a null source flag.
     */
    suspend fun loadMoreBooks(
        observable: ((BooksResult?, Boolean?) -> Unit)?,
        onError: (() -> Unit)?
    )

    val progressFlow: BookListFragment

    fun refresh()

    /**
     * Reports failure through a non-null MultiCaseFunction2 instead of a nullable lambda, so this
     * error handler cannot be omitted; the result is untyped as well.
     */
    suspend fun loadDiscoveryData(
        categoryId: String,
        page: Int,
        onError: MultiCaseFunction2
    ): Any?

    val keywordFlow: CacheKey<String>

    /**
     * models are the chosen tags; stateUpdater and switchAction may both be null.
     */
    suspend fun submitDownloads(
        models: List<String>,
        stateUpdater: ((BooksResult?, Boolean) -> Unit)?,
        switchAction: (() -> Unit)?
    )

    fun isDownloading(): Boolean

    suspend fun loadBookDetail(bookId: String): Any?
}

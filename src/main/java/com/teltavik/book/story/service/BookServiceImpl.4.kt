package com.teltavik.book.story.service

import android.util.Log
import app.book.api.BookPayChapterRequest
import app.book.api.BooksResult
import app.book.api.ChapterListRequest
import app.book.api.CommonBookRequest
import app.kvcache.CacheStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.MultiCaseFunction2
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.base.share.manager.ShareManager
import com.teltavik.book.story.export.StoryService
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.story.export.data.PayResult
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import extension.unwrap
import storage.shouldSaveCache
import androidx.lifecycle.MutableLiveData as CacheKey
import result.ApiResult
import app.book.remote.BookApi
import cache.keys.CachePolicy
import network.ServiceCreator
import app.dratetix.AppStorageHolder
import strategy.CachePolicyImpl
import app.prefs.UserProfileProvider

@Route(path = "/book/service")
class BookServiceImpl : StoryService {
    private val downloadManager by lazy {
        ShareManager.downloadManager(2)
    }

    private val bookApi: BookApi by ServiceCreator(BookApi::class.java)

    private val cache: CacheKey<String>

    companion object {
        @JvmField
        var isInitialized = false

        @JvmField
        var isLoaded = false
    }

    suspend override fun getPopularBooks(
        onCacheResult: ((data: BooksResult?, isFromCache: Boolean) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        val policy = CachePolicyImpl<BooksResult>(true)
        val pageKey = ""
        val page = 0
        runCatching {
            val key = policy.key
            val zone = CacheZone.DEFAULT.zone
            val forceRefresh = policy.forceRefresh
            if (!policy.skipCache) {
                CacheStore.prepare(key)
                val hit = CachePolicy.getMemoryCache()
                var returned = false
                if (!hit.first) {
                    val raw = CacheStore.read(zone, key)
                    if (raw.isNotEmpty()) {
                        onCacheResult?.invoke(JsonUtils.fromJson<BooksResult>(raw), false)
                        returned = true
                    }
                } else {
                    (hit.second as BooksResult?)?.let {
                        onCacheResult?.invoke(it, false)
                        returned = true
                    }
                }
                // Cached data has already been delivered with isFromCache = false; the network
                // request runs only when the policy forces a refresh or nothing was found in
                // memory or on disk.
                if (!forceRefresh && returned) return@runCatching
            }
            val requestKey = policy.key
            val requestZone = CacheZone.DEFAULT.zone
            runCatching {
                CacheStore.beforeRequest()
                val raw = bookApi.getPopularBooks(CommonBookRequest(UserProfileProvider().selectedChannel.gender))
                // A successful response is passed on and written to disk only when its data is
                // non-null and accepted by policy.isValid; a Success that fails either check
                // reaches the last branch and reports null.
                if (raw is ApiResult.Success && raw.value.data != null && policy.isValid(raw.value.data!!)) {
                    onCacheResult?.invoke(raw.value.data, true)
                    CacheStore.write(requestZone, requestKey, JsonUtils.gson().toJson(raw.value.data!!)!!)
                    // pageKey is empty here, so the next page is never saved from this path.
                    if (pageKey.isNotEmpty()) CacheStore.savePage(page + 1, pageKey)
                } else if (raw is ApiResult.Failure) {
                    onError?.invoke()
                    LogUtils.e(raw.error.toString())
                } else {
                    onCacheResult?.invoke(null, true)
                }
            }.onFailure { e ->
                onError?.invoke()
                LogUtils.e(e.message)
            }
        }.onFailure {
            //上面流程出现异常时重新请求
            val writeCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, policy.key, policy)
            val requestKey = policy.key
            val requestZone = CacheZone.DEFAULT.zone
            // Failures in this retry are reported through onError and logged; they are never
            // rethrown to the caller.
            runCatching {
                CacheStore.beforeRequest()
                val raw = bookApi.getPopularBooks(CommonBookRequest(UserProfileProvider().selectedChannel.gender))
                if (raw is ApiResult.Success && raw.value.data != null && policy.isValid(raw.value.data!!)) {
                    onCacheResult?.invoke(raw.value.data, true)
                    if (writeCache) {
                        CacheStore.write(requestZone, requestKey, JsonUtils.gson().toJson(raw.value.data!!)!!)
                    }
                    if (pageKey.isNotEmpty()) CacheStore.savePage(page + 1, pageKey)
                } else if (raw is ApiResult.Failure) {
                    onError?.invoke()
                    LogUtils.e(raw.error.toString())
                } else {
                    onCacheResult?.invoke(null, true)
                }
            }.onFailure { e ->
                onError?.invoke()
                LogUtils.e(e.message)
            }
        }
    }

    override suspend fun downloadBook(
        bookId: String,
        chapterOffset: Int,
        function: MultiCaseFunction2
    ) {
        //优先本地得到章节列表
        var chapters = AppStorageHolder.chapterDao().getChapters(bookId).run {
            // Stored chapters are reused only when the offset fits inside them, so an offset equal
            // to size is allowed and yields an empty download loop.
            if (isNotEmpty() && chapterOffset <= size) return@run this
            //本地没有章节，先去请求，不考虑分批，直接先全部加载完成
            val result = bookApi.getChapterList(ChapterListRequest(bookId, 0L))
            if (result !is ApiResult.Success) {
                Log.e("BookDownloadManager", "get chapters error")
                function.invoke(false, 0)
                // A non-local return from downloadBook: the callback gets (false, 0) and nothing
                // further runs.
                return
            }
            val data = result.value.data
            if (data != null && data.isNotEmpty()) {
                AppStorageHolder.chapterDao().insertChapters(data)
                return@run data
            }
            // An empty or null server list keeps the stored chapters, and the offset check below
            // then rejects an offset past their size.
            this
        }
        if (chapterOffset > chapters.size) {
            function.invoke(false, 0)
            Log.e("BookDownloadManager", "chapters offset error")
            return
        }
        var chapterResult: ChapterText? = null
        ///从上一次阅读章节开始，后每一章都要下载
        for (i in chapterOffset..<chapters.size) {
            val chapter = chapters[i]
            // Chapters already in the text cache are reported as done at their own index without a
            // network call.
            if (AppStorageHolder.chapterTextDao().query(bookId, chapter.chapterId) != null) {
                function.invoke(true, i)
                continue
            }
            //章节没有下载过，进行下载
            if (chapter.isFree) {
                chapterResult = bookApi.getChapterText(bookId, chapter.chapterId, true).unwrap()
            } else {
                ///PayResult
                val payResult = bookApi.getPayText(
                    BookPayChapterRequest(
                        bookId = bookId,
                        chapterId = chapter.chapterId,
                        markOnly = true
                    )
                ).unwrap<PayResult>()
                chapterResult = payResult?.chapterText
                // The chapter is marked paid in storage even when payResult or its chapterText is
                // null.
                AppStorageHolder.chapterDao().saveChapter(chapter.copy(isPaid = 1))
            }
            chapterResult.run {
                if (this == null) {
                    // Reports the last index that finished; for example, failing at offset 3
                    // reports 2, and failing on the first chapter at offset 0 reports -1.
                    function.invoke(false, i - 1)
                    //章节text无法加载，无需继续
                    return
                }
                //一章下载成功，写入index
                val chapterText = this.copy(chapterIndex = chapter.chapterIndex)
                AppStorageHolder.chapterTextDao().saveChapterText(chapterText)
                //每一章回调一次
                function.invoke(true, i)
            }
        }
        return
    }
}

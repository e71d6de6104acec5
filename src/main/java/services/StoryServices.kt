package services

import app.book.api.AddShelfRequest
import app.book.remote.BookHttpService
import app.dratetix.AppStorageHolder
import app.tab.ServiceLocator
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.TelraLioCollect
import network.ServiceCreator
import result.ApiResult

/**
 * The story service as the home recommend page calls it: each loader hands its callback the book
 * list alone (an empty list when the answer has none).
 */
object StoryServices {
    val storyService = RecommendStoryService()
}

class RecommendStoryService {
    private val bookHttpService: BookHttpService by ServiceCreator(BookHttpService::class.java)

    /** Stores the collect record, then adds the book to the server bookshelf. */
    suspend fun awaitCollect(bookId: String): Result<Unit> = runCatching {
        AppStorageHolder.collectDao().insert(TelraLioCollect(bookId = bookId))
        val result = bookHttpService.addToBookshelf(AddShelfRequest(bookId = bookId, recId = null))
        if (result is ApiResult.Failure) throw IllegalStateException("addToBookshelf failed: ${result.error}")
    }

    suspend fun awaitRecommend(onResult: (List<TelraLio>) -> Unit, onError: (() -> Unit)?) =
        ServiceLocator.storyService.awaitRecommend({ data, _ -> onResult(data?.list ?: emptyList()) }, onError)

    suspend fun awaitRanking(onResult: (List<TelraLio>) -> Unit, onError: () -> Unit) =
        ServiceLocator.storyService.awaitRanking({ data, _ -> onResult(data?.list ?: emptyList()) }, onError)

    /** Books for the chosen tags; a failed load reaches onError. */
    suspend fun awaitFilter(tags: List<BookTag>, onResult: (List<TelraLio>) -> Unit, onError: (Throwable) -> Unit) =
        ServiceLocator.storyService.submitDownloads(
            tags.map { it.tagId },
            { data, _ -> onResult(data?.books ?: emptyList()) },
            { onError(IllegalStateException("tag books request failed")) }
        )
}

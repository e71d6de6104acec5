/*
 * Runs a full refresh of the new tab by starting three requests concurrently in the given scope:
 * latest updates, the channel book list and more books. run waits for all three, then sets the
 * final state through BookNewStateRenderer. withLoadingFlag returns a copy with loading off and
 * the view model's current error flag.
 */
package com.teltavik.book.story.main.home.newtab

import com.teltavik.book.reader.main.BookNewErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class NewRefreshActionBlock(
    private val viewModel: BookNewViewModel,
    private val manual: Boolean,
    private val onlyRequest: Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        val requestUpdate = scope.launch {
            viewModel.getNewLatestUpdateBooks(manual, onlyRequest)
        }
        val requestUpdate2 = scope.async {
            viewModel.newChannelRepo.loadBookList(
                { result, fromNetwork -> NewTabUpdateHandler(viewModel).invoke(result, fromNetwork) }, null
            )
        }
        val requestStory = scope.async {
            viewModel.newChannelRepo.loadMoreBooks({ result, fromNetwork -> NewTabDualHandler(viewModel, 0).invoke(result, fromNetwork) },
                BookNewErrorHandler(viewModel, 3)
            )
        }
        // Waiting for all three requests keeps the final render from running before every request
        // has finished, and await also rethrows a failure from either async request.
        requestUpdate.join()
        requestUpdate2.await()
        requestStory.await()
        viewModel.setState(BookNewStateRenderer(viewModel, 0))
    }

    companion object {
        fun withLoadingFlag(viewModel: BookNewViewModel, current: BookNewState): BookNewState {
            return current.copy(showLoading = false, hasError = viewModel.hasError)
        }
    }
}

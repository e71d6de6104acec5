/*
 * Runs one of several unrelated actions chosen by kind, casting the untyped target to the type
 * that kind expects; a target of the wrong type throws ClassCastException.
 */
package com.teltavik.book.story.download.fragment.downloading

import com.teltavik.book.story.main.home.newtab.BookNewAction
import com.teltavik.book.story.main.home.newtab.BookNewFragment
import kotlinx.coroutines.CancellableContinuation
import analytics.AnalyticsEvent
import app.binding.DownloadedBinding

class DownloadingSwitchAction(
    private val target: Any?,
    private val kind: Int
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Kind 0 marks the fragment's recycler view as filled, and it needs a non-null
                // binding.
                val binding = (target as DownloadingFragment).binding!! as DownloadedBinding
                binding.recyclerView.hasFillData = true
                Unit
            }

            1 -> {
                (target as BookNewFragment).viewModel.onAction(BookNewAction.RefreshAction())
                Unit
            }

            // Kind 2 resumes the suspended caller with a failure.
            2 -> {
                (target as CancellableContinuation<Any?>).resumeWith(Result.failure(Exception("Failed to get books")))
                Unit
            }

            else -> HashMap<String, Any?>().apply {
                // Any other kind returns a map with the event's action value under the key action,
                // instead of Unit.
                put("action", (target as AnalyticsEvent).action.value)
            }
        }
    }
}

/*
 * Process-wide event bus built on a replay-free shared flow.
 */
package bus

import kotlinx.coroutines.flow.MutableSharedFlow

/** In-process event bus: posted events go to whoever collects [events]. */
object EventDispatcher {
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun post(event: Any) {
        // tryEmit never suspends. With no collectors the event is dropped, and a full 16-slot
        // buffer drops it too.
        events.tryEmit(event)
    }
}

/** A book's collected state changed; [type] 1 means it was added to the shelf. */
data class BookCollectEvent(val bookId: String, val type: Int)

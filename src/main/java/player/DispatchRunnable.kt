/*
 * Wraps one of four actions in a Runnable chosen by an opcode, with two untyped arguments cast
 * back to their expected types only when run executes. Opcodes 0 to 2 tell player listeners about
 * a video id, show the share dialog for a story, or finish a pending list update. Any other opcode
 * hands a typeface to a font callback. Each opcode must be paired with arguments of the matching
 * types, or run throws ClassCastException.
 */
package player

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.home.list.MultiTypeListAdapter
import com.teltavik.book.base.share.book.BaseShareBookDialog
import com.teltavik.book.reader.main.BookReaderFragment
import com.teltavik.book.story.export.data.TelraLio

class DispatchRunnable(val opcode: Int, val first: Any?, val second: Any?) :
    Runnable {

    // The start time is not used; the runnable only finishes a pending list update.
    constructor(start: Function0<Unit>, adapter: MultiTypeListAdapter<*>, timeNanos: Long) : this(
        OPCODE_PENDING_UPDATE,
        start,
        adapter
    )

    override fun run() {

        when (opcode) {
            OPCODE_UPDATE_ID -> {
                val holder = first as PlayerHolder
                val id = second as String
                for (listener in holder.playerHost.listeners) {
                    listener.onVideoId(holder.playerHost.getInstance(), id)
                }
            }
            OPCODE_SHARE_BOOK_DIALOG -> {
                val story = first as TelraLio
                val fragment = second as BookReaderFragment
                val bookShareLauncher =
                    BaseShareBookDialog.ShareBookLauncher
                bookShareLauncher.show(story, fragment.childFragmentManager, fragment.shareCallback)
            }
            OPCODE_PENDING_UPDATE -> {
                val start = first as Function0<Unit>
                val adapter = second as MultiTypeListAdapter<*>
                // The start action runs before the decrement, so the adapter's pending-update
                // count stays raised until that work has returned.
                start()
                adapter.pendingUpdates.decrementAndGet()
            }
            else -> {
                val typeface = second as Typeface
                (first as ResourcesCompat.FontCallback).onFontRetrieved(typeface)
            }
        }
    }

    companion object {
        private val OPCODE_PENDING_UPDATE = 2
        private val OPCODE_SHARE_BOOK_DIALOG = 1
        private val OPCODE_UPDATE_ID = 0
    }
}

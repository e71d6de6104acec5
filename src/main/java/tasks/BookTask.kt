package tasks

import com.evdetro.framework.core.utils.ThreadUtils
import com.teltavik.book.base.share.book.BaseShareBookDialog
import com.teltavik.book.reader.main.BookReaderFragment
import com.teltavik.book.story.export.data.TelraLio

/**
 * Book work handed to ThreadUtils.execute. Kind 1 shares [book]: the share dialog opens on the
 * main thread over [fragment], answering through its share callback.
 */
class BookTask(val kind: Int, val book: TelraLio, val fragment: BookReaderFragment) : Runnable {
    override fun run() {
        when (kind) {
            1 -> ThreadUtils.runOnMainThread {
                BaseShareBookDialog.ShareBookLauncher.show(book, fragment.childFragmentManager, fragment.shareCallback)
            }
        }
    }
}

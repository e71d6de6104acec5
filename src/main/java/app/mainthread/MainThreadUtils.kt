/*
 * Runs work on the main thread through runOnMainThread: the runnable runs at once when the
 * caller's looper is the main looper, and otherwise it is posted to a shared Handler on the main
 * looper. The object also exposes several lazy holders built from provider objects.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import app.dratetix.SingletonFactory
import com.teltavik.ads.admob.ServiceFactory
import com.teltavik.book.base.LazyValueProvider
import com.teltavik.book.base.share.manager.ShareManager
import com.teltavik.book.base.ui.dialog.InitTask
import com.teltavik.book.base.update.UpdateDependencyProvider
import com.teltavik.book.story.detail.BookDetailLazyProvider

object MainThreadUtils {
    val lazyDefaultHolder = lazy(InitTask(2))
    /**
     * Built on first access from any thread. Kotlin's default lazy is synchronized, so only one
     * Handler is ever created.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    val lazyServiceHolder = lazy(BookDetailLazyProvider(2))

    val lazyProcessHolder = lazy(LazyValueProvider(2))

    init {
        lazy(ShareManager(4))
    }
    val lazyExecutorHolder = lazy(SingletonFactory(4))
    val lazyRolloutHolder = lazy(UpdateDependencyProvider(5))

    init {
        lazy(ServiceFactory(3))
    }

    fun runOnMainThread(runnable: Runnable) {
        // 如果本来就在主线程中，把runnable立即运行，否则交给主线程的Handler处理
        if (Looper.myLooper() == mainHandler.looper) {
            runnable.run()
        } else {
            // A zero delay still queues the runnable behind messages already waiting on the main
            // queue, so it runs later and never inside the caller's stack.
            mainHandler.postDelayed(runnable, 0)
        }
    }
}

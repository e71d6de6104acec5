/*
 * A dismissible entry that offers to reopen the last book being read, showing its cover, its title
 * and the chapter reached. Assigning book decides everything. The entry shows only when the shared
 * UserProfileProvider.initialized flag is false and a later chapter remains, and it then hides
 * itself after five seconds through hideRunnable and ContinueReadHideAction. Closing, the timed
 * hide and the no-book path all set that flag, so after the first of them every later assignment
 * keeps the entry hidden. Each tap target opens the reader with the book, and the title also asks
 * it to open the catalog.
 */
package com.teltavik.book.main

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.story.export.StoryService
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.setThrottleClickListener
import app.main.layout.ContinueReadItemBinding
import app.prefs.UserProfileProvider
import router.ArouterNavigator
import views.ViewVisibilityUtils

/**
 * 继续阅读模块
 */
@SuppressLint("ClickableViewAccessibility")
class ContinueReadView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val bookService: StoryService =
        ArouterNavigator.getInstance().navigation(StoryService::class.java)

    val binding: ContinueReadItemBinding =
        ContinueReadItemBinding.inflate(LayoutInflater.from(context), this)

    // 继续阅读入口显示状态回调
    var continueReadViewVisibility: ((visibility: Boolean) -> Unit)? = null

    /** The visibility callback, as the click handlers name it: [continueReadViewVisibility]. */
    val onCloseCallback get() = continueReadViewVisibility
    val onClose get() = continueReadViewVisibility

    /** The book to continue: [book]. */
    val telraLio get() = book
    val story get() = book

    var book: TelraLio? = null
        set(value) {
            field = value
            // Checked before the book is looked at, so once the flag is set the book is stored but
            // never shown.
            if (UserProfileProvider.initialized) {
                ViewVisibilityUtils.hide(binding.root)
                continueReadViewVisibility?.invoke(false)
                return
            }
            if (value != null && value.latestReadChapter != null) {
                val latestReadChapter = value.latestReadChapter
                // Example: chapterIndex 8 with 10 chapters gives 9 < 10, so the entry shows.
                // chapterIndex 9 gives 10, which is not below 10, so it falls through to hide and
                // clear the history.
                if ((latestReadChapter?.chapterIndex ?: 0) + 1 < value.totalChapterCount) {
                    continueReadViewVisibility?.invoke(true)
                    ViewVisibilityUtils.show(binding.root)
                    removeCallbacks(hideRunnable) // the view's own queue: its handler is null until it is attached
                    // 延迟5秒后隐藏继续阅读按钮
                    postDelayed(hideRunnable, 5 * 1000)

                    binding.bookTitleTv.text = value.name
                    // 加载书籍封面
                    GlideImageLoader.loadAllRoundedImage(
                        DisplayUtils.dpToPxWithContext(
                            AppContext.getAppContext(), 4
                        ), binding.coverIv, value.imageUrl
                    )

                    // 上次阅读到的章节序号，不超过总章节数
                    runCatching {
                        // Clamped for display: chapterIndex 12 with 10 chapters shows 10.
                        // runCatching swallows any exception from formatting, which leaves the
                        // previous text in place.
                        val read = (value.latestReadChapter?.chapterIndex ?: 0) + 1
                        val all = value.totalChapterCount
                        binding.lastReadInfoTv.text =
                            AppContext.getFormattedString(
                                R.string.last_read_info,
                                (if (read > all) all else read).toString()
                            )
                    }
                    return
                }
            }
            ViewVisibilityUtils.hide(binding.root)
            continueReadViewVisibility?.invoke(false)
            // Reached with no book, no latest chapter, or no chapter left to read. The reading
            // history is cleared and the flag is set, so the entry stays hidden from now on.
            bookService.clearHistory()
            UserProfileProvider.initialized = true
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        setOnTouchListener(TouchConsumeListener())

        // 封面
        binding.coverIv.setThrottleClickListener {
            openReader(false)
        }

        // 点击标题跳转到目录
        binding.bookTitleTv.setThrottleClickListener {
            openReader(true)
        }

        // 上次阅读
        binding.lastReadInfoTv.setThrottleClickListener {
            openReader(false)
        }

        // 继续阅读：阅读器从该书最近阅读的章节打开
        binding.continueTv.setThrottleClickListener {
            openReader(false)
        }


        // Same steps as ContinueReadHideAction, run at once. A pending delayed hide may still run
        // later and repeat them.
        binding.closeIv.setThrottleClickListener {
            // 隐藏 继续阅读内容布局
            val continueReadView = binding.root
            ViewVisibilityUtils.hide(continueReadView)
            continueReadViewVisibility?.invoke(false)
            // 标记不显示这个入口
            UserProfileProvider.initialized = true
        }
    }

    // 打开阅读器；openCatalog 为 true 时先显示目录
    private fun openReader(openCatalog: Boolean) {
        // With no book set, every tap does nothing.
        val current = book ?: return
        val postcard = ArouterNavigator.getInstance().build("/reader/open")
            .withParcelable("extra_book", current)
            .withString("extra_booK_id", current.bookId)
        if (openCatalog) {
            postcard.withString("extra_open_catalog", "open")
        }
        postcard.navigation()
    }

    val hideAction = ContinueReadHideAction(this)

    // 投递和移除必须是同一个 Runnable 实例，removeCallbacks 才能取消之前的隐藏任务
    private val hideRunnable = Runnable { hideAction() }
}

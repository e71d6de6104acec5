/*
 * Splits chapters into PageData lists through a PaginationSource and renders the current page for
 * a PageView. The header title, footer page count, battery gauge and clock go on the view's
 * background bitmap, and the body lines go on a caller's bitmap. Three lists hold chapters: pages
 * is the current one, nextPages holds the following chapter strongly after a move back, and
 * cachedPages holds the earlier chapter weakly after a move forward. The move and cancel methods
 * rotate these lists together with chapterIndex and lastChapterIndex, so an undone turn can reuse
 * a list. The state value decides what drawPage paints and whether isReadyToRead allows a turn.
 * The lateinit view, source, paints and context must be assigned before openChapter or drawPage
 * runs.
 */
package app.reader.pageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import app.book.api.StoryHelper
import com.evdetro.framework.core.utils.ToastUtils
import com.evdetro.framework.core.utils.dpToPx as dp
import com.teltavik.book.reader.core.PageType
import com.teltavik.book.reader.core.PageView
import com.teltavik.book.strings.R
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.math.max

class PageLoader {
    private val TAG = "PageLoader"
    //书籍绘制当前可用的状态
    private val STATUS_LOADING 	= 1 // 加载中
    private val STATUS_FINISH   = 2// 已完成
    private val STATUS_ERROR    = 3// 加载错误

    /**
     * Optional; the move methods ask it before changing chapter and notify it afterwards.
     */
    var listener: PageAdapter? = null
    /**
     * Makes sure onReady fires only once, however many times openChapter runs.
     */
    var readyNotified = false  // 是否已通知 onReady
    /**
     * Starts at 0, which matches none of the status constants, so drawPage takes its fallback
     * branches until openChapter sets a status.
     */
    var state                   = 0
    lateinit var pageView: PageView     //绑定的View
    //加载器是否已经初始化
    var initialized = false

    lateinit var contentPaint        : TextPaint   // 内容的画笔
    lateinit var headerPaint         : TextPaint   // 标题栏的画笔
    lateinit var infoPaint           : Paint       // 标题栏信息画笔
    lateinit var batteryPaint        : Paint       // 电池栏
    lateinit var coverPaint          : Paint       // 覆盖页脚的画笔
    /**
     * Both are passed into every PageConfig, so changing them only takes effect when a chapter is
     * paginated again.
     */
    var contentWidth         = 0
    var contentHeight            = 0
    var viewWidth            = 0
    var viewHeight           = 0
    var marginLeft           = 0
    var marginTop            = 0
    var lineSpacing          = 0
    var paragraphSpacing     = 0
    /**
     * Percent from 0 to 100; drawPage scales the gauge fill by batteryLevel / 100.
     */
    var batteryLevel         = 0
    /**
     * When this is 4, drawPage fills the body bitmap with the page background and starts the text
     * at the very top, with no margin or padding.
     */
    var theme                = 0
    lateinit var context        : Context   //上下文
    var chapterIndex         = 0       // 当前章节index
    lateinit var pagination     : PaginationSource
    var prevPage       : PageData? = null
    var currentPage    : PageData? = null
    /**
     * A weak reference, so the garbage collector may clear it; callers then fall back to
     * loadPagesForChapter.
     */
    var cachedPages : WeakReference<List<PageData>>?= null
    /**
     * Null after openChapter finds no pages; getPage and the page-number footer dereference it
     * with !!.
     */
    var pages          : List<PageData>? = null
    /**
     * Held strongly and consumed, then reset to null, by the next moveToNextPage or
     * cancelPreChapter.
     */
    var nextPages      : List<PageData>? = null
    /**
     * Only the cancel methods read it, swapping it with chapterIndex to return to the chapter that
     * was left.
     */
    var lastChapterIndex     = 0       // 切换前的章节index

    companion object {
        @JvmStatic
        fun detectSpecialPage(page: PageData) {
            if (page.lines != null && page.lines.size == 1) {
                if (StoryHelper.noneId.toString() == page.lines[0].trim()) {
                    page.type = PageType.COVER
                } else if (StoryHelper.invalidId.toString() == page.lines[0].trim()) {
                    page.type = PageType.TRAILER
                }
            }

        }
    }

    /**
     * While loading, shows a toast and refuses. After an error, switches to loading and redraws,
     * then refuses as well, so the next call shows the loading toast. Any other state, including
     * the initial 0, allows the turn.
     */
    fun isReadyToRead(): Boolean {
        if (state == STATUS_LOADING) {
            val toast = context.getString(R.string.page_loading)
            ToastUtils.toast(context, toast)
            return false
        }
        if (state == STATUS_ERROR) {
            state = STATUS_LOADING
            pageView.drawCurrentPage(false)
            return false
        }
        return true
    }

    // 绘制页面
    fun drawPage(bitmap: Bitmap, isUpdate: Boolean) {
        // Header, footer, battery and clock are drawn on the view's background bitmap; only the
        // body text goes on the bitmap passed in.
        val bgBitmap = pageView.getBgBitmap()
        val bgCanvas = Canvas(bgBitmap)
        val pageH = context.dp(3)     // 页眉/页脚高度
        var lineTop: Float
        // A full redraw repaints the background, title and page number. An update instead covers
        // only the right half of the footer strip, from viewHeight - marginTop + 2dp down to the
        // bottom, erasing the old battery and clock before they are redrawn.
        if (!isUpdate) {
            //绘制背景
            bgCanvas.drawColor(pageView.getPageBackground())
            //绘制标题
            lineTop = pageH - infoPaint.fontMetrics.top + pageView.paddingTop
            when (state) {
                STATUS_FINISH -> bgCanvas.drawText(
                    pagination.getChapterTitle(chapterIndex),
                    marginLeft.toFloat(), lineTop, headerPaint
                )

                STATUS_ERROR -> {}

                else -> if (::pagination.isInitialized && pagination.getChapterCount() != 0) bgCanvas.drawText(
                    pagination.getChapterTitle(chapterIndex),
                    marginLeft.toFloat(), lineTop, headerPaint
                )
            }
            // 绘制页脚
            lineTop = viewHeight - infoPaint.fontMetrics.bottom - pageH
            // Shown only for a finished text page; for example index 2 of 12 pages prints "3/12".
            if (state == STATUS_FINISH && currentPage!!.type == PageType.TEXT) {
                bgCanvas.drawText(
                    "${currentPage!!.index + 1}/${pages!!.size}",
                    marginLeft.toFloat(),
                    lineTop,
                    infoPaint
                )
            }
        } else {
            coverPaint.color = pageView.getPageBackground()
            bgCanvas.drawRect((viewWidth / 2).toFloat(), (viewHeight - marginTop + context.dp(2)).toFloat(),
                viewWidth.toFloat(), viewHeight.toFloat(), coverPaint)
        }
        val battery    = batteryPaint       // 电池画笔
        val location   = infoPaint          // 定位画笔(时间或页码）
        val pageBottom = (viewHeight - pageH)   // 坐标y
        val pageRight  = (viewWidth - marginLeft)    // 坐标x
        // The battery body is as wide as three characters in the info paint and as tall as that
        // paint's text size.
        val cellWidth                           = location.measureText("xxx")
            .toInt()     // 用于算电池的宽
        val cellHeight                          = location.textSize.toInt()        // 算文字
        val marginHeight                        = context.dp(6)     // 间隔往上移高
        // The battery head is a 2dp-wide filled block at the right margin, with its top at
        // pageBottom - (cellHeight + 6dp) / 2 and a height of 6dp - 2dp.
        val endLeft                             = (pageRight - context.dp(2))
        val endTop                              = (pageBottom - (cellHeight + marginHeight) / 2)

        val endBottom                           = (endTop + marginHeight - context.dp(2))
        var rect                                = Rect(endLeft, endTop, pageRight, endBottom)
        /*-------绘制电池头和外框-------*/
        battery.style                           = Paint.Style.FILL
        bgCanvas.drawRect(rect, battery)
        rect                                    = Rect(
                                                    endLeft - cellWidth,
                                                    pageBottom - cellHeight,
                                                    endLeft,
                                                    pageBottom - context.dp(2)
                                                )
        battery.style                           = Paint.Style.STROKE
        battery.strokeWidth                     = 1f
        bgCanvas.drawRect(rect, battery)
        /*-------绘制电量-------*/
        var electricQuantityWidth               = rect.width() - 3f
        val ratio             = batteryLevel / 100f            // 电池电量百分比
        electricQuantityWidth                   *= ratio
        val batterRight       = rect.left + 2 + electricQuantityWidth
        val batteryTop        = rect.top + 2f
        val batteryLeft       = rect.left + 2f
        val batteryBottom     = rect.bottom - 2f
        val batteryRect                         = RectF(batteryLeft, batteryTop, batterRight, batteryBottom)
        battery.style                           = Paint.Style.FILL
        bgCanvas.drawRect(batteryRect, battery)
        //绘制时间
        lineTop         = viewHeight - infoPaint.fontMetrics.bottom - pageH
        val date          = Date(System.currentTimeMillis())
        val format        = SimpleDateFormat("HH:mm")
        val time          = format.format(date)
        bgCanvas.drawText(
            time,
            endLeft - cellWidth - location.measureText(time) - context.dp(4),
            lineTop, infoPaint
        )
        // The body bitmap is touched only on full redraws; an update leaves the page text as it
        // is.
        if (!isUpdate) {
            val canvas = Canvas(bitmap)
            if (theme == 4) canvas.drawColor(pageView.getPageBackground())
            when (state) {
                STATUS_FINISH -> {
                    // 绘制正文
                    lineTop = if (theme == 4) -contentPaint.fontMetrics.top
                    else (marginTop - contentPaint.fontMetrics.top + pageView.paddingTop)
                    when(currentPage!!.type) {
                        PageType.COVER, PageType.TRAILER -> {

                            // No text is drawn for these pages. When the cover view is enabled and
                            // the provider returns a view, that view replaces every child of the
                            // PageView, fills it, and the bitmap is kept as coverBitmap.
                            if (pageView.coverViewEnabled) {
                                val provider = pageView.rootLayoutProvider
                                val currentChapter = pageView.pageLoader.chapterIndex
                                val view = provider.getRoot2()
                                if (view != null) {
                                    pageView.coverBitmap = bitmap
                                    val lp = FrameLayout.LayoutParams(-1, -1).apply {
                                        gravity = Gravity.CENTER
                                    }
                                    view.layoutParams = lp
                                    pageView.removeAllViews()
                                    pageView.addView(view)
                                }
                            }

                        }
                        else -> {
                            // Clears any cover view left over from a previous cover page before
                            // drawing plain text.
                            pageView.removeAllViews()
                            // Each baseline advances by text size plus lineSpacing, and by
                            // paragraphSpacing more after a line ending in a newline. With size
                            // 40, spacing 10 and paragraph spacing 20, that is +50, or +70 after a
                            // paragraph ends.
                            val lineSpace = contentPaint.textSize.toInt() + lineSpacing
                            val lines = currentPage!!.lines!!
                            for (s in lines.indices) {
                                val line = lines[s]
                                canvas.drawText(line, marginLeft.toFloat(), lineTop, contentPaint)
                                lineTop = if (line.endsWith("\n") || line.endsWith("\r\n")) {
                                    lineTop + (lineSpace + paragraphSpacing)
                                } else {
                                    lineTop + lineSpace
                                }
                            }
                        }
                    }

                }
                else -> {
                    // In loading, error or the initial state the message is empty, so nothing
                    // visible is drawn and the bitmap keeps its previous content unless theme 4
                    // filled it.
                    val textHeight   = contentPaint.fontMetrics.top - contentPaint.fontMetrics.bottom
                    val message      = ""
                    val messageWidth = contentPaint.measureText(message)      // 文字的宽度
                    lineTop                = (viewHeight - textHeight) / 2.0f
                    val lineLeft           = (viewWidth - messageWidth) / 2.0f
                    canvas.drawText(message, lineLeft, lineTop, contentPaint)
                }
            }
        }
        pageView.invalidate()
    }

    // 打开指定章节
    fun openChapter(section: Int, gotoLast: Boolean, page: Int) {

        Log.e(TAG, "section:$section page:$page gotoLast:$gotoLast")

        chapterIndex = section
        // The trailing 4 is passed through unchanged to every PageConfig built in this class.
        val pager                = pagination.countPages(section, PageConfig(contentPaint, contentWidth, contentHeight, lineSpacing, paragraphSpacing, 4))
        var pageIndex            = page
        if (pager <= 0) {
            pages                = null
            state                = STATUS_ERROR
            pageView.drawCurrentPage(false)
            return
        }
        if (pageIndex >= pager) {
            pageIndex            = pager - 1
        }
        // Always true at this point, since a count of zero or less has already returned.
        if (pager > 0)  {
            pages          = ArrayList<PageData>().apply {
                // This loop counter shadows the requested pageIndex, so the clamped value outside
                // the block is left unchanged.
                var pageIndex       = 0
                while (pageIndex < pager) {
                    val clist   = pagination.loadPageLines(chapterIndex, pageIndex, PageConfig(contentPaint, contentWidth, contentHeight, lineSpacing, paragraphSpacing, 4))
                    val one = PageData(pageIndex, clist, PageType.TEXT)
                    detectSpecialPage(one)
                    add(one)
                    pageIndex++
                }
            }
            if (gotoLast) pageIndex = pages!!.size - 1
        }

        state                     = STATUS_FINISH
        // Only the first chapter ever opened reports onPageChanged from here; later opens set the
        // page without that callback.
        if (!initialized) {
            //第一个章节
            initialized = true
            // getPage also reports onPageSelected to the listener.
            currentPage           = getPage(pageIndex)
            listener?.onPageChanged(chapterIndex)
        } else {
            currentPage           = getPage(pageIndex)
        }
        pageView.drawCurrentPage(false)
        if (listener != null && !readyNotified) {
            readyNotified = true
            listener?.onReady()
        }
    }

    // 翻到上一章，成功返回true
    fun moveToPrevPage(): Boolean {

        // The listener is asked about the previous chapter, clamped at 0, so from chapter 0 it is
        // asked about chapter 0. The source then decides whether loading can happen, and a refusal
        // triggers onPrevFailed.
        if (listener != null && !listener!!.canGoPrev(max(0,chapterIndex -1))) return false
        if (!pagination.canLoadPrev(chapterIndex)) {
            listener!!.onPrevFailed(chapterIndex)
            return false
        }
        val nextChapterIndex     = chapterIndex - 1
        // The chapter being left becomes nextPages, so a later move forward or cancel can reuse it
        // without paginating again.
        nextPages         = pages
        val cache = cachedPages
        if (cache != null && cache.get() != null) {
            //如果前一章预加载缓存没释放
            pages = cache.get()
            cachedPages = null
        } else {
            //没有前一章预缓存或已释放，则重新加载
            loadPagesForChapter(nextChapterIndex)?.let { pages = it }
        }
        lastChapterIndex = chapterIndex
        chapterIndex = nextChapterIndex

        if (pages != null) {
            state = STATUS_FINISH
        } else {
            state                       = STATUS_LOADING
            // Requires a current page to exist, because of the !!; the page's index is reset while
            // the chapter is loading.
            currentPage!!.index         = 0
            pageView.onChapterLoading()
        }
        listener?.onPageChanged(chapterIndex)
        return true
    }

    //加载章节，无内容时返回null
    private fun loadPagesForChapter(chapterIndex: Int): List<PageData>? {
        // Paginates exactly as openChapter does, but returns null instead of changing state when
        // the count is zero or less.
        val chapterSize = pagination.countPages(chapterIndex, PageConfig(contentPaint, contentWidth, contentHeight, lineSpacing, paragraphSpacing, 4))
        if (chapterSize > 0) {
            return ArrayList<PageData>().apply {
                var pageIndex = 0
                while (pageIndex < chapterSize) {
                    val clist = pagination.loadPageLines(chapterIndex, pageIndex, PageConfig(contentPaint, contentWidth, contentHeight, lineSpacing, paragraphSpacing, 4))
                    val one = PageData(pageIndex, clist, PageType.TEXT)
                    detectSpecialPage(one)
                    add(one)
                    pageIndex++
                }
            }
        }
        return null
    }

    // 获取对应一页的内容
    fun getPage(index                  : Int) : PageData {
        // The listener is notified before the lookup; the lookup throws when pages is null or the
        // index is out of range.
        listener?.onPageSelected(index)
        return pages!![index]
    }

    // 翻到下一章，成功返回true
    fun moveToNextPage() : Boolean {
        // The listener is asked about chapterIndex + 1, then the source decides, and a refusal
        // triggers onNextFailed.
        if (listener != null && !listener!!.canGoNext(chapterIndex + 1)) return false
        if (!pagination.canLoadNext(chapterIndex)) {
            listener!!.onNextFailed(chapterIndex)
            return false
        }
        if(pages != null) {
            // Stores a copy of the current list, held weakly, so a move back or cancelNextChapter
            // can skip paginating again if the copy survives.
            cachedPages = WeakReference(ArrayList<PageData>(pages!!))
        }
        val nextChapterIndex = chapterIndex + 1
        pages = nextPages?.let {
            //有预缓存
            it.also { nextPages = null }
        } ?: run {
            // pages still refers to the chapter being left here. When loading returns null, that
            // old list is kept, and the state still becomes finished.
            loadPagesForChapter(nextChapterIndex) ?: pages
        }
        lastChapterIndex = chapterIndex
        chapterIndex = nextChapterIndex

        if (pages != null) {
            state = STATUS_FINISH
            pagination.getChapterCount()
        } else {
            state                 = STATUS_LOADING
            currentPage!!.index         = 0
            pageView.onChapterLoading()
        }
        listener?.onPageChanged(chapterIndex)
        return true
    }

    // 取消翻到下一章，回到之前的章节
    fun cancelNextChapter() {
        // Swaps the chapter indices back. The state is forced to finished even if both the weak
        // cache and the reload come up empty.
        val leftIndex = lastChapterIndex
        lastChapterIndex = chapterIndex
        chapterIndex = leftIndex
        // The chapter being undone is kept, so the next moveToNextPage reuses it.
        nextPages = pages
        pages = cachedPages?.get() ?: loadPagesForChapter(chapterIndex)
        cachedPages = null
        state = STATUS_FINISH
        listener?.onPageChanged(chapterIndex)
    }

    // 取消翻到上一章，回到之前的章节
    fun cancelPreChapter() {
        // Mirrors cancelNextChapter: the strongly held nextPages is used first, otherwise the
        // chapter is paginated again, and nextPages is then cleared.
        val leftIndex = lastChapterIndex
        lastChapterIndex = chapterIndex
        chapterIndex = leftIndex
        // The chapter being undone is held weakly, so the next moveToPrevPage may reuse it.
        pages?.let { cachedPages = WeakReference(it) }
        pages = nextPages ?: loadPagesForChapter(chapterIndex)
        nextPages = null
        state = STATUS_FINISH
        listener?.onPageChanged(chapterIndex)
    }
}

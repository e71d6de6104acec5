/*
 * Callbacks PageLoader uses around chapter turns: the can-go checks gate a move, the failed calls
 * report a chapter that cannot load, and the rest report page selection, chapter change and first
 * readiness.
 */
package app.reader.pageloader

/**
 * 翻页监听器，在翻到前/后一章时回调
 */
interface PageAdapter {
    /**
     * 需要去前一章，
     * 返回true则继续加载前一个章节
     */
    fun canGoPrev(curChapterIndex: Int) : Boolean
    /**
     * 前一个章节无法加载
     */
    fun onPrevFailed(curChapterIndex: Int)
    /**
     * 需要去下一章，
     * 返回true则继续加载下一个章节
     */
    fun canGoNext(curChapterIndex: Int) : Boolean
    /**
     * 下一个章节无法加载
     */
    fun onNextFailed(curChapterIndex: Int)

    /**
     * 获取某一页时调用
     */
    fun onPageSelected(pageIndex: Int)

    fun isPageCached(nextChapterIndex: Int) : Boolean

    /**
     * 当前的章节改变
     */
    fun onPageChanged(index: Int)

    /**
     * 首次打开章节完成时调用
     */
    fun onReady()
}

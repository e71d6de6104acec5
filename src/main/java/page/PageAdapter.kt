/*
 * Bridges the page loader's listener to reader-named methods: each override here forwards its
 * argument unchanged to one abstract member, which the reader implements.
 */
package page

/**
 * The page loader's listener under the reader's names; each loader call goes to the member that
 * does that step.
 */
interface PageAdapter : app.reader.pageloader.PageAdapter {
    fun onPageChange(index: Int)
    fun isChapterReady(index: Int): Boolean
    fun canChangeChapter(index: Int): Boolean
    fun onMenuToggle()
    fun onChapterChange(index: Int)
    fun loadPrevChapter(index: Int)
    fun isChapterAvailable(index: Int): Boolean
    fun loadNextChapter(index: Int)

    /**
     * Going back is checked with isChapterAvailable, going forward with canChangeChapter.
     */
    override fun canGoPrev(curChapterIndex: Int): Boolean = isChapterAvailable(curChapterIndex)
    override fun onPrevFailed(curChapterIndex: Int) = loadPrevChapter(curChapterIndex)
    override fun canGoNext(curChapterIndex: Int): Boolean = canChangeChapter(curChapterIndex)
    override fun onNextFailed(curChapterIndex: Int) = loadNextChapter(curChapterIndex)
    override fun onPageSelected(pageIndex: Int) = onPageChange(pageIndex)
    override fun isPageCached(nextChapterIndex: Int): Boolean = isChapterReady(nextChapterIndex)
    /**
     * onPageChanged's index reaches onChapterChange, while onPageSelected's page index reaches
     * onPageChange.
     */
    override fun onPageChanged(index: Int) = onChapterChange(index)
    /**
     * The loader's onReady signal is handled as a menu toggle.
     */
    override fun onReady() = onMenuToggle()
}

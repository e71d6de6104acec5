/*
 * Supplies chapter bounds, titles and counts, plus each page's lines for a PageConfig; PageLoader
 * calls it to build PageData lists.
 */
package app.reader.pageloader

interface PaginationSource {
    fun canLoadPrev(chapterIndex: Int): Boolean
    fun canLoadNext(chapterIndex: Int): Boolean
    fun getChapterCount(): Int
    fun getChapterTitle(chapterIndex: Int): String
    fun countPages(chapterIndex: Int, config: PageConfig): Int
    fun loadPageLines(chapterIndex: Int, pageIndex: Int, config: PageConfig): List<String>?
}

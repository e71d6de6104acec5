/*
 * Splits chapter text into pages of lines and answers page, title and neighbour queries for
 * chapters stored by key through putChapter. countPages and loadPageLines both go through
 * loadPages, which reuses a page map cached for the section or builds one with paginate from the
 * chapter text and the PageConfig values. The cache holds three sections, and a map is only reused
 * under the PageConfig it was built with. Page maps are keyed 0, 1, 2 and so on in page order.
 */
package com.teltavik.book.reader.main

import android.graphics.Paint
import android.util.LruCache
import android.util.SparseArray
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.ChapterText
import app.reader.pageloader.PageConfig
import app.reader.pageloader.PaginationSource
import app.util.StringUtils

class ChapterPaginator : PaginationSource {
  val chapters = SparseArray<ChapterText>()
  var pageCache: LruCache<Int, SparseArray<List<String>>>? = null
  var book: TelraLio? = null
  var lastLayout: PageConfig? = null

  override fun countPages(sectionId: Int, paramsBook: PageConfig): Int {
    return loadPages(sectionId, paramsBook).size()
  }

  override fun loadPageLines(sectionId: Int, index: Int, paramsBook: PageConfig): List<String>? {
    val pages = loadPages(sectionId, paramsBook)
    // SparseArray.get gives null for an index with no page, such as any index on a chapter with
    // empty or missing text.
    return pages[index]
  }

  override fun getChapterTitle(sectionId: Int): String {
    val chapter = chapters[sectionId]

    return if (chapter != null) {
      chapter.chapterTitle ?: ""
    } else {
      ""
    }
  }

  override fun canLoadNext(sectionId: Int): Boolean {
    return chapters[sectionId + 1] != null
  }

  override fun getChapterCount(): Int {
    return chapters.size()
  }

  override fun canLoadPrev(sectionId: Int): Boolean {
    return chapters[sectionId - 1] != null
  }

  fun putChapter(key: Int, chapter: ChapterText) {
    chapters.put(key, chapter)
  }

  fun loadPages(sectionId: Int, paramsBook: PageConfig): SparseArray<List<String>> {
    var cache = pageCache
    if (cache == null) {
      cache = LruCache(3)
      pageCache = cache
      book?.language
      val paginate =
          paginate(
              chapters[sectionId]?.chapterText,
              paramsBook.paint,
              paramsBook.bodyHeight,
              paramsBook.bodyWidth,
              paramsBook.lineSpace,
              paramsBook.paragraphSpace,
              paramsBook.indentCount,
          )
      cache.put(sectionId, paginate)
      lastLayout = paramsBook
      return paginate
    } else {
      var paginate: SparseArray<List<String>>? = null
      // Any PageConfig not equal to the last one empties the cache, so the next line reads it only
      // when the layouts match.
      if (lastLayout != paramsBook) cache.evictAll()
      if (lastLayout != null && lastLayout == paramsBook) paginate = cache[sectionId]
      if (paginate != null) return paginate
      book?.language
      val paginate1 =
          paginate(
              chapters[sectionId]?.chapterText,
              paramsBook.paint,
              paramsBook.bodyHeight,
              paramsBook.bodyWidth,
              paramsBook.lineSpace,
              paramsBook.paragraphSpace,
              paramsBook.indentCount,
          )
      cache.put(sectionId, paginate1)
      lastLayout = paramsBook
      return paginate1
    }
  }

  companion object {
    @JvmStatic
    fun paginate(
        text: String?,
        paint: Paint,
        bodyHeight: Int,
        bodyWidth: Int,
        lineSpace: Int,
        paragraphSpace: Int,
        p_space: Int,
    ): SparseArray<List<String>> {
      //加载分页数据
      val contents = SparseArray<List<String>>()
      val lines: MutableList<String> = ArrayList()
      // Null or empty text gives an empty map, so the chapter counts as zero pages.
      if (text != null && text.isNotEmpty()) {
        val paragraphs = text.split("\n").toTypedArray() // 分段
        // The first page gets one line space and one paragraph space extra; later pages restart at
        // bodyHeight.
        var remainingHeight: Int = bodyHeight + lineSpace + paragraphSpace // 留出间距
        //遍历每一段，将每段按行拼接起来
        paragraphs.forEach { paragraph ->
          var paragraph = paragraph
          val spaceBuilder = StringBuilder()
          spaceBuilder.append(" ".repeat(p_space))
          paragraph = "$spaceBuilder$paragraph\n"
          //将段落转换成行
          var hasNewLine = false
          if (!StringUtils.isBlank(paragraph)) {
            while (paragraph.isNotEmpty()) {
              //计算每行显示多少个字符
              var wordNumber = paint.breakText(paragraph, true, bodyWidth.toFloat(), null)
              //从长段落里获取每行应显示的文字（文字取分隔符取整数集）
              var result = ""
              val total = paragraph.split(" ".toRegex()).toTypedArray()
              var count = 0
              var temp = 0
              // Words are summed with one space between each until the sum passes the breakText
              // width, then the last word and its space are taken back, so a line ends after a
              // whole word. Example: for "ab cde fg\n" with breakText 6, "ab " counts 3, adding
              // "cde " gives 7, which passes 6, so count returns to 3 and the line is "ab ".
              for (word in total) {
                count += word.length
                temp++
                if (temp < total.size) {
                  count += 1
                }
                if (count > wordNumber) {
                  if (temp < total.size) {
                    count -= 1
                  }
                  count -= word.length
                  break
                }
              }
              // A count of 0 means even the first word is wider than the line, so the cut falls
              // back to breakText's character count and splits the word.
              if (count > 0) wordNumber = count
              result = paragraph.substring(0, wordNumber)
              //拼接完成一行后，判断结果文字是否为空，空则跳过
              if (result.isNotEmpty()
                  && result != "\n"
                  && result != "\r\n"
                  && !StringUtils.isBlank(result)) {
                val oneLineHeight = (paint.textSize + lineSpace).toInt()
                remainingHeight -= oneLineHeight
                //重新计算剩余高度是否足够
                if (remainingHeight < oneLineHeight * 2) {
                  contents.put(contents.size(), ArrayList(lines))
                  lines.clear()
                  remainingHeight = bodyHeight
                  // 换页后重新处理当前行
                  continue
                } else {
                  // 剩余高度足够，添加到显示列表
                  lines.add(result)
                  hasNewLine = true
                }
              }
              //移除已经截取过的文字
              paragraph = paragraph.substring(wordNumber)
            }
            //完成一段后，如果有新行，则添加段落间距
            if (lines.size > 0 && hasNewLine) {
              // Paragraph spacing is taken only when this paragraph added a line, so skipped
              // paragraphs cost no height.
              remainingHeight -= paragraphSpace
            }
          }
        }
        //进行文本断页，得到章节默认展示分页
        if (lines.size != 0) {
          contents.put(contents.size(), ArrayList(lines))
          lines.clear()
        }
      }
      return contents
    }
  }
}

/*
 * Holds one chapter page: its position, its nullable text lines, and a type that PageLoader may
 * change after loading.
 */
package app.reader.pageloader

import com.teltavik.book.reader.core.PageType

class PageData(
    var index: Int,
    val lines: List<String>?,
    var type: PageType,
)

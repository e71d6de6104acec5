/*
 * Copies a TelraLio's fields onto a BookView, using empty values for a null image URL or keywords
 * and formatting the rating count through StoryHelper.
 */
package app.home.like

import app.book.api.StoryHelper
import com.teltavik.book.base.ui.book.BookView
import com.teltavik.book.story.export.data.TelraLio

/** 根据 [TelraLio] 填充 [BookView] 内容的绑定函数。 */
fun BookView.bindBook(book: TelraLio) {
    telraLio = book
    bookName = book.name
    val coverUrl = book.imageUrl.orEmpty()
    cover = coverUrl
    ratingCount = StoryHelper.formatScore(book.ratingCount)
    intro = book.intro
    keywords = book.keywords.orEmpty()
}

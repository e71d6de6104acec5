package app.home.like

import app.book.api.StoryHelper
import com.teltavik.book.base.ui.book.BookView
import com.teltavik.book.story.export.data.TelraLio

/** 根据 [TelraLio] 填充 [BookView] 内容的绑定函数。 */
fun BookView.bindBook(book: TelraLio) {
    setTelraLio(book)
    setBookName(book.name)
    // A null cover URL is passed as an empty string, never as null.
    val coverUrl = book.imageUrl.orEmpty()
    setCover(coverUrl)
    // The rating count is formatted through the score formatter before display.
    setRatingCount(StoryHelper.formatScore(book.ratingCount))
    setIntro(book.intro)
    setKeywords(book.keywords.orEmpty())
}

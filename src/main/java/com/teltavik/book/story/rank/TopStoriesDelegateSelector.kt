/*
 * Chooses which row delegate class renders a book. The choice depends on the book's layout type
 * and on whether it has a usable image URL. Each image layout needs a non-null, non-empty
 * imageUrl; without one, the row falls through to the title-only delegate.
 */
package com.teltavik.book.story.rank

import com.teltavik.book.story.delegate.BigImageTitleDelegate
import com.teltavik.book.story.delegate.BookLeftSmallImageDelegate
import com.teltavik.book.story.delegate.OnlyTitleDelegate
import com.teltavik.book.story.delegate.RightSmallImageDelegate
import com.teltavik.book.story.export.data.BookLayout
import com.teltavik.book.story.export.data.TelraLio

class TopStoriesDelegateSelector : Function2<Int, TelraLio, Any> {
    override fun invoke(position: Int, data: TelraLio): Any {
        val category = data
        val imageUrl = category.imageUrl
        // Example: a book whose layout matches BIG_IMAGE_TITLE_LAYOUT but whose imageUrl is null
        // fails all three image checks and gets OnlyTitleDelegate.
        return if (category.layout == BookLayout.RIGHT_SMALL_IMAGE_TITLE_LAYOUT.type && !imageUrl.isNullOrEmpty()) {
            RightSmallImageDelegate::class
        } else if (category.layout == BookLayout.LEFT_SMALL_IMAGE_TITLE_LAYOUT.type && !imageUrl.isNullOrEmpty()) {
            BookLeftSmallImageDelegate::class
        } else if (category.layout == BookLayout.BIG_IMAGE_TITLE_LAYOUT.type && !imageUrl.isNullOrEmpty()) {
            BigImageTitleDelegate::class
        } else if (category.layout == BookLayout.ONLY_TITLE_LAYOUT.type) {
            OnlyTitleDelegate::class
        } else {
            OnlyTitleDelegate::class
        }
    }
}

/*
 * Maps each list item's layout code to the delegate class that renders it, as a (position, item)
 * selector that ignores the position. The three image layouts fall back to the title-only delegate
 * when the item has no image URL.
 */
package com.teltavik.book.story.list

import com.teltavik.book.story.delegate.BigImageTitleDelegate
import com.teltavik.book.story.delegate.BookLeftSmallImageDelegate
import com.teltavik.book.story.delegate.OnlyTitleDelegate
import com.teltavik.book.story.delegate.RightSmallImageDelegate
import com.teltavik.book.story.export.data.BookLayout
import com.teltavik.book.story.export.data.TelraLio
import kotlin.reflect.KClass

class BookItemDelegateSelector : (Int, TelraLio) -> KClass<*> {
	override fun invoke(postion: Int, data: TelraLio): KClass<*> {
		// Example: a left-small-image item with an empty imageUrl yields OnlyTitleDelegate, and so
		// does any unknown layout code.
		return when (data.layout) {
			BookLayout.RIGHT_SMALL_IMAGE_TITLE_LAYOUT.type -> {
				if (data.imageUrl.isNullOrEmpty()) {
					OnlyTitleDelegate::class
				} else {
					RightSmallImageDelegate::class
				}
			}
			BookLayout.LEFT_SMALL_IMAGE_TITLE_LAYOUT.type -> {
				if (data.imageUrl.isNullOrEmpty()) {
					OnlyTitleDelegate::class
				} else {
					BookLeftSmallImageDelegate::class
				}
			}
			BookLayout.BIG_IMAGE_TITLE_LAYOUT.type -> {
				if (data.imageUrl.isNullOrEmpty()) {
					OnlyTitleDelegate::class
				} else {
					BigImageTitleDelegate::class
				}
			}
			BookLayout.ONLY_TITLE_LAYOUT.type -> {
				OnlyTitleDelegate::class
			}
			else -> OnlyTitleDelegate::class
		}
	}
}

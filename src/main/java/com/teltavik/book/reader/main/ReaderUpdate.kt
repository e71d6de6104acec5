/*
 * Mode 0 is a reducer that replaces the chapter list and the previous chapter text in one copy.
 * Any other mode treats its input as a colour: it tints a library view's background with a rounded
 * rectangle and caches that tint in ThemeColors under key.
 */
package com.teltavik.book.reader.main

import android.graphics.drawable.GradientDrawable
import com.teltavik.book.base.ui.book.BookLibraryView
import com.teltavik.book.story.export.data.ChapterText
import app.home.like.ThemeColors
import colors.ColorHelper
import com.evdetro.framework.core.utils.DisplayUtils
import kotlin.Unit

class ReaderUpdate(private val mode: Int, private val payload: Any, private val key: Any): Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when(mode) {
            0 -> {
                val it = (p1 as BookReaderState)
                @Suppress("UNCHECKED_CAST")
                it.copy(bookReaderChapters = payload as ArrayList<BookReaderEntity>, addPrevChapterText = key as ChapterText)
            } else -> {
                // A null colour becomes 0 before the alpha is applied. The same translucent colour
                // goes to both the drawable and ThemeColors.colorMap, so a later lookup by key
                // matches the painted background.
                val colorDeep = ColorHelper.withAlpha((p1 as Int?) ?: 0, 76)

                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = DisplayUtils.dp2px(5f).toFloat()
                    setColor(colorDeep)
                }
                (payload as BookLibraryView).run {
                    binding.cl.background = drawable
                }

                ThemeColors.colorMap[key as String] = colorDeep
                Unit
            }
        }
    }
}

/** The tinted cover background of the library view. */
private val databinding.ViewBookLibraryBinding.cl: android.view.View
    get() = bgView

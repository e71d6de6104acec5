package event

import com.teltavik.book.base.BaseEffect
import com.teltavik.book.story.export.data.Chapter

/** Asks the page to open the pay prompt for [chapter]; [from] tells which step asked. */
data class PayChapterEvent(val chapter: Chapter, val from: Int) : BaseEffect()

/*
 * Maps an id to a click or state-update callback. State ids return a copy of the passed state with
 * a loading, submitting or menu flag changed. Navigation ids open a route through ARouter, and the
 * feedback and settings routes also report a MePageStatEvent click. Ids 0 and 2 do nothing, and
 * any id outside 0..8 opens book search.
 */
package com.teltavik.book.base

import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.reader.dialog.ReportBookChapterState
import com.teltavik.book.reader.main.BookReaderState
import com.teltavik.book.story.category.BookCategoryState
import com.teltavik.book.story.detail.comment.CommentState
import com.teltavik.book.user.stat.MePageStatEvent
import com.teltavik.global.statistics.CommonEventValue

/**
 * Click and state-update callbacks, selected by [id].
 */
public class NavigationClickHandler(@JvmField val id: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> Unit
            // State ids return a new copy and leave arg unchanged. A null arg, or an arg of
            // another type, makes the cast throw.
            1 -> (arg as ReportBookChapterState).copy(isSubmitting = false)
            2 -> Unit
            3 -> (arg as BookReaderState).copy(isLoadingChapter = false)
            4 -> (arg as BookReaderState).copy(isMenuVisible = true)
            5 -> (arg as BookCategoryState).copy(isRequest = true, isError = false)
            6 -> (arg as CommentState).copy(isRequest = true, isError = false)
            7 -> {
                ARouter.getInstance().build("/setting/feedback").navigation()
                // The event is reported after navigation is requested. Its button value is what
                // separates feedback from settings (id 8).
                val event = MePageStatEvent(CommonEventValue.Action.CLICK)
                event.button.set(MePageStatEvent.Btn.FEEDBACK)
                event.report()
                Unit
            }
            8 -> {
                ARouter.getInstance().build("/setting/main").navigation()
                val event = MePageStatEvent(CommonEventValue.Action.CLICK)
                event.button.set(MePageStatEvent.Btn.SETTINGS)
                event.report()
                Unit
            }
            else -> {
                ARouter.getInstance().build("/book/search").navigation()
                Unit
            }
        }
    }
}

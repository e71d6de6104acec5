/*
 * Maps an id to a click callback. Ids 1, 4, 6 and 7 open the login, dev settings, search and about
 * routes through ARouter. Id 5 returns a copy of BookDetailState marked as collected. Every other
 * id returns Unit with no side effect.
 */
package com.teltavik.book.base

import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.story.detail.BookDetailState
import com.teltavik.book.user.stat.MePageStatEvent
import com.teltavik.global.statistics.CommonEventValue

/**
 * Click and state-update callbacks, selected by [id].
 */
public class OnClickAction(@JvmField val id: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> Unit
            1 -> {
                ARouter.getInstance().build("/login/main").navigation()
                Unit
            }
            2 -> Unit
            3 -> Unit
            4 -> {
                ARouter.getInstance().build("/setting/dev").navigation()
                Unit
            }
            // Returns a new state and leaves the passed one unchanged. A null arg, or an arg that
            // is not a BookDetailState, makes the cast throw.
            5 -> (arg as BookDetailState).copy(isCollected = true)
            6 -> {
                ARouter.getInstance().build("/book/search").navigation()
                Unit
            }
            7 -> {
                // Unlike the other routes here, this one calls ARouter directly and also reports an
                // About click.
                ARouter.getInstance().build("/setting/about").navigation()
                val event = MePageStatEvent(CommonEventValue.Action.CLICK)
                event.button.set(MePageStatEvent.Btn.ABOUT)
                event.report()
                Unit
            }
            else -> Unit
        }
    }
}

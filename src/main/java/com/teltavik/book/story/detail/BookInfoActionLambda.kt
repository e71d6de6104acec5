/*
 * Puts several unrelated deferred tasks behind one function object. The integer key picks a
 * branch, and each branch casts `from` to the type it expects, so a key paired with the wrong
 * object throws ClassCastException. Results differ by branch: Unit after side effects, a review
 * manager, a pager adapter, a colour Int or a Bundle.
 */
package com.teltavik.book.story.detail

import analytics.AnalyticsEvent
import android.os.Bundle
import com.teltavik.book.reader.main.view.cover.BookCoverPageView
import com.teltavik.book.story.history.HistoryFragment
import com.teltavik.book.user.me.MeFragment
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue
import app.binding.TopBarRecyclerBinding
import app.home.recommend.BookListFragment

/**
 * Runs one of several small deferred actions, chosen by [key], on the object [from].
 */
class BookInfoActionLambda(private val from: Any, private val key: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (key) {
            0 -> {
                // Fills a synopsis-view feedback event from the detail fragment's fields and sends
                // it.
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_SYNOPSIS).let {
                    val fragment = (from as BookInfoFragment)
                    it.itemId.set(fragment.bookId)
                    it.itemId.set(fragment.recId)
                    it.from.set(fragment.from)
                    it.gender.set(fragment.gender)
                    it.type.set(RecommendFeedbackStatEvent.Type.BOOK)
                    it.sendEvent()
                }
                // The `when` value is the return value, so side-effect branches yield Unit
                // explicitly.
                Unit
            }
            1 -> {
                // Marks the history list as already filled. `binding!!` throws if the binding is
                // null.
                val fragment = (from as HistoryFragment)
                (fragment.binding!! as TopBarRecyclerBinding).recyclerView.hasFillData = true
                Unit
            }
            2 -> {
                val context = (from as MeFragment).requireContext()
                // Falls back to the fragment context when applicationContext is null.
                val appContext = context.applicationContext ?: context
                // Returns the Play review manager to the caller rather than starting a review
                // here.
                com.google.android.play.core.review.ReviewManagerFactory.create(appContext)
            }
            // Creates an inner BookPagerAdapter bound to this fragment instance.
            3 -> (from as BookListFragment).BookPagerAdapter()
            4 -> {
                val bookPage = (from as BookCoverPageView)
                // Returns the reader theme's text colour, or 0 when no theme is set.
                bookPage.readTheme?.textColor ?: 0
            }
            else -> {
                // Any other key, including negative ones, wraps the event's action value in a
                // Bundle under "action".
                val bundle = Bundle()
                bundle.putString("action", (from as AnalyticsEvent).action.value)
                bundle
            }
        }
    }
}

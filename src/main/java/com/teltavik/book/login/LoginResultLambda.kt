/*
 * Serves as a one-argument callback whose kind picks the job. Kind 0 takes a LoginViewState, sends
 * a login stat event and an attribution report for the provider in payload, and returns Unit. Any
 * other kind takes a DownloadedState and returns a copy holding the downloaded books.
 */
package com.teltavik.book.login

import analytics.EventReporter
import analytics.AttributionEvent
import com.teltavik.book.login.data.ThirdType
import com.teltavik.book.login.stat.LoginStatEvent
import com.teltavik.book.story.main.bookshelf.BookShelfItem as DownloadedBook
import com.teltavik.book.story.download.fragment.downloaded.DownloadedState
import java.io.Serializable

class LoginResultLambda(
    private val payload: Serializable,
    private val index: Int,
    private val extra: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val h = o as LoginViewState
            // Callers in LoginViewModel pass null here on success and the error text on failure or
            // cancel.
            val errorMsg = extra as String?
            when (payload as ThirdType) {
                ThirdType.GOOGLE -> {
                    val event = LoginStatEvent(LoginStatEvent.Action.GOOGLE)
                    event.loginFrom.set(h.loginFrom)
                    event.status.set(index)
                    event.errorMsg.set(errorMsg)
                    event.send()
                    EventReporter.report(AttributionEvent("Google", 7))
                }
                ThirdType.FACEBOOK -> {
                    val event = LoginStatEvent(LoginStatEvent.Action.FACEBOOK)
                    event.loginFrom.set(h.loginFrom)
                    event.status.set(index)
                    event.errorMsg.set(errorMsg)
                    event.send()
                    EventReporter.report(AttributionEvent("Facebook", 7))
                }
            }
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val payload = payload as ArrayList<DownloadedBook>
            val state = o as DownloadedState
            state.copy(
                books = payload,
                page = index + 1,
                hasMore = (extra as List<*>).size == 10,
                isRequest = false
            )
        }
    }

}

/*
 * Analytics event named book_detail_action whose reportSampled passes only a remotely configured
 * share of calls on to report(); Btn lists the button values it can carry.
 */
package com.teltavik.book.story.stat

import analytics.ActionValue
import analytics.AnalyticsEvent
import analytics.NamedEvent
import app.remoteconfig.RemoteSettings
import com.teltavik.global.statistics.CommonEventValue

class BookDetailActionStatEvent(override val action: CommonEventValue.Action) : NamedEvent("book_detail_action") {
    val btnEvent = AnalyticsEvent.SuperPropertySetter("btn")
    val btnKey get() = btnEvent
    val extraKey = AnalyticsEvent.SuperPropertySetter("extra")
    val bookId = AnalyticsEvent.SuperPropertySetter("book_id")

    override fun reportSampled() {
        val sample = RemoteSettings.instance.getReportEventSample2()
            .takeIf { it > 0 } ?: 10000
        if ((0..999).random() > sample) {
            return
        }
        report()
    }

    enum class Btn(override val value: String, val desc: String) : ActionValue {
        FAV("fav", "收藏"),
        SHARE("share", "分享"),
        MORE("more", "更多"),
        REPORT("report", "举报"),
        LIKE("like", "点赞");
    }
}

/*
 * Analytics event named book that carries list-related super properties; reportSampled passes only
 * a remotely sampled share of calls to report(), and Action names the list-loading actions.
 */
package com.teltavik.book.story.stat

import analytics.ActionValue
import analytics.AnalyticsEvent
import analytics.NamedEvent
import app.remoteconfig.RemoteSettings

class BookStatEvent(
    override val action: ActionValue,
) : NamedEvent("book") {
    val recId = AnalyticsEvent.SuperPropertySetter("rec_id")
    val count = AnalyticsEvent.SuperPropertySetter("count")
    val state = AnalyticsEvent.SuperPropertySetter("state")
    val elapsedTime = AnalyticsEvent.SuperPropertySetter("elapsed_time")
    val bookId = AnalyticsEvent.SuperPropertySetter("book_id")
    val position = AnalyticsEvent.SuperPropertySetter("position")

    override fun reportSampled() {
        val sample = RemoteSettings.instance.getReportEventSample2()
        // Reports when the 0..999 draw is at most the sample: 300 reports 301 of 1000 draws and
        // 999 reports all. Unlike the detail event, there is no default here, so 0 reports one
        // draw in 1000 and a negative sample never reports.
        if ((0..999).random() > sample) {
            return
        }
        report()
    }

    enum class Action(override val value: String, val desc: String) : ActionValue {
        REFRESH("load_refresh", "刷新作品"),
        LOAD_MORE("load_more", "加载更多作品"),
        FIRST_SHOW_LIST("list_first_show", "第一次展示作品列表"),
        BTN_TOP_STORIES("btn_top_stories", "点击top stories更多")
    }
}

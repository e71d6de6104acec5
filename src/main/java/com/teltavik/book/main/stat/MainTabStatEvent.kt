package com.teltavik.book.main.stat

import analytics.ActionValue
import analytics.AnalyticsEvent

/**
 * 主页 tab 统计事件基类，子类给出具体的 action
 */
abstract class MainTabStatEvent(eventId: String) : AnalyticsEvent(eventId) {

    /** tab 事件上报的 action */
    interface Action : ActionValue
}

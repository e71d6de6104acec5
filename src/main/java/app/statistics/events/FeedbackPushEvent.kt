/*
 * Abstract base for analytics events named feedback_push. It declares property setters for push
 * id, type, state, recommendation, resource and push-enabled keys, which subclasses such as
 * PushClickEvent fill.
 */
package app.statistics.events

import analytics.AnalyticsEvent
import com.teltavik.global.statistics.CommonEventValue.Feedback

abstract class FeedbackPushEvent(
    feedbackAction: Feedback,
) : AnalyticsEvent("feedback_push") {

    val pushId = SuperPropertySetter("push_id")
    val type = SuperPropertySetter("type")
    val state = SuperPropertySetter("state")
    val recId = SuperPropertySetter("rec_id")
    val resourceType = SuperPropertySetter("resource_type")
    val from = SuperPropertySetter("from")
    val resourceId = SuperPropertySetter("resource_id")
    val pushEnable = SuperPropertySetter("push_enable")

}

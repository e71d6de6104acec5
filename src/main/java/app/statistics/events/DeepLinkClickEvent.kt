/*
 * Analytics event named feedback_deeplink, carrying a Feedback action and property setters for the
 * uri and from keys, sent unsampled.
 */
package app.statistics.events

import analytics.AnalyticsEvent
import com.teltavik.global.statistics.CommonEventValue.Feedback

class DeepLinkClickEvent(
    override val action: Feedback,
) : AnalyticsEvent("feedback_deeplink") {
    val uri = SuperPropertySetter("uri")
    val from = SuperPropertySetter("from")

    override fun sendEvent() {
        super.sendEvent()
    }
}

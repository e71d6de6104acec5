/*
 * Names a "screen_view" event with an empty action and setters for screen name and screen class,
 * which ScreenViewTracker fills in before sending.
 */
package app.statistics.event

import analytics.ActionValue
import analytics.AnalyticsEvent.SuperPropertySetter
import analytics.NamedEvent
import com.teltavik.global.statistics.CommonEventValue.Action

class ScreenViewEvent: NamedEvent("screen_view") {
    override val action: ActionValue = Action.EMPTY
    val screenName = SuperPropertySetter("screen_name")
    val screenClass = SuperPropertySetter("screen_class")
}

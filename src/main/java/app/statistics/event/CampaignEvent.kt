/*
 * Names an "enter_app" event with an empty action and seven super-property setters for UTM fields,
 * referrer click time and install time; callers fill these in before sending.
 */
package app.statistics.event

import analytics.ActionValue
import analytics.AnalyticsEvent.SuperPropertySetter
import analytics.NamedEvent
import com.teltavik.global.statistics.CommonEventValue.Action

class CampaignEvent: NamedEvent("enter_app") {
    override val action: ActionValue = Action.EMPTY
    val utmReferer = SuperPropertySetter("utm_referer")
    val utmSource = SuperPropertySetter("utm_source")
    val utmCampaign = SuperPropertySetter("utm_campaign")
    val utmContent = SuperPropertySetter("utm_content")
    val utmMedium = SuperPropertySetter("utm_medium")
    val referrerClickTimestamp = SuperPropertySetter("referrer_click_timestamp")
    val installTimestamp = SuperPropertySetter("install_timestamp")
}

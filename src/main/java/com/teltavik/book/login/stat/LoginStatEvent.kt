/*
 * Analytics event named login whose action is facebook or google. It carries three super-property
 * setters keyed from, state and reason, which the login result fills in.
 */
package com.teltavik.book.login.stat

import analytics.ActionValue
import analytics.AnalyticsEvent
import analytics.NamedEvent

class LoginStatEvent(override val action: Action) : NamedEvent("login") {

    enum class Action(override val value: String, val desc: String) : ActionValue {
        FACEBOOK("facebook", "facebook登录"),
        GOOGLE("google", "")
    }

    enum class Btn(override val value: String, val desc: String) : ActionValue {
        FEEDBACK("feedback", "")
    }


    /**
     * Each instance builds its own setters, and the getters below return these same objects.
     */
    val fromParam = AnalyticsEvent.SuperPropertySetter("from")

    val stateParam = AnalyticsEvent.SuperPropertySetter("state")

    val reasonParam = AnalyticsEvent.SuperPropertySetter("reason")

    /** The names the login result reports through: where the login started, its status, its error. */
    val loginFrom get() = fromParam
    val status get() = stateParam
    val errorMsg get() = reasonParam


}

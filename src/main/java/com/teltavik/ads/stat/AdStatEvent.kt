/*
 * Defines the ads analytics event. The caller supplies the action, and the From enum names the ad
 * format that produced it. The setters below key super properties such as ad key, network, revenue
 * value, currency, install day and precision.
 */
package com.teltavik.ads.stat

import analytics.ActionValue
import analytics.AnalyticsEvent
import analytics.NamedEvent
import com.teltavik.global.statistics.CommonEventValue

/**
 * Every instance reports under the event name ads; only the action differs between instances.
 */
class AdStatEvent(
    override val action: CommonEventValue.Action,
) : NamedEvent("ads") {

    /**
     * Each value string is what gets reported for a format; desc holds a Chinese label.
     */
    enum class From(override val value: String, val desc: String) : ActionValue {
        INTERSTITIAL_AD("interstitial_ad", "插页广告"),
        INTERSTITIAL_REWARD_AD("interstitial_reward_ad", "插页激励广告"),
        REWARD_AD("reward_ad", "激励广告"),
        NATIVE_AD("native_ad", "原生广告"),
        OPEN_AD("open_ad", "开屏广告"),
        BANNER_AD("banner_ad", "BANNER广告")
    }

    /** 来自 */
    val fromParam = AnalyticsEvent.SuperPropertySetter("from")
    /** 广告标识 */
    val adKeyParam = AnalyticsEvent.SuperPropertySetter("ad_key")
    /** 广告网路 */
    val networkParam = AnalyticsEvent.SuperPropertySetter("network")
    /** 广告收益 */
    val valueParam = AnalyticsEvent.SuperPropertySetter("value")
    /** 货币类型 */
    val currencyTypeParam = AnalyticsEvent.SuperPropertySetter("currency_type")
    /** 安装天数 */
    val installDayParam = AnalyticsEvent.SuperPropertySetter("install_day")
    /** 广告商提供的收入价值的准确性类型 */
    val precisionParam = AnalyticsEvent.SuperPropertySetter("precision")

    fun fillProperties() {
        throw NullPointerException()
    }

}

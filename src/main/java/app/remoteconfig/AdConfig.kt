/*
 * Collects ad tuning values in one singleton. Each property is delegated to a helper built from a
 * string key and a default value, so reads go through that helper rather than a stored field. The
 * values are either shared settings (durations, daily caps, conversion limits, slot ID lists,
 * feature switches) or belong to one of four day tiers: one, two, three and other. Each tier
 * repeats the duration and cap keys with its own defaults. Nothing in this object chooses which
 * tier applies.
 */
package app.remoteconfig

import com.evdetro.remoteConfig.RemoteConfigSource
import com.evdetro.remoteConfig.booleanConfig
import com.evdetro.remoteConfig.intConfig
import com.evdetro.remoteConfig.objectConfig

/**
 * As a Kotlin object there is a single shared instance, so every reader goes through the same
 * delegates.
 */
object AdConfig : RemoteConfigSource {
    /**
     * Default 30. The open-ad duration below has the same default but reads a separate key, so the
     * two can be set apart remotely.
     */
    val globalAdDuration by intConfig("global_ad_duration", 30)
    val openAdDuration by intConfig("open_ad_duration", 30)
    /**
     * Shared open-ad cap of 10 per day. The day tiers carry their own caps of 8 or 6 under their
     * own keys.
     */
    val openAdLimitDaily by intConfig("open_ad_limit_daily", 10)
    val disableOpenAd by booleanConfig("disable_open_ad", false)
    // 开屏倒计时结束后是否展示开屏广告（大于 0 展示）
    val timeoutForceOpenAd by intConfig("timeout_force_open_ad", 1)
    /**
     * The slot ID lists default to empty, so with no remote value there are no interstitial IDs
     * here.
     */
    val interAdSlotIds by objectConfig("inter_ad_slot_ids", emptyList<String>())

    // Default rewarded ad units, keyed by country code
    val rewardedAdSlotIds by objectConfig(
        "rewarded_ad_slot_ids",
        mapOf(
            "ng" to listOf("ca-app-pub-0000000000000000/0000000001"),
            "ke" to listOf("ca-app-pub-0000000000000000/0000000001"),
            "ug" to listOf("ca-app-pub-0000000000000000/0000000001"),
            "gh" to listOf("ca-app-pub-0000000000000000/0000000001"),
            "tz" to listOf("ca-app-pub-0000000000000000/0000000001"),
            "za" to listOf("ca-app-pub-0000000000000000/0000000001"),
            "zm" to listOf("ca-app-pub-0000000000000000/0000000001"),
            "cm" to listOf("ca-app-pub-0000000000000000/0000000001"),
            "mw" to listOf("ca-app-pub-0000000000000000/0000000002"),
            "sn" to listOf("ca-app-pub-0000000000000000/0000000002"),
            "ci" to listOf("ca-app-pub-0000000000000000/0000000002"),
            "rw" to listOf("ca-app-pub-0000000000000000/0000000002"),
            "et" to listOf("ca-app-pub-0000000000000000/0000000002"),
            "mz" to listOf("ca-app-pub-0000000000000000/0000000002"),
        )
    )
    val nativeAdSlotIds by objectConfig("native_ad_slot_ids", emptyList<String>())
    val openAdSlotIds by objectConfig("open_ad_slot_ids", emptyList<String>())
    /**
     * Shared daily interstitial cap of 3. Its key ends in _limit_daily, a suffix the property name
     * drops.
     */
    val interAdLimit by intConfig("inter_ad_limit_daily", 3)
    val interAdRewardLimit by intConfig("inter_ad_reward_limit_daily", 10)
    /**
     * Defaults to 0, as do the two-day, three-day and other-day variants. The one-day variant
     * defaults to 1.
     */
    val interAdConversionLimit by intConfig("inter_ad_conversion_limit", 0)
    val enableInterAdPush by booleanConfig("enable_inter_ad_push", true)
    val enableInterAdShare by booleanConfig("enable_inter_ad_share", false)
    /**
     * Unlike the slot ID lists, this defaults to two placer names rather than an empty list.
     */
    val nativeAdVideoDetailPlacer by objectConfig("native_ad_video_detail_placer", listOf("video_detail_slot_1", "video_detail_slot_2"))
    val enableBookDetailNativeAdMiddle by booleanConfig("enable_book_detail_native_ad_middle", true)
    /**
     * 10 * 60 gives 600, the largest global duration default here. The two-day tier gives 120,
     * three-day 90, other-day 60 and the shared value 30.
     */
    val oneDayGlobalAdDuration by intConfig("one_day_global_ad_duration", 10 * 60)
    val oneDayInterAdLimit by intConfig("one_day_inter_ad_limit_daily", 1)
    val oneDayInterAdConversionLimit by intConfig("one_day_inter_ad_conversion_limit", 1)
    /**
     * Only the one-day tier has a home interstitial switch, and it is off by default.
     */
    val oneDayEnableHomeInterAd by booleanConfig("one_day_enable_home_inter_ad", false)
    /**
     * Open-ad duration defaults across the one-, two-, three- and other-day tiers are 60, 120, 60
     * and 60.
     */
    val oneDayOpenAdDuration by intConfig("one_day_open_ad_duration", 60)
    val oneDayOpenAdLimitDaily by intConfig("one_day_open_ad_limit_daily", 8)
    val twoDayGlobalAdDuration by intConfig("two_day_global_ad_duration", 2 * 60)
    /**
     * Interstitial caps rise by tier (1, 2, 4, then 6 for other days), compared with the shared
     * default of 3.
     */
    val twoDayInterAdLimit by intConfig("two_day_inter_ad_limit_daily", 2)
    val twoDayOpenAdDuration by intConfig("two_day_open_ad_duration", 2 * 60)
    val twoDayOpenAdLimitDaily by intConfig("two_day_open_ad_limit_daily", 6)
    val twoDayInterAdConversionLimit by intConfig("two_day_inter_ad_conversion_limit", 0)
    val threeDayGlobalAdDuration by intConfig("three_day_global_ad_duration", 90)
    val threeDayInterAdLimit by intConfig("three_day_inter_ad_limit_daily", 4)
    val threeDayOpenAdDuration by intConfig("three_day_open_ad_duration", 1 * 60)
    val threeDayOpenAdLimitDaily by intConfig("three_day_open_ad_limit_daily", 6)
    val threeDayInterAdConversionLimit by intConfig("three_day_inter_ad_conversion_limit", 0)
    val otherDayGlobalAdDuration by intConfig("other_day_global_ad_duration", 1 * 60)
    val otherDayInterAdLimit by intConfig("other_day_inter_ad_limit_daily", 6)
    val otherDayOpenAdDuration by intConfig("other_day_open_ad_duration", 1 * 60)
    val otherDayOpenAdLimitDaily by intConfig("other_day_open_ad_limit_daily", 6)
    val otherDayInterAdConversionLimit by intConfig("other_day_inter_ad_conversion_limit", 0)
    /**
     * Only the one-day and two-day tiers have banner switches, and both default to false, while
     * the general flag below defaults to true.
     */
    val oneDayEnableMainBanner by booleanConfig("one_day_enable_main_banner", false)
    val twoDayEnableMainBanner by booleanConfig("two_day_enable_main_banner", false)
    /**
     * The general flag, read from its own key apart from the day tiers; it defaults to true when
     * the key is unset.
     */
    val enableMainBanner by booleanConfig("enable_main_banner", true)
}

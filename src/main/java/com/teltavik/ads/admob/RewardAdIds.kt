package com.teltavik.ads.admob

import app.remoteconfig.AdConfig
import java.util.Locale

/**
 * The rewarded ad units for [country], tried in this order by RewardAdManager; the remote config
 * keys them by lower-case country code. A country with no entry has none.
 */
fun getRewardAdIds(country: String): List<String> =
    AdConfig.rewardedAdSlotIds[country.lowercase(Locale.ROOT)] ?: emptyList()

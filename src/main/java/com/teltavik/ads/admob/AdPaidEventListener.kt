/*
 * Handles Google Mobile Ads paid events by reporting each payment as a banner-ad statistics event,
 * then adding its micro-unit value to a per-day revenue total in MMKV. The AdView is optional and
 * only supplies the ad source name, while adUnitId is reported as the ad key.
 */
package com.teltavik.ads.admob

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.teltavik.ads.stat.AdStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.tencent.mmkv.MMKV
import com.evdetro.framework.core.utils.TimeFormatUtils
import adstate.AppOpenAdState

class AdPaidEventListener(val adView: AdView? = null, val adUnitId: String) : OnPaidEventListener {
    override fun onPaidEvent(it: AdValue) {
        val valueMicros = it.valueMicros
        val currencyCode = it.currencyCode
        val precisionType = it.precisionType
        // Null when no AdView was passed or it has no loaded adapter response info.
        val adSourceName = adView?.responseInfo?.loadedAdapterResponseInfo?.adSourceName

        val event = AdStatEvent(CommonEventValue.Action.PAIED)
        event.fromParam.set(AdStatEvent.From.BANNER_AD)
        event.valueParam.set(valueMicros)
        event.networkParam.set(adSourceName)
        event.currencyTypeParam.set(currencyCode)
        event.precisionParam.set(precisionType)
        event.adKeyParam.set(adUnitId)
        event.installDayParam.set(AppOpenAdState.getInstallDays())
        event.report()

        // Accumulate the day's ad revenue in local storage
        val key = "conversion_value_ad_${TimeFormatUtils.formatDate(System.currentTimeMillis())}"
        // An absent key decodes as 0, so the first payment of a day starts that day's total at its
        // own value.
        val value = MMKV.mmkvWithID("ad_local_data_evdetro.app.config").decodeLong(key, 0L)
        MMKV.mmkvWithID("ad_local_data_evdetro.app.config").encode(key, value + valueMicros)
    }
}

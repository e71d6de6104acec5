/*
 * Routes LiveData changes and rewarded-ad paid events to one untyped target. The constructor's id
 * tells which callback the instance is used for. A paid event is reported as an ad statistics
 * event and added to a running total stored in MMKV.
 */
package handler

import adstate.AppOpenAdState
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.teltavik.ads.admob.RewardAdManager
import com.teltavik.ads.stat.AdStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.tencent.mmkv.MMKV
import com.evdetro.framework.core.utils.TimeFormatUtils

/**
 * The id fixes the role and the type of target: 0 observes a value and hands it to target, a
 * (Any?) -> Any? such as HttpRouteCallback; 3 is the paid-event listener of RewardAdManager's
 * rewarded ad. A mismatch throws ClassCastException.
 */
class HttpRouteObserver(@JvmField val target: Any?, @JvmField val id: Int) : Observer<Any?>, OnPaidEventListener {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }

    override fun onPaidEvent(value: AdValue) {
        // Read once, so every parameter below comes from the same ad; when it is null, the network
        // and ad key are sent as null.
        val rewardedAd = (target as RewardAdManager).rewardedAd
        AdStatEvent(CommonEventValue.Action.PAIED).apply {
            this.fromParam.set(AdStatEvent.From.REWARD_AD)
            this.valueParam.set(value.valueMicros)
            // Null when the ad has no response info or no loaded adapter.
            this.networkParam.set(rewardedAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName)
            this.currencyTypeParam.set(value.currencyCode)
            this.precisionParam.set(value.precisionType)
            this.adKeyParam.set(rewardedAd?.adUnitId)
            this.installDayParam.set(AppOpenAdState.getInstallDays())
        }.send()
        // Accumulates the paid value of the day, in micros
        val time = TimeFormatUtils.getConversionTime(System.currentTimeMillis())
        // A key with no stored value starts from 0, so with 1200 stored, a 300-micro event writes
        // 1500. The key's suffix comes from getConversionTime for the current time.
        val conversionValue = MMKV.mmkvWithID("ad_local_data_evdetro.app.config")
            .decodeLong("conversion_value_ad_$time", 0L) + value.valueMicros
        MMKV.mmkvWithID("ad_local_data_evdetro.app.config").encode("conversion_value_ad_$time", conversionValue)
    }
}

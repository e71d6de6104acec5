package com.teltavik.ads.admob

import adstate.AppOpenAdState
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.ads.stat.AdStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.tencent.mmkv.MMKV
import com.evdetro.framework.core.utils.TimeFormatUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Serves two roles: the paid-event listener of a native ad (ad, adKey),
 * or a listener that forwards every completion to two other listeners.
 */
class NativeAdPaidEventReporter(
    val ad: Any,
    val adKey: Any
) : OnPaidEventListener, OnCompleteListener<Any?> {

    /**
     * Only for the forwarding role: both ad and adKey must be OnCompleteListener instances,
     * otherwise these casts throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(value: Task<Any?>) {
        (ad as OnCompleteListener<Any?>).onComplete(value)
        (adKey as OnCompleteListener<Any?>).onComplete(value)
    }

    override fun onPaidEvent(it: AdValue) {
        AdStatEvent(
            CommonEventValue.Action.PAIED
        ).apply {
            this.fromParam.set(AdStatEvent.From.NATIVE_AD)
            this.valueParam.set(it.valueMicros)
            this.networkParam.set(it.let {
                // Network name is null when ad has no response info or no loaded adapter.
                val loadedAdapterResponseInfo = (ad as NativeAd?)?.responseInfo?.loadedAdapterResponseInfo
                loadedAdapterResponseInfo?.adSourceName
            })
            this.currencyTypeParam.set(it.currencyCode)
            this.precisionParam.set(it.getPrecisionType())
            this.adKeyParam.set(adKey as String?)
            this.installDayParam.set(AppOpenAdState.getInstallDays())
        }.send()
        // One counter per day key: two paid events of 1500 and 2500 micros on the same day leave
        // 4000 stored under that day's key.
        val time = TimeFormatUtils.getConversionTime(System.currentTimeMillis())
        // Accumulates the paid value of the day
        val conversionValue = MMKV.mmkvWithID("ad_local_data_evdetro.app.config")
            .decodeLong("conversion_value_ad_$time", 0L) + it.getValueMicros()
        // The read and the write are separate steps, so two paid events handled at once can
        // overwrite each other's addition.
        MMKV.mmkvWithID("ad_local_data_evdetro.app.config").encode("conversion_value_ad_$time", conversionValue)
    }
}

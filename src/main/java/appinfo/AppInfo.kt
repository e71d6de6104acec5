/*
 * Process-wide accessor for reporting parameters. Each getter forwards to the holder that owns the
 * value, and get() returns one lazily created instance.
 */
package appinfo

import app.globals.SharedStrings
import app.locale.DeviceIdProvider
import app.locale2.ConfigHolder
import device.DeviceIdHolder

/**
 * 上报公共参数：语言码、国家码、设备ID，以及安装来源渠道（Google Play referrer 的 source/campaign/medium）。
 * Every getter reads the current value; nothing is cached here.
 */
class AppInfo private constructor() {

    fun getLanguageCode(): String = ConfigHolder.provider.language

    fun getCountryCode(): String = DeviceIdProvider.getLocale()

    /**
     * Nullable, so callers must handle a missing device id.
     */
    fun getDeviceId(): String? = DeviceIdHolder.instance.getDeviceId()

    // The app is distributed through Google Play only.
    fun getAppChannel(): String = "gp"

    fun getChannelSource(): String = SharedStrings.gPReferrerSource

    fun getChannelCampaign(): String = SharedStrings.gPReferrerCampaign

    fun getChannelMedium(): String = SharedStrings.gPReferrerMedium

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still build only one
         * instance.
         */
        private val instance by lazy { AppInfo() }

        @JvmStatic
        fun get(): AppInfo = instance
    }
}

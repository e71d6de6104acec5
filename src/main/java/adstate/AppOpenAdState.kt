/*
 * Keeps the ad timing values (the first-launch date and the last request and show times) as
 * delegated properties backed by the MMKV store named "app_open_ad". The companion functions
 * create a new instance on every call and rely on that shared store, so Java callers can use
 * getInstallDays and startShowOpenAdRecord without holding an instance. startShowOpenAdRecord and
 * setTimestamp both write backgroundTimeMs. getInstallDays reads date back with the yyyy-MM-dd
 * pattern.
 */
package adstate

import app.remoteconfig.AdConfig
import com.evdetro.framework.core.repository.mmkv.MmkvRepository
import com.evdetro.framework.core.repository.mmkv.longProperty
import com.evdetro.framework.core.repository.mmkv.stringProperty
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 广告展示状态：首次启动日期与各类广告的请求/展示时间，存在 MMKV 里，所有实例共用一份数据。
 */
class AppOpenAdState : MmkvRepository("app_open_ad") {
    /**
     * First-launch date as TimeFormatUtils.format wrote it ("yyyy-MM-dd"); empty until the ads
     * startup sets it.
     */
    var date by stringProperty("")

    /** When a reward ad was last shown, in ms. */
    var lastShowTime by longProperty(0L)

    /** When an app-open ad was last shown, in ms. */
    var adShowTime by longProperty(0L)

    /** When any full-screen ad was last shown, in ms. */
    var lastAdShowTime by longProperty(0L)

    /** When an interstitial ad was last shown, in ms. */
    var lastInterAdShowTime by longProperty(0L)

    /** Time from which the app-open ad waits its 5 minutes before showing on return, in ms. */
    var backgroundTimeMs by longProperty(0L)

    /**
     * The JvmName renames move the delegate's generated accessors off getAdReqTime and
     * setAdReqTime, whose JVM signatures would otherwise clash with the explicit methods below.
     */
    @get:JvmName("readAdReqTime") @set:JvmName("writeAdReqTime")
    private var adReqTime by longProperty(0L)

    fun getAdReqTime(): Long = adReqTime

    fun setAdReqTime(timeMs: Long) {
        adReqTime = timeMs
    }

    /** Restarts the app-open ad's wait, e.g. when the user comes back from a share. */
    fun setTimestamp(timeMs: Long) {
        backgroundTimeMs = timeMs
    }

    fun describe(): String =
        "AppOpenAdState(date=$date, adReqTime=$adReqTime, adShowTime=$adShowTime, " +
            "lastAdShowTime=$lastAdShowTime, lastInterAdShowTime=$lastInterAdShowTime, " +
            "backgroundTimeMs=$backgroundTimeMs)"

    companion object {
        /** The native ad slots remote config gives; with none there are no native ads to sync. */
        @JvmStatic
        val counter: List<String>
            get() = AdConfig.nativeAdSlotIds

        /**
         * Whole days since the first-launch date: 0 on that day, 1 the next. An unset or unreadable
         * date counts as day 0.
         */
        @JvmStatic
        fun getInstallDays(): Int {
            val firstDate = AppOpenAdState().date
            if (firstDate.isNullOrEmpty()) return 0
            val start = try {
                // SimpleDateFormat yields midnight of that day in the default time zone, so the
                // count goes up at local midnight.
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(firstDate)?.time ?: return 0
            } catch (e: ParseException) {
                return 0
            }
            // toDays truncates, so 36 hours after the start gives 1 and 23 hours gives 0. A clock
            // set before the start gives a negative span, which coerceAtLeast turns into 0.
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - start).toInt().coerceAtLeast(0)
        }

        /** Foreground passes the current time, background 0, see App. */
        @JvmStatic
        fun startShowOpenAdRecord(timeMs: Long) {
            AppOpenAdState().backgroundTimeMs = timeMs
        }
    }
}

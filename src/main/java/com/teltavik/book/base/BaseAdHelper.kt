/*
 * Sets up and shows an interstitial ad for users who are not VIP. The user service is looked up
 * lazily on first access. showAdIfNeeded reads the user, picks one of four limit sets from
 * AdConfig based on AppOpenAdState.getInstallDays(), passes them to
 * InterstitialAdManager.setConfig, and only then calls showAdIfReady.
 */
package com.teltavik.book.base

import adstate.AppOpenAdState
import com.teltavik.ads.admob.InterstitialAdManager
import com.teltavik.book.user.export.UserService
import app.remoteconfig.AdConfig

public object BaseAdHelper {

    /**
     * BookListFactory id 0 resolves UserService through ARouter once, on first access; the
     * lambda's type is Any?, so callers must cast the result.
     */
    val userService by lazy(BookListFactory(0))

    fun showAdIfNeeded(activity: BaseActivity<*>) {
        val userInfo = (userService as UserService).userInfo
        // A null userInfo counts as not VIP, so the ad flow continues.
        if (userInfo?.isVip() == true) return

        AppOpenAdState.getInstallDays()
        val runCount = AppOpenAdState.getInstallDays()
        val manager = InterstitialAdManager
        // Values 0, 1 and 2 pick the one-, two- and three-day limits. Any other value, for example
        // 5 or -1, falls through to the otherDay limits.
        when (runCount) {
            0 -> manager.setConfig(
                AdConfig.oneDayGlobalAdDuration.toInt(),
                AdConfig.oneDayInterAdLimit.toInt(),
                AdConfig.oneDayInterAdConversionLimit.toInt()
            )
            1 -> manager.setConfig(
                AdConfig.twoDayGlobalAdDuration.toInt(),
                AdConfig.twoDayInterAdLimit.toInt(),
                AdConfig.twoDayInterAdConversionLimit.toInt()
            )
            2 -> manager.setConfig(
                AdConfig.threeDayGlobalAdDuration.toInt(),
                AdConfig.threeDayInterAdLimit.toInt(),
                AdConfig.threeDayInterAdConversionLimit.toInt()
            )
            else -> manager.setConfig(
                AdConfig.otherDayGlobalAdDuration.toInt(),
                AdConfig.otherDayInterAdLimit.toInt(),
                AdConfig.otherDayInterAdConversionLimit.toInt()
            )
        }
        manager.showAdIfReady(activity)
    }
}

/*
 * Decides what to do with Play's update info by checking in a fixed order, where the first match
 * returns. Status 11 shows the restart dialog, availability 3 resumes flow type 1, and
 * availability 2 tries flow type 1 for priority 5, or else flow type 0 at most once a day. Install
 * statuses 0 and 5 end in the app's own dialog.
 */
package com.teltavik.book.base.update

import android.text.format.DateUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

/**
 * 检查版本更新结果处理
 */
class UpdateResultHandler(
    private val title: String,
    private val message: String,
    private val forceUpdate: Boolean,
    private val activity: FragmentActivity
) : Function1<AppUpdateInfo, Unit> {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // 处理下载完成，请求立即退出并重新启动以完成更新
        if (appUpdateInfo.installStatus() == 11) {
            UpdateManager.activityRef?.get()?.let {
                UpdateManager.showInstallDialog(it)
            }
            return
        }
        // 检查是否有正在执行的即时更新流，如果有立即继续
        if (appUpdateInfo.updateAvailability() == 3) {
            UpdateManager.startUpdateFlow(appUpdateInfo, 1)
            return
        }
        // 检查是否可以发起立即更新或灵活更新
        if (appUpdateInfo.updateAvailability() == 2) {
            // 处理立即更新逻辑
            val priority =
                appUpdateInfo.updatePriority()
            // Priority 4, or type 1 not allowed, falls through to the type 0 checks below.
            if (priority == 5 &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))
            ) {
                // 请求立即更新
                UpdateManager.startUpdateFlow(appUpdateInfo, 1)
                return
            }

            // 处理灵活更新逻辑
            // 1、并且 c >=0
            val c = (appUpdateInfo.clientVersionStalenessDays() ?: 0)
            if (c >= 0 &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))
            ) {
                Log.i("tag_update", "check flex update")
                // 请求灵活更新
                if (DateUtils.isToday(UpdateManager.startFlexUpdateTime)) {
                    UpdateManager.showUpdateDialog(title, message, forceUpdate, activity)
                    return
                }
                UpdateManager.startFlexUpdateTime = System.currentTimeMillis()
                UpdateManager.startUpdateFlow(appUpdateInfo, 0)
            }
        }
        // Also reached after a type 0 flow has started, so status 0 or 5 then shows the dialog as
        // well.
        if (appUpdateInfo.installStatus() == 0 || appUpdateInfo.installStatus() == 5
        ) {
            UpdateManager.showUpdateDialog(title, message, forceUpdate, activity)
        }
    }
}

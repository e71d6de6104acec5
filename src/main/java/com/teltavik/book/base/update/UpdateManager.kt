/*
 * Runs the app-update check. checkUpdate queries UpdateApi on the IO dispatcher, and only when the
 * server reports a higher versionCode does it switch to main, keep a weak activity reference,
 * request Play update info and register an InstallStateObserver. UpdateResultHandler or
 * UpdateFailureListener then choose between Play flows and this object's dialogs. startUpdateFlow
 * and showInstallDialog do nothing until a checkUpdate has stored a live activity.
 */
package com.teltavik.book.base.update

import analytics.CommonZs
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.update.UpdateApi
import com.teltavik.book.base.dialog.CommonDialog
import com.teltavik.book.strings.R
import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.longProperty
import dispatcher.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceCreator as ServiceDelegate
import app.dratetix.SingletonFactory
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import result.ApiResult
import java.lang.ref.WeakReference

object UpdateManager : MmkvOwner {
    /**
     * Time of the last flexible-flow start, default 0; UpdateResultHandler checks it against today
     * to start at most one type 0 flow per day.
     */
    var startFlexUpdateTime by longProperty(0L)

    // 应用更新管理器的延迟初始化
    @Suppress("UNCHECKED_CAST")
    val appUpdateManagerLazy =
        lazy(SingletonFactory(1)) as Lazy<AppUpdateManager>

    // Fragment 活动
    var activityRef: WeakReference<FragmentActivity>? = null

    /**
     * The installed app's versionCode, set by checkUpdate before it compares.
     */
    var appVersionCode: Int = 0
    var pendingMessage: String = ""

    private val updateService by ServiceDelegate(UpdateApi::class.java)

    /**
     * The callback gets (request succeeded, newer version found): a failed request gives (false,
     * false), no newer version (true, false), a newer one (true, true).
     */
    fun checkUpdate(activity: FragmentActivity, callback: ((Boolean, Boolean) -> Unit)?) {
        // The installed app's version, which the server's versionCode is compared with.
        appVersionCode = CommonZs.getAppVersionCode().toInt()
        CoroutineScope(AppDispatchers.io).launch {
            val result = updateService.checkUpdate()
            if (result is ApiResult.Success) {
                val updateInfo = result.value.data
                // 检查远程版本号是否大于当前应用版本号
                if (updateInfo != null && updateInfo.versionCode > appVersionCode) {
                    // 根据远程配置检查是否需要强制更新
                    val forceUpdate = updateInfo.minVersionCode?.toInt()?.let { min ->
                        appVersionCode < min
                    } ?: false
                    withContext(AppDispatchers.main) {
                        activityRef = WeakReference(activity)
                        // 获取应用的更新信息
                        val updateTitle = updateInfo.title.orEmpty()
                        val updateMessage = updateInfo.message.orEmpty()
                        val appUpdateInfoTask = appUpdateManagerLazy.value.appUpdateInfo

                        appUpdateInfoTask.addOnFailureListener(UpdateFailureListener(updateTitle, updateMessage, forceUpdate, activity))
                        appUpdateInfoTask.addOnSuccessListener(
                            TaskExecutors.MAIN_THREAD,
                            UpdateResultHandler(updateTitle, updateMessage, forceUpdate, activity)::invoke
                        )
                        // 注册更新状态监听器
                        appUpdateManagerLazy.value.registerListener(InstallStateObserver())
                    }
                    // Runs back on the IO dispatcher right after the listeners are registered,
                    // before Play answers, so true does not mean a dialog or flow appeared.
                    callback?.invoke(true, true)
                } else {
                    callback?.invoke(true, false)
                }
            } else {
                callback?.invoke(false, false)
            }

        }
    }

    fun showInstallDialog(activity: FragmentActivity) {
        // Strings come from the passed activity, but the dialog is shown in the one held by
        // activityRef.
        activityRef?.get()?.also { current ->
            CommonDialog.Builder().apply {
                message = activity.getString(R.string.common_update_download_tip)
                positiveText = activity.getString(R.string.common_update_restart)
                positiveListener = {
                    appUpdateManagerLazy.value.completeUpdate()
                }
            }.build()
                .showIn(current.supportFragmentManager)
        }
    }

    fun showUpdateDialog(
        title: String,
        message: String,
        forceUpdate: Boolean,
        activity: FragmentActivity
    ) {
        CommonDialog.Builder().apply {
            this.title = title
            this.message = message
            // When not forced, disableCancel keeps the builder's default.
            if (forceUpdate) disableCancel = true
            outsideCancelable = !forceUpdate
            fullScreen = !forceUpdate
            positiveListener = UpdatePositiveListener(forceUpdate, activity)::invoke
        }.build()
            .showIn(activity.supportFragmentManager)
    }

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, type: Int) {
        activityRef?.get()?.also { activity ->
            try {
                // Any exception is logged under tag_update and not rethrown.
                appUpdateManagerLazy.value.startUpdateFlowForResult(appUpdateInfo, type, activity, 1001)
            } catch (e: Exception) {
                Log.e("tag_update", "startUpdate exp:$e")
            }
        }
    }

    override val id: String
        get() = "evdetro.app"
}

/*
 * Registers the device for XG push on a background thread once AsyncInitNetworkStartup has
 * finished, without blocking the main thread. The result arrives in XgPushCallback, which logs
 * failures under "tag_push" and hands the returned token data to the push token reporter.
 */
package com.teltavik.book.startup.app

import android.content.Context
import com.teltavik.book.base.push.manager.PushTokenReporter
import com.teltavik.book.base.push.manager.PushTokenReporterHolder
import com.rousetime.android_startup.AndroidStartup
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.evdetro.framework.core.utils.LogUtils

class AsyncInitXgPushStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        XGPushConfig.enableOtherPush(context, true)
        val callback = XgPushCallback()
        // Registration is asynchronous, so create returns true before either callback runs.
        XGPushManager.registerPush(context, callback)
        return true
    }

    override fun dependenciesByName(): List<String> = listOf("com.teltavik.book.startup.app.AsyncInitNetworkStartup")

    override fun waitOnMainThread(): Boolean = false

    private class XgPushCallback : XGIOperateCallback {
        override fun onFail(data: Any, code: Int, msg: String) {
            LogUtils.e("tag_push", msg)
        }

        override fun onSuccess(data: Any, flag: Int) {
            // data is passed on as received, with no type check here.
            PushTokenReporterHolder.instance.value.reportXGToken(data)
        }
    }
}

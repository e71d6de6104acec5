/*
 * Runs one of several startup actions picked by caseIndex when invoked. 0 opens the subscribe
 * route and returns Unit. 1 builds a BillingClient that reports purchases to PayHelper's listener.
 * 2 returns a new LoginDelegate, and 3 returns the routed LoginService. Any other index makes sure
 * an "sp" directory exists and returns its path.
 */
package com.teltavik.book.base

import com.alibaba.android.arouter.launcher.ARouter
import fileutils.FileUtils
import auth.LoginDelegate
import com.android.billingclient.api.BillingClient
import com.teltavik.book.base.pay.PayHelper
import com.teltavik.book.login.export.LoginService
import com.evdetro.framework.core.utils.AppContext
import storage.PathUtils
import java.io.File

class DeferredStartupTask(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                ARouter.getInstance().build("/user/subscribe").navigation()
                return Unit
            }
            1 -> {
                return BillingClient.newBuilder(AppContext.getContext())
                    .setListener(PayHelper.purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build()
            }
            2 -> return LoginDelegate()
            3 -> return ARouter.getInstance().navigation(LoginService::class.java)
            else -> {
                val str: String? = PathUtils.getRootPath()
                val sb = StringBuilder()
                if (str != null && str.length != 0) {
                    sb.append(str)
                    sb.append(File.separator)
                }
                val path = sb.append("sp").append(File.separator).toString()
                // With root /data/app the path is /data/app/sp/, and with a null or empty root it
                // is the relative sp/. The result is null when the directory cannot be created.
                return if (!FileUtils.createOrExistsDir(FileUtils.getFileByPath(path))) null else path
            }
        }
    }
}

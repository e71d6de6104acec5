/*
 * Builds objects by type code for lazy holders and callers, and gates work behind login. Codes 1,
 * 3 and 7 all look up LoginService through ARouter. Code 0 gives a PushService, 2 a
 * UserRepository, 4 a web URL check, 5 the app files directory path, 6 the emotion directory path,
 * and any other code a Bundle of device and user attributes. LoginDeferredExecution calls code 1
 * to check login before it runs a block.
 */
package com.teltavik.book.base.push.manager

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.startup.app.AsyncInitOtherStartup
import com.teltavik.book.user.repository.UserRepository
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.NetworkUtils
import app.url.AppInitFlags
import appinfo.AppInfo
import common.StartupHolder
import java.io.File
import storage.PathUtils
import app.prefs.UserProfileProvider

class ServiceDependencyFactory(private val type:Int) :Function0<Any?>{

    override fun invoke(): Any? {
        return when (type) {

            0 -> {

                PushService()

            }

            1 -> {

                ARouter.getInstance().navigation(LoginService::class.java)

            }

            2 -> {

                UserRepository()
            }

            3 -> {

                ARouter.getInstance().navigation(LoginService::class.java)

            }

            4 -> {

                // Requires StartupHolder.startupRef to be set first: a null reference throws
                // NullPointerException at the !!, and a value of another type throws
                // ClassCastException.
                AsyncInitOtherStartup.createWebUrlCheck(StartupHolder.startupRef!!.value as AsyncInitOtherStartup)

            }

            6 -> {

                PathUtils.getRootPath().let {  StringBuilder().apply {
                    // Follows the same pattern as the xlogz path. A root of "/r" gives
                    // "/r/emotion/", no root gives "emotion/", and null comes back when
                    // ensureDirectory returns false.
                    if (!it.isNullOrEmpty()) {
                        append(it)
                        append(File.separator)
                    }
                }
                    .append("emotion")
                    .append(File.separator)
                    .toString()
                    .run {
                        val ensureDirectory: Boolean
                        with(AppInitFlags) {
                            ensureDirectory = AppInitFlags.ensureDirectory(AppInitFlags.toFile(this@run))
                        }
                        takeIf { ensureDirectory }
                    }
                }


            }

            5 -> {

                AppContext.getFilesDir2().absolutePath

            }

            7 -> {

                ARouter.getInstance().navigation(LoginService::class.java)

            }

            else -> {
                val bundle = Bundle()
                bundle.putString("language_code", AppInfo.get().getLanguageCode())
                if (!bundle.containsKey("country_code")) {
                    bundle.putString("country_code", AppInfo.get().getCountryCode())
                }
                bundle.putString("network_type", NetworkUtils.getNetworkType())
                bundle.putString("network_operator", NetworkUtils.getNetworkOperator())
                bundle.putString("device_id", AppInfo.get().getDeviceId())
                bundle.putString("app_channel", AppInfo.get().getAppChannel())
                // Each line makes a new UserProfileProvider to read selectedChannel; tags are
                // joined with commas, so tags a and b become "a,b".
                bundle.putString("guide_select_channel", UserProfileProvider().selectedChannel.gender.toString())
                bundle.putString("guide_select_tag", UserProfileProvider().selectedChannel.tags.joinToString(","))
                return bundle
            }
        }
    }

    companion object {
        /**
         * Work that needs a logged-in user; onLoginAsked runs when the login page is opened
         * instead of the work.
         */
        fun checkServicesAndDeferExecution(onLoginAsked: () -> Unit) = LoginDeferredExecution(onLoginAsked)
    }
}

/**
 * Runs a block at once when the user is logged in; otherwise the login page opens and the block
 * is dropped, so the user taps again once logged in.
 */
class LoginDeferredExecution(private val onLoginAsked: () -> Unit) {
    fun executeOrDeferUnsafe(owner: Any, block: () -> Unit) {
        // The cast is to a nullable LoginService, so a null lookup counts as logged out and opens
        // /login/main.
        val loginService = ServiceDependencyFactory(1).invoke() as LoginService?
        if (loginService?.isLoggedIn(AppContext.getContext()) == true) {
            block()
        } else {
            ARouter.getInstance().build("/login/main").navigation()
            onLoginAsked()
        }
    }
}

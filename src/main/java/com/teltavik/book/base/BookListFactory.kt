/*
 * Builds the object for an id on request, for use as a lazy initializer. The result can be an
 * ARouter-resolved service, an adapter, a repository, a directory path that is created if missing,
 * a Facebook event logger, or a map of common device and channel parameters. The result is typed
 * Any?, so callers cast it to the type that matches their id, as BaseAdHelper does with id 0.
 */
package com.teltavik.book.base

import com.alibaba.android.arouter.launcher.ARouter
import appinfo.AppInfo
import com.facebook.appevents.AppEventsLogger
import multitype.MultiTypeAdapter
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.user.export.UserService
import com.teltavik.book.user.repository.UserRepository
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.NetworkUtils
import fileutils.FileUtils
import storage.PathUtils
import java.io.File
import java.util.HashMap

/**
 * Lazy initializers, selected by [id].
 */
public class BookListFactory(@JvmField val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            0 -> ARouter.getInstance().navigation(UserService::class.java) as UserService
            1 -> MultiTypeAdapter()
            // Ids 2 and 3 run the same LoginService lookup.
            2 -> ARouter.getInstance().navigation(LoginService::class.java) as LoginService
            3 -> ARouter.getInstance().navigation(LoginService::class.java) as LoginService
            4 -> UserRepository()
            5 -> Unit
            // The path is root + separator + "theme" + separator. For example, root "/data/x"
            // gives "/data/x/theme/". A null or empty root gives just "theme/" with no leading
            // separator.
            6 -> {
                val root = PathUtils.getRootPath()
                val builder = StringBuilder()
                if (root != null && root.length != 0) {
                    builder.append(root)
                    builder.append(File.separator)
                }
                builder.append("theme")
                builder.append(File.separator)
                val path = builder.toString()
                // Returns null instead of the path when the directory neither exists nor can be
                // created.
                if (FileUtils.createOrExistsDir(FileUtils.getFileByPath(path))) path else null
            }
            // Same as id 6, but for the share_image directory.
            7 -> {
                val root = PathUtils.getRootPath()
                val builder = StringBuilder()
                if (root != null && root.length != 0) {
                    builder.append(root)
                    builder.append(File.separator)
                }
                builder.append("share_image")
                builder.append(File.separator)
                val path = builder.toString()
                if (FileUtils.createOrExistsDir(FileUtils.getFileByPath(path))) path else null
            }
            8 -> {
                val context = AppContext.getContext()
                AppEventsLogger.newLogger(context)
            }
            else -> {
                val map = HashMap<String, Any?>()
                map["language_code"] = AppInfo.get().getLanguageCode()
                if (!map.containsKey("country_code")) {
                    map["country_code"] = AppInfo.get().getCountryCode()
                }
                map["network_type"] = NetworkUtils.getNetworkType()
                map["network_operator"] = NetworkUtils.getNetworkOperator()
                map["device_id"] = AppInfo.get().getDeviceId()
                map["app_channel"] = "gp"
                map["channel_source"] = AppInfo.get().getChannelSource()
                map["channel_campaign"] = AppInfo.get().getChannelCampaign()
                map["channel_medium"] = AppInfo.get().getChannelMedium()
                map
            }
        }
    }
}

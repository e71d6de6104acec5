package router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's short way to ARouter: the same instance, with build and service lookup callable on the
 * class itself.
 */
object ArouterNavigator {

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    @JvmStatic
    fun <T> navigation(service: Class<T>): T = ARouter.getInstance().navigation(service)
}

package appinfo

import analytics.AppInfoSource
import app.globals.SharedStrings
import com.teltavik.ads.admob.ServiceFactory
import com.teltavik.book.login.export.LoginService
import app.prefs.ReferrerPreferences
import com.evdetro.framework.core.utils.AppContext
import device.DeviceIdHolder

/**
 * AppInfoProvider是AppInfoSource的实现类
 *
 * 主要功能：
 * - 提供应用名称
 * - 提供用户ID（从登录服务获取）
 * - 提供设备ID
 * - 提供基础URL和主机名信息
 */
class AppInfoProvider : AppInfoSource {

    /** 登录服务实例，用于获取用户信息 */
    private val loginService: LoginService by lazy { ServiceFactory(5).invoke() as LoginService }

    /**
     * 获取应用名称
     *
     * @return 应用名称
     */
    override fun getAppName(): String = AppContext.context.getString(com.teltavik.book.strings.R.string.app_name)

    /**
     * 获取用户ID
     *
     * 从登录服务获取当前用户的ID
     *
     * @return 用户ID
     */
    override fun getUserId(): Long = loginService.getUserId()

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    override fun getDeviceId(): String = DeviceIdHolder.instance.getDeviceId() ?: ""

    /**
     * 获取推荐人信息
     *
     * @return 推荐人信息，没有时返回空字符串
     */
    override fun getReferrer(): String = ReferrerPreferences().gpReferrerUrl

    /**
     * 获取基础URL
     *
     * @return 基础URL
     */
    override fun getBaseUrl(): String = SharedStrings.gPReferrerSource

    /**
     * 获取API主机
     *
     * @return API主机地址
     */
    override fun getApiHost(): String = SharedStrings.gPReferrerCampaign

    /**
     * 获取CDN URL
     *
     * @return CDN内容分发网络URL
     */
    override fun getCdnUrl(): String = SharedStrings.gPReferrerMedium
}

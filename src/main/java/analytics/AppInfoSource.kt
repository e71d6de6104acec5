package analytics

/**
 * 应用信息源：事件上报时读取的应用、用户与设备信息
 */
interface AppInfoSource {
    /**
     * Implementations supply the app name, user id, device id, referrer, base URL, API host and
     * CDN URL that event reporting reads.
     */
    fun getAppName(): String
    fun getUserId(): Long
    fun getDeviceId(): String
    fun getReferrer(): String
    fun getBaseUrl(): String
    fun getApiHost(): String
    fun getCdnUrl(): String
}

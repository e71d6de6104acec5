package analytics

/** 无 provider 注入时的空实现，避免空指针 */
internal class DefaultEventInfo : AppInfoSource {
    /**
     * Every value is empty or zero, so callers never have to handle a null source.
     */
    override fun getAppName(): String = ""
    override fun getUserId(): Long = 0L
    override fun getDeviceId(): String = ""
    override fun getReferrer(): String = ""
    override fun getBaseUrl(): String = ""
    override fun getApiHost(): String = ""
    override fun getCdnUrl(): String = ""
}

package analytics

/** 无 provider 注入时的空实现，避免空指针 */
internal class DefaultEventInfo : AppInfoSource {
    /**
     * Every field is empty or zero, so callers never have to handle a null source.
     */
    override val screenName: String = ""
    override val category: String = ""
    override val label: String = ""
    override val eventId: String = ""
    override val source: String = ""
    override val userId: String = ""
    override val uid: Long = 0L
}

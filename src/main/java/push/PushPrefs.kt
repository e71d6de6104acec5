package push

import com.evdetro.framework.core.repository.mmkv.MmkvRepository
import com.evdetro.framework.core.repository.mmkv.longProperty

/**
 * PushPrefs是用于存储推送相关配置的MMKV仓库
 *
 * 存储的信息包括：
 * - lastReportFcmToken: FCM令牌最后一次上报的记录
 * - lastReportXgToken: XG（信鸽）令牌最后一次上报的记录
 */
class PushPrefs : MmkvRepository("push") {
    /**
     * FCM令牌最后一次上报的记录
     */
    var lastReportFcmToken by longProperty(0L)

    /**
     * XG令牌最后一次上报的记录
     */
    var lastReportXgToken by longProperty(0L)
}

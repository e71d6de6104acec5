/*
 * Holds the user's settings and flags as MMKV-delegated properties, plus process-wide counters and
 * timing state in a companion object whose plain vars live only in memory. Each instance property
 * reads its listed default until written; selectedChannel and selectedTags go through a parcelable
 * delegate whose default is a freshly built object. firstLaunch is derived rather than stored, so
 * it turns false once startTime is written with a positive value. The companion's timing helpers
 * share the timestamps and durations maps: startTiming records a start under any key, while
 * stopTiming only ever measures the "book_list" key.
 */
package app.prefs

import com.teltavik.global.remoteconfig.SelectedChannel
import com.teltavik.global.remoteconfig.SelectedTags
import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.MmkvParcelableDelegate
import com.evdetro.framework.core.repository.mmkv.boolProperty
import com.evdetro.framework.core.repository.mmkv.intProperty
import com.evdetro.framework.core.repository.mmkv.longProperty
import com.evdetro.framework.core.repository.mmkv.stringProperty

class UserProfileProvider : MmkvOwner {
    var isEnableNotification: Boolean by boolProperty(true)
    var isEnableMobileData: Boolean by boolProperty(false)
    var isEnableAutoPay: Boolean by boolProperty(true) // default true

    var selectedChannel: SelectedChannel by MmkvParcelableDelegate(SelectedChannel::class.java, SelectedChannel())
    var channelSelected: Boolean by boolProperty(false) // 第一次选channel
    var channelSkip: Boolean by boolProperty(false) // 第一次跳过选channel
    var selectedTags: SelectedTags by MmkvParcelableDelegate(SelectedTags::class.java, SelectedTags())

    var fcmToken: String by stringProperty("")
    var xgToken: String by stringProperty("")
    
    var updateProfileReferer: Boolean by boolProperty(false)
    var updateProfileCommon: Boolean by boolProperty(false)
    var updateProfileUser: Boolean by boolProperty(false)
    
    var startTime: Long by longProperty(0)
    
    // Facebook事件追踪
    var reportedFbAddToCart: Boolean by boolProperty(false)
    var reportedViewConversion: Boolean by boolProperty(false)
    
    // 通知权限相关
    var applyPermissionPostNotification: Int by intProperty(0)
    
    /**
     * 最后一次请求权限的时间戳
     */
    var lastPermissionPostNotificationTimestamp: Long by longProperty(0)
    
    // 新用户指示器
    var newUserGuide: Boolean by boolProperty(false)
    
    // 未读消息
    var readMessageVersion: Long by longProperty(0)
    var unreadMessageCount: Int by intProperty(0)
    var unreadSystemMessageCount: Int by intProperty(0)
    var bindInviteResult: Boolean by boolProperty(false)
    var replyReadMessageVersion: Long by longProperty(0)
    var likeReadMessageVersion: Long by longProperty(0) // 最新的点赞消息版本号

    var currentEnv: String by stringProperty("")

    // 开屏广告：首次启动已走过倒计时加载
    var isAdOpenLoadOrShowByAdmobSucess: Boolean by boolProperty(false)

    // 启动预加载书籍：首次启动（尚未记录启动时间）或需要刷新时
    val firstLaunch: Boolean
        get() = startTime <= 0L
    var shouldRefresh: Boolean by boolProperty(false)

    override val id: String
        get() = "evdetro.app"
    
    companion object {
        var initialized = false
        val timestamps = mutableMapOf<String, Long>()
        val durations = mutableMapOf<String, Long>()
        var launchTimeTotal = 0L
        var launchCount = 0L

        /**
         * How long the app was last in the background, in milliseconds; 0 until measured.
         */
        var leaveApp = 0L
        var pendingShow = false
        var hasSavedLocation = false
        var historyCleared = false

        /**
         * Start timing
         */
        fun startTiming(key: String) {
            // A second call with the same key overwrites the earlier start, so only the latest
            // start is measured.
            timestamps[key] = System.currentTimeMillis()
        }

        /**
         * Stop timing
         */
        fun stopTiming() {
            val currentTime = System.currentTimeMillis()
            val startTime = timestamps.get("book_list")
            // The range check is false for a missing key, for a start of zero and for a start
            // later than now, so those cases store nothing; a start of 1000 with now at 1500
            // stores 500.
            if (startTime in 1..currentTime) {
                durations["book_list"] = currentTime - startTime!!
            }
        }
        
        /**
         * Avoid that launchCount = 0 & lauchTimeTotal = 0
         */
        fun getAverageDuration() : Long {
            // Integer division drops the remainder: 1000 ms over 3 launches gives 333.
            return if (launchCount > 0) launchTimeTotal / launchCount else 0
        }
    }
}

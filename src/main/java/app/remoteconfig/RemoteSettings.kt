/*
 * Declares every remote-config value the app reads as a delegated property of one object, each
 * with its key and default. Object-valued keys are parsed into the data classes that follow.
 */
package app.remoteconfig

import com.evdetro.remoteConfig.ObjectConfig
import com.evdetro.remoteConfig.RemoteConfigSource
import com.evdetro.remoteConfig.StringConfig
import com.evdetro.remoteConfig.booleanConfig
import com.evdetro.remoteConfig.intConfig
import com.google.gson.annotations.SerializedName

/**
 * The app's remote switches and values. Each property reads its remote key and falls back to the
 * given default; the key string, not the property name, decides what is read.
 */
object RemoteSettings : RemoteConfigSource {
    /** The holder itself, for callers that reach it as RemoteSettings.instance. */
    val instance: RemoteSettings get() = this

    /**
     * Feature switches. Only enablePreloadRefresh, enablePreloadNext and enableScreenViewReport2
     * default to true.
     */
    val disableBookStartupPreload by booleanConfig("disable_book_startup_preload", false)
    val disableHttpDns by booleanConfig("disable_http_dns", false)
    val enableHttpSuccessReport by booleanConfig("enable_http_success_report", false)
    val enablePreloadRefresh by booleanConfig("enable_preload_refresh", true)
    val enablePreloadNext by booleanConfig("enable_preload_next", true)
    /**
     * The trailing 2 is in the property name only; the key read is enable_screen_view_report.
     */
    val enableScreenViewReport2 by booleanConfig("enable_screen_view_report", true)

    // Milliseconds; the same key and default as LongConfig.
    val preloadElapsedTime by intConfig("preload_elapsed_time", 3000)

    // Daily push window as "HH:mm:ss", joined to today's date by the push receivers.
    val pushStartTime by StringConfig("push_start_time", "08:00:00")
    /**
     * Both times are plain strings; nothing here parses them or checks the HH:mm:ss form.
     */
    val pushEndTime by StringConfig("push_end_time", "22:00:00")

    // Sample rates out of 1000 draws (0..999); 0 or less makes callers use their own fallback.
    val reportEventApiSample by intConfig("report_event_api_sample", 0)
    val reportEventHttpSample by intConfig("report_event_http_sample", 0)
    val reportEventMainSample by intConfig("report_event_main_sample", 0)
    val reportEventPushSample by intConfig("report_event_push_sample", 0)
    /**
     * Private, with a default of 1000 that covers the whole draw range; callers read it through
     * getReportEventSample2.
     */
    private val reportEventSample by intConfig("report_event_sample", 1000)

    fun getReportEventSample2(): Int = reportEventSample

    /**
     * An object-valued key gives a parsed instance of the class passed in, or else the
     * default-built instance.
     */
    val cacheConfig2 by ObjectConfig("cache_config", CacheConfig(), CacheConfig::class.java)

    /**
     * Both default periods are 60 * 60 * 1000 = 3600000 ms, which is one hour.
     */
    val notificationConfig by ObjectConfig("notification_config", NotificationConfig(), NotificationConfig::class.java)

    /**
     * Defaults to gender ids 1 and 2 and tag ids 1 to 3, with each tag built with the flag false.
     */
    val selectChannelConfig by ObjectConfig("select_channel_config", SelectChannelConfig(), SelectChannelConfig::class.java)
}

/**
 * Periods of the background workers, in milliseconds: syncIntervalMillis for the network sync
 * worker, networkInterval for the bookshelf sync worker.
 */
data class NotificationConfig(
    @SerializedName("sync_interval")
    val syncIntervalMillis: Int = 60 * 60 * 1000,
    @SerializedName("network_interval")
    val networkInterval: Int = 60 * 60 * 1000
)

/**
 * The options offered on the select-channel screen.
 */
data class SelectChannelConfig(
    @SerializedName("gender_list")
    val genderList: List<GenderSelectItem> = listOf(GenderSelectItem("1", "Male"), GenderSelectItem("2", "Female")),
    // The categories the backend files its books under (ids as its cate_id/rec_categories read them).
    @SerializedName("tag_list")
    val tagList: List<BookCategorySelect> = listOf("1" to "Romance", "2" to "Fantasy", "3" to "Mystery")
        .map { (id, name) -> BookCategorySelect(com.teltavik.book.story.export.data.BookCategory(id, name), false) }
)

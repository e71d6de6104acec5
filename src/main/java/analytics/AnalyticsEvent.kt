/*
 * Base class for analytics events. A subclass supplies an event id and an action. sendEvent builds
 * a Bundle on the thread pool and hands it to each tracker listed in reportTypes. The Bundle holds
 * the id and the action, and on every send it also gets the user id from the injected or default
 * AppInfoSource plus shared app, device, language and network fields. report, send and
 * reportSampled all end in sendEvent, while sendFirebase and sendSensors each send to a single
 * tracker. SuperPropertySetter registers or removes one Mixpanel super property asynchronously.
 */
package analytics

import android.os.Bundle
import app.locale2.ConfigHolder
import app.prefs.UserProfileProvider
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.NetworkUtils
import com.evdetro.framework.core.utils.ThreadUtils as ThreadPool
import com.teltavik.global.statistics.ReportType

/**
 * 抽象事件基类：提供统一发送到
 * - Firebase
 * - Sensors SDK
 */
abstract class AnalyticsEvent(
    private val eventId: String
) : EventActionProvider {
    // 发送事件类型（默认全部上报）
    protected open val reportTypes: List<ReportType> = listOf(
        ReportType.FIREBASE,
        ReportType.FACEBOOK,
        ReportType.SA,
        ReportType.MIXPANEL
    )

    /**
     * Because this is lazy, action is read on first use rather than during the base constructor,
     * before subclass properties are initialised. The Bundle is created once per instance, and
     * buildParams writes into this same Bundle on each send.
     */
    protected open val params: Bundle by lazy {
        Bundle().apply {
            putString("event_id", eventId)
            putString("action", action.value)
        }
    }

    // 可被子类覆写自定义事件名
    open val eventName: String
        get() = eventId

    /**
     * 子类重写或调用此方法实现具体发送逻辑
     */
    open fun sendEvent() {
        // Dispatch runs off the caller's thread. Each tracker is called only if its ReportType is
        // in reportTypes, so a subclass can narrow the list to skip trackers.
        ThreadPool.execute {
            val payload = buildParams()
            if (reportTypes.contains(ReportType.FIREBASE)) {
                FirebaseTracker.logEvent(payload, eventName)
            }
            if (reportTypes.contains(ReportType.SA)) {
                SensorsTracker.track(payload, eventName)
            }
            if (reportTypes.contains(ReportType.FACEBOOK)) {
                FacebookTracker.logEvent(payload, eventName)
            }
            if (reportTypes.contains(ReportType.MIXPANEL)) {
                MixpanelHelper.trackMixpanelEvent(payload, eventName)
            }
        }
    }

    /**
     * 上报事件，等同于 sendEvent
     */
    fun report() {
        sendEvent()
    }

    /**
     * 上报事件，等同于 sendEvent
     */
    fun send() {
        sendEvent()
    }

    /**
     * 抽样上报：默认每次都上报，子类按远端采样率覆写
     */
    open fun reportSampled() {
        report()
    }

    // 每次发送前补充用户 ID 与公共参数
    fun buildParams(): Bundle {
        // With no providerFactory set, DefaultEventInfo returns user id 0, so uid becomes "0".
        params.putString("uid", ProviderHolder.provider.getUserId().toString())
        params.putAll(sharedParams)
        return params
    }

    /**
     * 统一提供应用信息源，优先使用业务注入的 provider，未注入时使用空实现。
     */
    private object ProviderHolder {
        private val defaultProvider by lazy { DefaultEventInfo() }
        /**
         * The factory is invoked on every access, so a factory assigned later takes effect on the
         * next send.
         */
        val provider: AppInfoSource
            get() = providerFactory?.invoke() ?: defaultProvider
    }

    companion object {
        // 公共参数，随每个事件携带
        private val sharedParams: Bundle get() = run {
            Bundle().apply {
                putString("token_xg", UserProfileProvider().xgToken)
                // Any language other than "ar", including null, is reported as "en".
                if (ConfigHolder.provider.language == "ar") {
                    putString("language", "ar")
                } else {
                    putString("language", "en")
                }
                putString("app_version_name", CommonZs.getAppVersionName())
                putString("app_version_code", CommonZs.getAppVersionCode())
                putString("package_name", CommonZs.getAppPackageName())
                putString("device_manufacturer", AppContext.deviceManufacturer())
                putString("device_model", AppContext.deviceModel())
                putString("device_version", AppContext.androidVersion())
                // 追加网络信息
                putString("net_type", kotlin.runCatching { NetworkUtils.getNetworkType().takeIf { !it.isNullOrBlank() } ?: "OFFLINE" }.getOrDefault("OFFLINE"))
                // net_type falls back to "OFFLINE" when the type is null, blank or the call
                // throws. operator falls back to an empty string if its call throws.
                putString("operator", kotlin.runCatching { NetworkUtils.getNetworkOperator() }.getOrDefault(""))
            }
        }

        // 可选的属性源
        var providerFactory: (() -> AppInfoSource)? = null
    }

    /**
     * Sends to Firebase regardless of reportTypes.
     */
    fun sendFirebase() {
        ThreadPool.execute {
            FirebaseTracker.logEvent(buildParams(), eventName)
        }
    }

    /**
     * Sends to Sensors regardless of reportTypes.
     */
    fun sendSensors() {
        ThreadPool.execute {
            SensorsTracker.track(buildParams(), eventName)
        }
    }

    class SuperPropertySetter(private val key: String) {
        private var value: Any? = null
        fun setValue(value: Any?) {
            val k = key
            // 通过线程池异步注册或移除超级属性
            if (value == null) {
                // A null value unregisters the key instead of registering it.
                ThreadPool.execute { MixpanelHelper.unregisterSuperProperty(k) }
            } else {
                // An ActionValue is sent by its value string, and any other value is sent via
                // toString.
                val str = when (value) {
                    is ActionValue -> value.value
                    else -> value.toString()
                }
                ThreadPool.execute { MixpanelHelper.registerSuperProperty(k, str) }
            }
            this.value = value
        }

        /** The events set their parameters through this name. */
        fun set(value: Any?) = setValue(value)
    }
}

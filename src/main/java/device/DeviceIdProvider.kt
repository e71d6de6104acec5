/*
 * Builds a stable device ID, keeps it in memory and persists it through AppStorage so later calls
 * and launches reuse it. The ID is an md5 of the Android ID, a hardware serial, the model, the
 * total memory and a fixed suffix. A random ID is derived instead when neither the Android ID nor
 * the serial is available.
 */
package device

import android.app.ActivityManager
import android.os.Build
import android.provider.Settings
import app.storage.AppStorage
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.md5
import java.util.UUID

class DeviceIdProvider {
    var androidId: String? = null
    var serialNumber: String? = null
    /**
     * Only the value -1 makes getDeviceId query ActivityManager, so with this default of 0 the
     * hash uses 0 unless a caller presets -1.
     */
    var totalMemory: Long = 0L
    @JvmField
    var deviceId: String? = null

    /**
     * Resolves in order: the cached field, then the stored devId, and only when both are missing
     * builds and stores a new ID.
     */
    fun getDeviceId(): String? {
        val startTime = System.currentTimeMillis()
        if (this.deviceId == null) {
            if (AppStorage().devId.isNullOrEmpty()) {
                val androidIdStartTime = System.currentTimeMillis()
                var candidate: String? = null
                // A value set on the field before the call is reused as-is and skips the settings
                // lookup.
                if (androidId == null) {
                    androidId = Settings.System.getString(AppContext.context.contentResolver, "android_id")
                }
                val androidIdValue = androidId ?: ""
                val androidIdEndTime = System.currentTimeMillis()
                val serialStartTime = System.currentTimeMillis()
                if (serialNumber == null) {
                    // Try the known system properties in turn, then fall back to Build.SERIAL.
                    serialNumber = try {
                        val systemProperties = Class.forName("android.os.SystemProperties")
                        val method = systemProperties.getMethod("get", String::class.java)
                        // The first non-empty property wins, so ro.serialno is read only when
                        // gsm.sn1 and ril.serialnumber are both empty.
                        candidate = (method.invoke(systemProperties, "gsm.sn1") as? String) ?: ""
                        if (candidate == "") {
                            candidate = (method.invoke(systemProperties, "ril.serialnumber") as? String) ?: ""
                        }
                        candidate = if (candidate == "") (method.invoke(systemProperties, "ro.serialno")
                            as? String) ?: "" else candidate
                        candidate = if (candidate == "") (method.invoke(systemProperties, "sys.serialnumber")
                            as? String) ?: "" else candidate
                        val sn = if (candidate == "") Build.SERIAL else candidate
                        // A serial of "unknown" counts as absent and leaves serialNumber null.
                        if (sn == "unknown") null else sn
                    } catch (e: Exception) {
                        // Any reflection failure also leaves the serial absent, so hashing can
                        // still use the Android ID alone.
                        e.printStackTrace()
                        null
                    }
                }
                val serialValue: String = serialNumber ?: ""
                val serialEndTime = System.currentTimeMillis()
                val modelStartTime = System.currentTimeMillis()
                val model: String = Build.MODEL
                // Memory is read once, after which the stored total replaces the -1 marker.
                if (totalMemory == -1L) {
                    val memoryInfo = ActivityManager.MemoryInfo()
                    val systemService = AppContext.context.getSystemService("activity") as ActivityManager
                    systemService.getMemoryInfo(memoryInfo)
                    totalMemory = memoryInfo.totalMem
                }
                // With an Android ID of "abc" and no serial, the hash input is "abc" + model +
                // memory + suffix. With both empty, no hash is made.
                val hashedId = if (androidIdValue.isEmpty() && serialValue.isEmpty())
                    null else {
                    val hashStartTime = System.currentTimeMillis()
                    (androidIdValue + serialValue + model + totalMemory + "com.teltavik.book").md5()
                }
                this.deviceId = hashedId
                // The UUID and the current time make this fallback different on every build, so
                // persisting it is what keeps it stable.
                if (hashedId == null || hashedId.isEmpty()) {
                    // No hardware identifiers available: derive a random one instead.
                    this.deviceId = (UUID.randomUUID().toString() + model + System.currentTimeMillis() + "com.teltavik.book").md5()
                }
                val appStorage = AppStorage()
                val storedId = deviceId ?: ""
                // Persisting here lets the next cold start take the storage branch instead of
                // rebuilding.
                appStorage.devId = storedId
            } else {
                this.deviceId = AppStorage().devId
            }
        }
        val endTime = System.currentTimeMillis()
        return deviceId
    }
}

/*
 * Runnable that sends one app event for an application through the gateway service's custom-events
 * call, wrapped as a one-item list. It checks and records crashes under OnDeviceGate's CrashShield
 * key, so errors are logged rather than thrown.
 */
package app.analytics

import app.crash.CrashShield
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

/**
 * Task to send data to facebook on device gateway service
 */
class SendEventTask(@JvmField val applicationId: String, @JvmField val event: AppEvent) : Runnable {
    override fun run() {
        if (CrashShield.isShielded(OnDeviceGate::class.java)) {
            return
        }
        try {
            RemoteServiceWrapper.sendCustomEvents(applicationId, listOf(event))
        } catch (e: Throwable) {
            CrashShield.recordCrash(OnDeviceGate::class.java, e)
        }
    }
}

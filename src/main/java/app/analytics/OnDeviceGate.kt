package app.analytics

import app.crash.CrashShield
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility

object OnDeviceGate {

    /**
     * Standard events eligible for on-device processing.
     */
    @JvmField
    val allowedEvents: Set<String> = setOf(
            AppEventsConstants.EVENT_NAME_PURCHASED,
            "StartTrial",
            AppEventsConstants.EVENT_NAME_SUBSCRIBE,
    )

    /**
     * Whether the current device meets all the conditions for use On-Device processing:
     * - Event and data usage isn't limited
     * - Data processing isn't restricted
     * - The gateway service is available
     *
     * @return a boolean indicating whether on-device processing is enabled
     */
    @JvmStatic
    fun isApplicable(): Boolean {
        // While shielded, this reports on-device processing as not applicable.
        if (CrashShield.isShielded(OnDeviceGate::class.java)) {
            return false
        }
        // The checks short-circuit in order. Any Throwable from them is recorded and turns the
        // result into false.
        return try {
            !FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext())
                    && !Utility.isDataProcessingRestricted
                    && RemoteServiceWrapper.isServiceAvailable()
        } catch (e: Throwable) {
            CrashShield.recordCrash(OnDeviceGate::class.java, e)
            false
        }
    }
}

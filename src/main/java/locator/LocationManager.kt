/*
 * Answers location requests from cached fixes only and never asks for a new update. getLocation
 * launches in the scope set by init and reports through a LocationListener.
 */
package locator

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import errors.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Finds the device's last known position. Needs a location permission already granted; it never
 * asks for one.
 */
object LocationManager {
    private var scope: CoroutineScope? = null

    /** The scope the lookups run in, usually the asking view model. */
    fun init(config: CoroutineScope) {
        scope = config
    }

    /** Reports the newest last-known fix of any provider, or a failure when there is none. */
    fun getLocation(activity: Activity, l: LocationListener) {
        // Without init, the failure is reported at once on the calling thread.
        val runScope = scope ?: return l.onFailed(ApiError("LocationManager not initialised"))
        // Runs on the main thread. If the scope is already cancelled, the block never runs and
        // neither callback fires.
        runScope.launch(Dispatchers.Main) {
            val location = lastKnownLocation(activity)
            if (location != null) l.onSuccess(location) else l.onFailed(ApiError("no location available"))
        }
    }

    private fun lastKnownLocation(context: Context): Location? {
        // Either permission is enough; with neither, the lookup returns null before the service is
        // touched.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        return try {
            // Only enabled providers are asked. The fix with the greatest time wins, and no fixes
            // at all gives null.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }
}

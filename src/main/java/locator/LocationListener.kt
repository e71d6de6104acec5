/*
 * Receives at most one of the two calls per lookup.
 */
package locator

import android.location.Location
import errors.ApiError

/** Result of one LocationManager.getLocation call. */
interface LocationListener {
    fun onSuccess(location: Location)

    fun onFailed(error: ApiError)
}

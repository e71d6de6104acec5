/*
 * Wraps Firebase Analytics. The instance is fetched lazily on first use, and logEvent records the
 * Bundle under the given name.
 */
package analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/** Firebase 事件发送封装 */
internal object FirebaseTracker {
    private val firebase: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    fun logEvent(event: Bundle, eventId: String) {
        firebase.logEvent(eventId, event)
    }
}

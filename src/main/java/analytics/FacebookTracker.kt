/*
 * Sends a named event with Bundle parameters to Facebook, through one logger created lazily from
 * the application context.
 */
package analytics

import android.os.Bundle
import com.evdetro.framework.core.utils.AppContext
import com.facebook.appevents.AppEventsLogger

/** Facebook 事件发送封装 */
internal object FacebookTracker {
    private val logger: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(AppContext.getAppContext())
    }

    fun logEvent(event: Bundle, eventId: String) {
        logger.logEvent(eventId, event)
    }
}

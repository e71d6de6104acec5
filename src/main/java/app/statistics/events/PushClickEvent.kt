/*
 * Samples push clicks: a random value from 0 to 999 must not exceed reportEventPushSample, so 499
 * sends about half.
 */
package app.statistics.events

import app.remoteconfig.RemoteSettings
import com.teltavik.global.statistics.CommonEventValue.Feedback

class PushClickEvent(
    override val action: Feedback,
) : FeedbackPushEvent(action) {
    override fun sendEvent() {
        val sampleRate =
            RemoteSettings.reportEventPushSample
        if ((0..999).random() > sampleRate) return
        super.sendEvent()
    }
}

/*
 * Samples API reports against reportEventApiSample. A setting of zero or less becomes -1, which no
 * value from 0 to 999 can meet, so nothing is sent.
 */
package app.statistics.events

import analytics.ActionValue
import app.remoteconfig.RemoteSettings
import com.teltavik.book.base.stats.ApiReportStatEvent

class StatEvent(
    override val action: ActionValue,
) : ApiReportStatEvent(action) {
    override fun sendEvent() {
        val sampleRate =
            if (RemoteSettings.reportEventApiSample > 0) RemoteSettings.reportEventApiSample
            else -1
        if ((0..999).random() > sampleRate) return
        super.sendEvent()
    }
}

/*
 * Sends an HTTP report only when a random value from 0 to 999 is at most
 * RemoteSettings.reportEventHttpSample; 99 lets about 10% through.
 */
package app.statistics.events

import app.remoteconfig.RemoteSettings
import com.teltavik.global.stat.HttpReportStatEvent

class HttpReportEvent(
    override val action: HttpReportStatEvent.Action,
) : HttpReportStatEvent(action) {
    override fun sendEvent() {
        val sampleRate = RemoteSettings.reportEventHttpSample
        if ((0..999).random() > sampleRate) return
        super.sendEvent()
    }
}

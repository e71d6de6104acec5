/*
 * Packs UTM campaign parameters, the referrer domain and two timestamps into one CampaignEvent and
 * sends it.
 */
package campaign

import app.statistics.event.CampaignEvent

class TrackingReporter {
    fun trackCampaign(
        reportTime: Long,
        domain: String?,
        utmSource: String,
        utmContent: String,
        utmMedium: String,
        openTime: Long,
        utmCampaign: String,
    ) {
        // Each call sends one new event.
        CampaignEvent().apply {
            utmReferer.setValue(domain)
            this.utmCampaign.setValue(utmCampaign)
            this.utmContent.setValue(utmContent)
            this.utmMedium.setValue(utmMedium)
            this.utmSource.setValue(utmSource)
            // The reportTime argument is stored as the referrer click time.
            referrerClickTimestamp.setValue(reportTime)
            // The openTime argument is stored as the install time.
            installTimestamp.setValue(openTime)
        }.also { it.sendEvent() }
    }
}

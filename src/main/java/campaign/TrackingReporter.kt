package campaign

import app.analytics.CampaignEvent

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
        // A fresh event is built and sent on every call; the domain may be null and is passed
        // through unchanged.
        CampaignEvent().apply {
            domainParam.set(domain)
            campaignParam.set(utmCampaign)
            contentParam.set(utmContent)
            mediumParam.set(utmMedium)
            sourceParam.set(utmSource)
            reportTimeParam.set(reportTime)
            openTimeParam.set(openTime)
        }.also { it.send() }
    }
}

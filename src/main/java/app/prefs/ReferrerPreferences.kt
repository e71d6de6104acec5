/*
 * Keeps five referrer strings as persisted properties through the MMKV string delegate, each
 * reading as an empty string until it is written.
 */
package app.prefs

import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.stringProperty

class ReferrerPreferences : MmkvOwner {
    var gpReferrerContent: String by stringProperty("")
    var gpReferrerSource: String by stringProperty("")
    var gpReferrerCampaign: String by stringProperty("")
    var gpReferrerMedium: String by stringProperty("")
    var gpReferrerUrl: String by stringProperty("")

    /**
     * Same id string that UserProfileProvider and AccountPrefs return.
     */
    override val id: String
        get() = "evdetro.app"
}

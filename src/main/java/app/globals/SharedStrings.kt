/*
 * Process-wide mutable referrer source, campaign and medium strings, each starting empty.
 */
package app.globals

/**
 * 收纳需要共享的Strings
 */
object SharedStrings {

    var gPReferrerSource = ""

    var gPReferrerCampaign = ""

    var gPReferrerMedium = ""
}

/*
 * Names the four analytics destinations a report can target, with no string codes.
 */
package com.teltavik.global.statistics

enum class ReportType {
    FIREBASE, FACEBOOK, SA, MIXPANEL
}

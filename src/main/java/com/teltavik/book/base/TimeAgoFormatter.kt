/*
 * Turns a millisecond epoch timestamp into a short relative label measured against the current
 * clock.
 */
package com.teltavik.book.base

import java.util.Date
import java.util.concurrent.TimeUnit

object TimeAgoFormatter {
    @JvmStatic
    fun fromTimestamp(timestamp: Long?): String {
        // A null timestamp throws NullPointerException here.
        val date = Date(timestamp!!)
        return formatTimeAgo(date)
    }

    private fun formatTimeAgo(date: Date): String {
        val now = Date()
        val diff = now.time - date.time

        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)

        // The checks run in order, so future times give "Now"; 10 days gives "1 week ago", 45 days
        // "1 month ago" and 400 days "1 year ago".
        return when {
            seconds < 60 -> "Now"
            minutes < 60 -> "${minutes}m"
            hours < 24 -> "${hours}h"
            days < 7 -> "${days}d"
            days > 360 -> "${days / 360} year ago"
            days > 30 -> "${days / 30} month ago"
            else -> "${days / 7} week ago"
        }
    }
}

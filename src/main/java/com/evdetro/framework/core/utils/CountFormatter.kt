/*
 * Turns an Int count into a short label such as 1.5K or 2.3M, and a Unix time in seconds into an
 * English relative phrase such as 3 days ago. CountFormatter exposes both as plain functions.
 */
package com.evdetro.framework.core.utils

import java.text.DecimalFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

fun Int.formatCount(): String {
    val df = DecimalFormat("#.0")
    return when {
        this < 1000 -> "$this"
        // From 1000 through 999999 the count is divided by 1000 and shown with one decimal, so
        // 1500 gives 1.5K.
        this in 1000..999999 -> {
            val hits1 = df.format(this / 1000.0) + "K"
            hits1
        }
        this in 1_000_000..999_999_999 -> {
            df.format(this / 1_000_000.0) + "M"
        }
        else -> "999.9M+"
    }
}

/**
 * Months and years come from calendar fields, while days, hours and minutes come from whole
 * elapsed milliseconds; the largest nonzero unit is reported.
 */
fun Long.formatTimeAgo(): String {
    val currentTime = System.currentTimeMillis()

    val currentCalendar = Calendar.getInstance()

    val givenCalendar = Calendar.getInstance().apply {
        // The receiver is in seconds, hence the scaling to milliseconds.
        timeInMillis = this@formatTimeAgo * 1000
    }

    var diffYears = currentCalendar[Calendar.YEAR] - givenCalendar[Calendar.YEAR]
    var diffMonths = (currentCalendar[Calendar.YEAR] - givenCalendar[Calendar.YEAR]) * 12 + (currentCalendar[Calendar.MONTH] - givenCalendar[Calendar.MONTH])
    val diff = currentTime - this@formatTimeAgo * 1000

    var diffDays = diff / (1000 * 60 * 60 * 24)
    var diffHours = diff / (1000 * 60 * 60)
    var diffMinutes = diff / (1000 * 60)

    TimeUnit.MILLISECONDS.toDays(this@formatTimeAgo * 1000)
    TimeUnit.MILLISECONDS.toHours(this@formatTimeAgo)
    TimeUnit.MILLISECONDS.toMinutes(this@formatTimeAgo)
    LogUtils.logVerbose("StringUtils")

    // Given day 20 of December and now day 5 of January, months drop from 1 to 0 here, years then
    // from 1 to 0 below, and days are reported.
    if (currentCalendar[Calendar.DAY_OF_MONTH] < givenCalendar[Calendar.DAY_OF_MONTH]) {
        diffMonths --
    }

    if (diffYears > 0 && diffMonths < diffYears * 12) {
        diffYears --
    }

    return when {
        diffYears > 0 -> if (diffYears == 1) "$diffYears year ago" else "$diffYears years ago"
        diffMonths > 0 -> if (diffMonths == 1) "$diffMonths month ago" else "$diffMonths months ago"
        diffDays > 0 -> if (diffDays == 1L) "$diffDays day ago" else "$diffDays days ago"
        diffHours > 0 -> if (diffHours == 1L) "$diffHours hour ago" else "$diffHours hours ago"
        diffMinutes > 0 -> if (diffMinutes == 1L) "$diffMinutes minute ago" else "$diffMinutes minutes ago"
        else -> "just now"
    }
}

object CountFormatter {

    fun format(count: Int): String = count.formatCount()

    fun formatTimeAgo(epochSeconds: Long): String = epochSeconds.formatTimeAgo()
}

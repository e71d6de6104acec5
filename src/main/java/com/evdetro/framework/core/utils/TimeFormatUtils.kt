package com.evdetro.framework.core.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun String.parseDateTime(): Long {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // Uses the default time zone; unparseable text throws ParseException instead of returning 0.
    val date = dateFormat.parse(this)
    return date?.time?:0L
}

@SuppressLint("SimpleDateFormat")
fun Long.formatDate(): String {
    val date = Date(this)
    // Formats in the device's default time zone.
    val formatter = SimpleDateFormat("yyyy-MM-dd")
    return formatter.format(date)
}

object TimeFormatUtils {

    /** The day of the given epoch millis, as yyyy-MM-dd. */
    fun format(timeMillis: Long): String = timeMillis.formatDate()

    fun formatDate(timeMillis: Long): String = timeMillis.formatDate()

    /** Day key for the per-day ad counters, as yyyy-MM-dd. */
    fun getConversionTime(timeMillis: Long): String = timeMillis.formatDate()

    /** Parses yyyy-MM-dd HH:mm:ss in the default time zone. */
    fun parse(timeStr: String): Long = timeStr.parseDateTime()
}

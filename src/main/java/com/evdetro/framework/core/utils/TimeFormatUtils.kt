package com.evdetro.framework.core.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun parseDateTime(timeStr: String): Long {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // Uses the default time zone; unparseable text throws ParseException instead of returning 0.
    val date = dateFormat.parse(timeStr)
    return date?.time?:0L
}

@SuppressLint("SimpleDateFormat")
fun Long.formatDate(): String {
    val date = Date(this)
    // Formats in the device's default time zone.
    val formatter = SimpleDateFormat("yyyy-MM-dd")
    return formatter.format(date)
}

/*
 * Download trigger types, each mapped to the string it reports.
 */
package com.teltavik.book.story.stat

enum class OfflineDownloadType(val type: String) {
    DEFAULT("default"),
    SETTINGS("setting")
}

/*
 * Download states, each carrying a fixed integer code, 0 through 9.
 */
package com.teltavik.book.base

enum class DownloadStatus(val status: Int) {
    Ready(0),
    Start(1),
    Connected(2),
    Progress(3),
    End(4),
    Error(5),
    Busy(6),
    Cancel(7),
    Other(8),
    Retry(9)
}

/*
 * Report targets, each mapped to its type string; FIREBASE is the only one.
 */
package com.teltavik.book.webview.jsnativemethod

enum class ReportType(val type: String) {
    FIREBASE("firebase_report")
}

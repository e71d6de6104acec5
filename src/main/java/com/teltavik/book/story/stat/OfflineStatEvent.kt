/*
 * Holds the offline ActionValue entries: the wifi switch and the download button.
 */
package com.teltavik.book.story.stat

import analytics.ActionValue

class OfflineStatEvent {
    enum class Action(override val value: String, val desc: String) : ActionValue {
        SWITCH("switch", "wifi开关"),
        DOWNLOAD("download", "download按钮")
    }
}

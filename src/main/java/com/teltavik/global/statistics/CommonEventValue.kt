/*
 * Groups the string codes used as analytics event values into enums by category. Each constant
 * overrides value from ActionValue with the code that gets reported, and also carries a Chinese
 * desc label. Codes are reused across enums, so a value alone does not identify its enum.
 */
package com.teltavik.global.statistics

import analytics.ActionValue

class CommonEventValue {
    enum class Action(override val value: String, val desc: String) : ActionValue {
        SHOW("show", "展示"),
        CLOSE("close", "关闭"),
        AUTH("auth", "三方授权"),
        EMPTY("", ""),
        CLICK("click", "点击"),
        ERROR("error", "错误"),
        PAIED("paied", "支付")
    }

    /**
     * Switch encodes states as "0" and "1", so its CLOSE is a different code from Action.CLOSE,
     * which is "close".
     */
    enum class Switch(override val value: String, val desc: String) : ActionValue {
        CLOSE("0", "关"),
        OPEN("1", "开")
    }

    enum class Feedback(override val value: String, val desc: String) : ActionValue {
        VIEW_DETAIL("view_detail", "查看详情"),
        VIEW_READING("view_reading", "阅读"),
        LIKE("like", "点赞"),
        UNLIKE("unlike", "取消点赞"),
        SHARE("share", "分享"),
        FAV("fav", "收藏"),
        REPORT("report", "举报"),
        COMMENT("comment", "评论"),
        RATING("rating", "评分"),
        VIEW_PORTION("view_portion", "部分查看"),
        PUSH_REJECT("push_reject", "push拒绝"),
        PUSH_ERROR("push_error", "push错误"),
        PUSH_RECEIVE("push_receive", "push已接收"),
        PUSH_DISPLAY("push_display", "push已展示"),
        PUSH_CLICK("push_click", "push点击"),
        DEEPLINK_CLICK("deeplink_click", "deeplink点击"),
        VIEW_SYNOPSIS("view_synopsis", "查看简介详情")
    }

    /**
     * Result codes run from "0" to "3". EMPTY here is "2" (a success with no content), unlike
     * Action.EMPTY.
     */
    enum class Result(override val value: String, val desc: String) : ActionValue {
        FAILED("0", "失败"),
        SUCCESS("1", "成功"),
        EMPTY("2", "成功-空"),
        CANCEL("3", "取消")
    }

    /**
     * RoomFollow has no "0" code: follow is "1" and unfollow is "2".
     */
    enum class RoomFollow(override val value: String, val desc: String) : ActionValue {
        FOLLOW("1", "关注"),
        UNFOLLOW("2", "取关")
    }

    // Source of an event: unknown, the Me page entrance, or a push notification
    enum class FROM(override val value: String, val desc: String) : ActionValue {
        UNKNOWN("unknown", "未知"),
        ME_ENTRANCE("me_entrance", "Me页面_入口"),
        PUSH("push", "push=PUSH跳转")
    }

    /**
     * DialogButton reuses "1" and "2", the same codes as RoomFollow, so the receiver must know
     * which enum sent the value.
     */
    enum class DialogButton(override val value: String, val desc: String) : ActionValue {
        OK("1", "确定"),
        CANCEL("2", "取消")
    }
}

/*
 * Defines the feedback_recommend analytics event, whose action comes from
 * CommonEventValue.Feedback, with one setter per reported key. Two groups of alias getters let
 * different screens use their own names for the same setters. The nested From and Type enums
 * supply the values for the from and type keys.
 */
package com.teltavik.global.stat

import analytics.ActionValue
import analytics.AnalyticsEvent
import com.teltavik.global.statistics.CommonEventValue

@Suppress("unused")
class RecommendFeedbackStatEvent(override val action: CommonEventValue.Feedback): AnalyticsEvent("feedback_recommend") {
    val itemIdKey = SuperPropertySetter("item_id")
    val recIdKey = SuperPropertySetter("rec_id")
    val durationKey = SuperPropertySetter("duration")
    val portionKey = SuperPropertySetter("portion")
    val typeKey = SuperPropertySetter("type")
    val fromKey = SuperPropertySetter("from")
    val genderKey = SuperPropertySetter("gender")
    val scoreKey = SuperPropertySetter("score")
    // Names the recommend page sets them under.
    val bookId get() = itemIdKey
    val recId get() = recIdKey
    val targetType get() = typeKey

    /**
     * Origin values for the from key.
     */
    enum class From(override val value: String, val desc: String): ActionValue {
        DEFAULT("default", "默认"),
        HOME_LIST("home_list", "首页列表"),
        COMMENT_LIST("comment_list", "评论列表"),
        FAV("fav", "收藏"),
        SEARCH("search", "搜索"),
        TOP_STORIES("top_stories", "top stories"),
        RELATED("related", "相关作品"),
        TRENDING("trending", "Trending"),
        MESSAGE("message", "消息"),
    }

    enum class Type(override val value: String, val desc: String): ActionValue {
        BOOK("book", "作品"),
    }

    // Names the book detail screen sets them under.
    val itemId get() = itemIdKey
    val portion get() = portionKey
    val score get() = scoreKey
    val from get() = fromKey
    val gender get() = genderKey
    val type get() = typeKey
}

package com.teltavik.book.base.data

import com.google.gson.annotations.SerializedName

/**
 * 未读消息数，由 MessageApi.hasUnRead 返回
 */
data class UnReadMessageResult(@SerializedName("total") val total: Int = 0)

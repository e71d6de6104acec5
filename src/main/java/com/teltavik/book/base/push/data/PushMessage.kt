/*
 * Holds one push notification, read from JSON through Gson under the keys named in SerializedName
 * and passed between Android components as a Parcelable. Unset optional fields fall back to the
 * constructor defaults, so a message with only push_id is still complete. equals, hashCode and
 * toString each cover all nineteen fields. A Parcel keeps no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and with the same types,
 * and adding or moving a field means changing both in step.
 */
package com.teltavik.book.base.push.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Push消息(通知消息)
 *
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class PushMessage(
    @SerializedName(value = "push_id") val pushId: Long, // int64
    @SerializedName(value = "push_from") val pushFrom: String = "", // string
    @SerializedName(value = "message_type") val messageType: Long = PushMessageType.DEFAULT.type, // int64
    @SerializedName(value = "rec_id") val pushRecId: String? = null,
    @SerializedName(value = "rec_type") val pushRecType: String? = null,
    @SerializedName(value = "title") val pushTitle: String? = null, // 通知标题
    @SerializedName(value = "content") val pushContent: String? = null, // 通知内容
    @SerializedName(value = "image_url") val pushImageURL: String? = null, // 通知图片地址
    @SerializedName(value = "goto") val deeplink: String? = null, // deeplink
    @SerializedName(value = "category") val category: String? = null, // 通知的channel分类ID
    @SerializedName(value = "is_group") val isGroup: Boolean = true, // 是否要聚合，默认true
    @SerializedName(value = "is_sound") val isSound: Boolean = true, // 是否需要声音
    @SerializedName(value = "is_vibrate") val isVibrate: Boolean = false, // 是否需要振动
    @SerializedName(value = "is_silent") val isSilent: Boolean = false, // 是否是静默推送
    @SerializedName(value = "is_foreground") val isForeground: Boolean = false, // 是否需要推送给前台
    @SerializedName(value = "message_channel") val messageChannel: String = "System", // 历史消息分类
    @SerializedName(value = "resource_id") val resourceID: String = "", // 资源ID
    @SerializedName(value = "resource_type") val resourceType: Int = 0, // 资源类型
    @SerializedName(value = "push_time") val pushTime: Long = 0 // 推送时间
) : Parcelable {

    // Returning 0 marks that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Compares every field in declaration order and returns false at the first difference.
    // Nullable strings use Kotlin's null-aware ==, so two nulls count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PushMessage) {
            return false
        }

        if (this.pushId != other.pushId) {
            return false
        }

        if (this.pushFrom != other.pushFrom) {
            return false
        }

        if (this.messageType != other.messageType) {
            return false
        }

        if (this.pushRecId != other.pushRecId) {
            return false
        }

        if (this.pushRecType != other.pushRecType) {
            return false
        }

        if (this.pushTitle != other.pushTitle) {
            return false
        }

        if (this.pushContent != other.pushContent) {
            return false
        }

        if (this.pushImageURL != other.pushImageURL) {
            return false
        }

        if (this.deeplink != other.deeplink) {
            return false
        }

        if (this.category != other.category) {
            return false
        }

        if (this.isGroup != other.isGroup) {
            return false
        }

        if (this.isSound != other.isSound) {
            return false
        }

        if (this.isVibrate != other.isVibrate) {
            return false
        }

        if (this.isSilent != other.isSilent) {
            return false
        }

        if (this.isForeground != other.isForeground) {
            return false
        }

        if (this.messageChannel != other.messageChannel) {
            return false
        }

        if (this.resourceID != other.resourceID) {
            return false
        }

        if (this.resourceType != other.resourceType) {
            return false
        }

        return this.pushTime == other.pushTime
    }

    // Folds each field into a running Int, multiplying by 31 before adding the next, so equal
    // messages always give equal hashes. Overflow simply wraps around, which does no harm to a
    // hash. Nullable strings go through Kotlin's null-safe hashCode, which yields 0 for null.
    override fun hashCode(): Int {
        var result = pushId.hashCode()
        result = result * 31 + pushFrom.hashCode()
        result = result * 31 + messageType.hashCode()
        result = result * 31 + pushRecId.hashCode()
        result = result * 31 + pushRecType.hashCode()
        result = result * 31 + pushTitle.hashCode()
        result = result * 31 + pushContent.hashCode()
        result = result * 31 + pushImageURL.hashCode()
        result = result * 31 + deeplink.hashCode()
        result = result * 31 + category.hashCode()
        // Booleans add 1231 for true and 1237 for false, the same values
        // java.lang.Boolean.hashCode uses.
        result = result * 31 + if (isGroup) 1231 else 1237
        result = result * 31 + if (isSound) 1231 else 1237
        result = result * 31 + if (isVibrate) 1231 else 1237
        result = result * 31 + if (isSilent) 1231 else 1237
        result = result * 31 + if (isForeground) 1231 else 1237
        result = result * 31 + messageChannel.hashCode()
        result = result * 31 + resourceID.hashCode()
        result = result * 31 + resourceType.hashCode()
        result = result * 31 + pushTime.hashCode()
        return result
    }

    // Quotes only the non-null strings pushFrom, messageChannel and resourceID. The nullable ones
    // print bare, so a missing title shows as the text null.
    override fun toString(): String {
        return "PushMessage(pushId=$pushId, pushFrom='$pushFrom', messageType=$messageType, " +
            "pushRecId=$pushRecId, pushRecType=$pushRecType, pushTitle=$pushTitle, " +
            "pushContent=$pushContent, pushImageURL=$pushImageURL, deeplink=$deeplink, category=$category, " +
            "isGroup=$isGroup, isSound=$isSound, isVibrate=$isVibrate, isSilent=$isSilent, " +
            "isForeground=$isForeground, messageChannel='$messageChannel', " +
            "resourceID='$resourceID', resourceType=$resourceType, pushTime=$pushTime)"
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessage> = object : Parcelable.Creator<PushMessage> {

            // Reads fields in exactly the order writeToParcel writes them, because a mismatch
            // would shift every later value. pushFrom, messageChannel and resourceID are asserted
            // non-null with !!, so a null string in those slots throws NullPointerException. Any
            // nonzero int reads back as true.
            override fun createFromParcel(parcel: Parcel): PushMessage = with(parcel) {
                PushMessage(
                    pushId = readLong(),
                    pushFrom = readString()!!, // string
                    messageType = readLong(),
                    pushRecId = readString(),
                    pushRecType = readString(),
                    pushTitle = readString(),
                    pushContent = readString(),
                    pushImageURL = readString(),
                    deeplink = readString(),
                    category = readString(),
                    isGroup = readInt() != 0,
                    isSound = readInt() != 0,
                    isVibrate = readInt() != 0,
                    isSilent = readInt() != 0,
                    isForeground = readInt() != 0,
                    messageChannel = readString()!!,
                    resourceID = readString()!!,
                    resourceType = readInt(),
                    pushTime = readLong()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<PushMessage?> = arrayOfNulls(size)
        }
    }

    // Writes the fields in declaration order, which createFromParcel mirrors. with returns the
    // value of its block, and the trailing Unit makes that the method's result.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(pushId)
        writeString(pushFrom)
        writeLong(messageType)
        writeString(pushRecId)
        writeString(pushRecType)
        writeString(pushTitle)
        writeString(pushContent)
        writeString(pushImageURL)
        writeString(deeplink)
        writeString(category)
        // Booleans become 1 or 0, matching the readInt() != 0 checks on the reading side.
        writeInt(if (isGroup) 1 else 0)
        writeInt(if (isSound) 1 else 0)
        writeInt(if (isVibrate) 1 else 0)
        writeInt(if (isSilent) 1 else 0)
        writeInt(if (isForeground) 1 else 0)
        writeString(messageChannel)
        writeString(resourceID)
        writeInt(resourceType)
        writeLong(pushTime)
        Unit
    }
}

/*
 * Carries the parameters of a push-message sync request: a count, a country, a language, a version
 * and a timestamp. Gson maps these to JSON under the keys given in SerializedName, and the class
 * can also travel between components as a Parcelable. All five fields are required, and none is
 * nullable. equals, hashCode and toString cover every field. writeToParcel and createFromParcel
 * must keep the same order and types.
 */
package com.teltavik.book.base.push.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SyncMessagePushRequest(
    @SerializedName(value = "count") val count: Int, // 数量
    @SerializedName(value = "country") val country: String, // 国家
    @SerializedName(value = "lang") val lang: String, // 语言
    @SerializedName(value = "version") val version: Long, // 当前版本
    @SerializedName(value = "timestamp") val timestamp: Long // 时间戳
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns false at the first differing field and true only when all five match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SyncMessagePushRequest) {
            return false
        }

        if (this.count != other.count) {
            return false
        }

        if (this.country != other.country) {
            return false
        }

        if (this.lang != other.lang) {
            return false
        }

        if (this.version != other.version) {
            return false
        }

        return this.timestamp == other.timestamp
    }

    /**
     * Uses the same multiply-by-31 fold as PushMessage. Every field is non-null, so plain hashCode
     * calls are enough.
     */
    override fun hashCode(): Int {
        var result = count.hashCode()
        result = result * 31 + country.hashCode()
        result = result * 31 + lang.hashCode()
        result = result * 31 + version.hashCode()
        result = result * 31 + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "SyncMessagePushRequest(count=$count, country=$country, lang=$lang, " +
            "version=$version, timestamp=$timestamp)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SyncMessagePushRequest> = object : Parcelable.Creator<SyncMessagePushRequest> {

            // Reads in the order writeToParcel writes. country and lang are asserted non-null with
            // !!, so a null string in the parcel throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): SyncMessagePushRequest = with(parcel) {
                SyncMessagePushRequest(
                    count = readInt(),
                    country = readString()!!,
                    lang = readString()!!,
                    version = readLong(),
                    timestamp = readLong()
                )
            }

            override fun newArray(size: Int): Array<SyncMessagePushRequest?> = arrayOfNulls(size)
        }
    }

    /**
     * Writes count, country, lang, version and timestamp, in the order createFromParcel reads them
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(count)
        writeString(country)
        writeString(lang)
        writeLong(version)
        writeLong(timestamp)
        Unit
    }
}

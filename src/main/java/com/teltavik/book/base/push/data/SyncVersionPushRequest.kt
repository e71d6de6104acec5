/*
 * Holds the country, language, version and timestamp of a version-sync push request, which Gson
 * reads and writes under the JSON keys named by each field's annotation and Android passes between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order: two strings, then two longs.
 */
package com.teltavik.book.base.push.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SyncVersionPushRequest(
    /** 国家/地区代码 */
    @SerializedName("country")
    val country: String,
    /** 语言代码 */
    @SerializedName("lang")
    val lang: String,
    /** 版本号 */
    @SerializedName("version")
    val version: Long,
    /** 时间戳 */
    @SerializedName("timestamp")
    val timestamp: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(country)
        dest.writeString(lang)
        dest.writeLong(version)
        dest.writeLong(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<SyncVersionPushRequest> {
        /**
         * Reads the values back in the order writeToParcel wrote them. A null string in the parcel
         * makes the !! throw instead of building an object with a null field.
         */
        override fun createFromParcel(parcel: Parcel): SyncVersionPushRequest {
            return SyncVersionPushRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SyncVersionPushRequest?> {
            return arrayOfNulls(size)
        }
    }
}

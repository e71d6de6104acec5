/*
 * Carries id, thumbnail and origin strings, an int type that defaults to 0, and an isLocal flag
 * that defaults to false. Every field except isLocal has a Gson name. The class is Parcelable so
 * it can pass between Android components.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class Resource(
        @SerializedName("id") val id: String,
        @SerializedName("thumbnail") val thumbnail: String,
        @SerializedName("origin") val origin: String,
        @SerializedName("type") val type: Int = 0,

        val isLocal: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Resource> {
        /**
         * Reads by position, in the order writeToParcel writes: three strings, then type, then
         * isLocal as an int where any nonzero value means true.
         */
        override fun createFromParcel(parcel: Parcel): Resource {
            return Resource(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Resource?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(thumbnail)
        dest.writeString(origin)
        dest.writeInt(type)
        dest.writeInt(if (isLocal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}

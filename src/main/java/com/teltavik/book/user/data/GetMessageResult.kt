/*
 * Holds one page of messages decoded from the JSON keys max, offset and lists, and lets it cross a
 * Parcel. writeToParcel writes max, offset, the list size and then each item, and CREATOR reads
 * the same values back in that exact order. A change to one side must be matched on the other.
 */
package com.teltavik.book.user.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.user.export.data.MessageInfo
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class GetMessageResult(
    @SerializedName("max") val max: Long,
    @SerializedName("offset") val offset: Long,
    @SerializedName("lists") val lists: List<MessageInfo>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(max)
        dest.writeLong(offset)
        // The count goes first so createFromParcel knows how many items to read. An empty list
        // writes 0 and reads back as an empty list.
        dest.writeInt(lists.size)
        for (item in lists) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMessageResult> = object : Parcelable.Creator<GetMessageResult> {
            override fun createFromParcel(parcel: Parcel): GetMessageResult {
                val max = parcel.readLong()
                val _offset = parcel.readLong()
                // elements are taken as read, without a null check
                @Suppress("UNCHECKED_CAST")
                val _lists = (0 until parcel.readInt()).map { parcel.readParcelable<MessageInfo>(GetMessageResult::class.java.classLoader) } as List<MessageInfo>
                return GetMessageResult(max, _offset, _lists)
            }

            override fun newArray(size: Int): Array<GetMessageResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one book notification entry that Gson maps from the JSON keys given in @SerializedName and
 * that Android can pass between components as a Parcelable. writeToParcel and
 * BookNotifyItemCreator must use the same field order and types, because a Parcel is read back by
 * position and not by name. Booleans travel as ints.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookNotifyItem(
    @SerializedName("book_id")
    val bookId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("thumbnail")
    val img: String? = "",
    @SerializedName("goto")
    val goto: String = "",
    @SerializedName("extra")
    val extra: String = "",
    @SerializedName("type")
    val type: Int,
    @SerializedName("isSound")
    val isSound: Boolean = false,
    @SerializedName("state")
    val state: Int = 0,
    @SerializedName("created_time")
    val createdTime: Long = 0,
    @SerializedName("isVibrate")
    val isVibrate: Boolean = false,
    @SerializedName("isSilent")
    val isSilent: Boolean = false,
    @SerializedName("msgId")
    val msgId: Long = 0,
    @SerializedName("msgRecId")
    val msgRecId: String? = "",
    @SerializedName("msgType")
    val msgType: Long = 0,
    @SerializedName("msgTime")
    val msgTime: Long = 0,
    @SerializedName("msgLabel")
    val msgLabel: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all sixteen constructor values in declaration order. img and msgRecId may be null,
     * and writeString accepts that.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookId)
        dest.writeString(title)
        dest.writeString(img)
        dest.writeString(goto)
        dest.writeString(extra)
        dest.writeInt(type)
        // Each flag is written as 1 or 0 and read back with != 0, so any nonzero int becomes true.
        dest.writeInt(if (isSound) 1 else 0)
        dest.writeInt(state)
        dest.writeLong(createdTime)
        dest.writeInt(if (isVibrate) 1 else 0)
        dest.writeInt(if (isSilent) 1 else 0)
        dest.writeLong(msgId)
        dest.writeString(msgRecId)
        dest.writeLong(msgType)
        dest.writeLong(msgTime)
        dest.writeString(msgLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookNotifyItem> = BookNotifyItemCreator()
    }

    class BookNotifyItemCreator : Parcelable.Creator<BookNotifyItem> {
        override fun createFromParcel(parcel: Parcel): BookNotifyItem {
            // Reads each value in exactly the order writeToParcel wrote it. For example, the
            // seventh value is read as an int and becomes isSound. If a field is added or moved,
            // both methods must change at the same position. The !! on bookId, title, goto, extra
            // and msgLabel throws if those strings come back null. img and msgRecId stay nullable.
            return BookNotifyItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<BookNotifyItem?> {
            return arrayOfNulls<BookNotifyItem>(size)
        }
    }
}

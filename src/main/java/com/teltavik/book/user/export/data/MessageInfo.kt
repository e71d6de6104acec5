/*
 * Holds one message record that Gson fills from JSON, with each property bound to a snake_case key
 * by its SerializedName annotation, and that moves between Android components as a Parcelable.
 * writeToParcel lays the fields out in a fixed sequence, and ParcelCreator reads them back in that
 * same sequence, so the two must be changed together.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class MessageInfo(
    @SerializedName("message_id")
    val messageId: Long = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("image")
    val imageUrl: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("book_id")
    val bookId: String? = null,
    @SerializedName("comment_id")
    val commentId: Long? = null,
    @SerializedName("book_name")
    val bookName: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("author")
    val author: String = "",
    @SerializedName("rating_count")
    val ratingCount: Float = 0f,
    @SerializedName("updated_time")
    val updatedTime: Long = 0,
    @SerializedName("latest_chapter")
    val latestUpdateChapter: Int? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("uid")
    val fromUid: Long = 0,
    @SerializedName("to_uid")
    val toUid: Long = 0,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("created_time")
    val time: Long = 0,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("is_like")
    val isLike: Boolean? = null,
) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are always 0.
     */
    override fun describeContents(): Int = 0

    // Nullable boxed values are written after a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the parcel format: each write needs a matching read at the same position
        // in createFromParcel, or every later field is read from the wrong offset.
        dest.writeLong(messageId)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(imageUrl)
        dest.writeString(comment)
        dest.writeString(bookId)
        // For example, commentId 42 writes 1 and then 42, while null writes only a 0 and no long.
        if (commentId != null) {
            dest.writeInt(1)
            dest.writeLong(commentId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(bookName)
        dest.writeString(category)
        // title, content and author are written as non-null strings, and the reader asserts them
        // with !!.
        dest.writeString(author)
        dest.writeFloat(ratingCount)
        dest.writeLong(updatedTime)

        if (latestUpdateChapter != null) {
            dest.writeInt(1)
            dest.writeInt(latestUpdateChapter)
        } else {
            dest.writeInt(0)
        }

        if(type != null) {
            dest.writeInt(1)
            dest.writeInt(type)
        } else {
            dest.writeInt(0)
        }
        dest.writeLong(fromUid)
        dest.writeLong(toUid)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeLong(time)
        dest.writeString(action)
        dest.writeInt(status)

        // When set, isLike takes two ints: flag 1, then 1 for true or 0 for false; null takes a
        // single int 0.
        if (isLike != null) {
            dest.writeInt(1)
            dest.writeInt(if (isLike) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MessageInfo> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<MessageInfo> {
            // Kotlin evaluates named arguments in the order they are written here, not in
            // declaration order, so this list's order is what must match writeToParcel.
            override fun createFromParcel(parcel: Parcel): MessageInfo = MessageInfo(
                messageId = parcel.readLong(),
                title = parcel.readString()!!,
                content = parcel.readString()!!,
                imageUrl = parcel.readString(),
                comment = parcel.readString(),
                bookId = parcel.readString(),
                commentId = if (parcel.readInt() == 0) null else parcel.readLong(),
                bookName = parcel.readString(),
                category = parcel.readString(),
                author = parcel.readString()!!,
                ratingCount = parcel.readFloat(),
                updatedTime = parcel.readLong(),
                latestUpdateChapter = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
                fromUid = parcel.readLong(),
                toUid = parcel.readLong(),
                nickname = parcel.readString(),
                avatar = parcel.readString(),
                time = parcel.readLong(),
                action = parcel.readString(),
                status = parcel.readInt(),
                isLike = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<MessageInfo?> = arrayOfNulls(size)
        }
    }
}

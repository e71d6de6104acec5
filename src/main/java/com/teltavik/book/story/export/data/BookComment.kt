/*
 * Models one reader comment with its text, creation time, rating and author, filled by Gson from
 * the comment_id, content, create_ts, rating_score and user keys, and sent between components as a
 * Parcelable. Constructor defaults are zero or the empty string for every field except user, which
 * must always be given. Its ItemDiffCallback methods let list-diffing code decide whether two
 * comments are the same entry and whether they need redrawing.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.user.export.data.UserInfo
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookComment(
    @SerializedName("comment_id") val commentId: Long = 0L,
    @SerializedName("content") val content: String = "",
    @SerializedName("create_ts") val createTs: Long = 0L,
    @SerializedName("rating_score") val ratingScore: Float = 0f,
    @SerializedName("user") val user: UserInfo
) : Parcelable, ItemDiffCallback {

    /**
     * Reads in the exact order of writeToParcel: long, string, long, float, then the UserInfo
     * parcelable loaded with this class's class loader; a null string or a null user makes the !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readParcelable(BookComment::class.java.classLoader)!!
    ) {
    }

    /**
     * A comment written on this device before the server has it, with no text yet.
     */
    constructor(commentId: Long, status: Nothing?, createdAt: Long, score: Float, author: UserInfo) :
        this(commentId, status.orEmpty(), createdAt, score, author)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(commentId)
        dest.writeString(content)
        dest.writeLong(createTs)
        dest.writeFloat(ratingScore)
        dest.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookComment> {
        override fun createFromParcel(parcel: Parcel): BookComment {
            return BookComment(parcel)
        }

        override fun newArray(size: Int): Array<BookComment?> {
            return arrayOfNulls(size)
        }
    }

    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        val other = newItem as? BookComment ?: return false
        return content == other.content && createTs == other.createTs && user.uid == other.user.uid
    }

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        val other = newItem as? BookComment ?: return false
        return commentId == other.commentId
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any? {
        return null
    }

    /**
     * The rating score is left out of this text.
     */
    override fun toString(): String {
        return "Comment(commentId=$commentId, content='$content', createTs=$createTs,  user=$user)"
    }
}

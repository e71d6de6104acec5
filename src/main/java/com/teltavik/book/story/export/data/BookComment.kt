package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.user.export.data.UserInfo
import t9.b_2
import t9.d_2

@b_2(ExtReflectiveTypeAdapterFactory::class)
data class BookComment(
    @d_2("comment_id") val commentId: Long = 0L,
    @d_2("content") val content: String = "",
    @d_2("create_ts") val createTs: Long = 0L,
    @d_2("rating_score") val ratingScore: Float = 0f,
    @d_2("user") val user: UserInfo
) : Parcelable, ItemDiffCallback {

    /**
     * Read order must mirror writeToParcel exactly: long, string, long, float, parcelable. A null
     * user in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readParcelable(BookComment::class.java.classLoader)!!
    ) {
    }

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

    /**
     * Identity is content, timestamp and author uid rather than commentId, so two comments with
     * the same text, time and author count as the same item.
     */
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        val other = newItem as? BookComment ?: return false
        return content == other.content && createTs == other.createTs && user.uid == other.user.uid
    }

    /**
     * Contents compare only commentId; an edited content or rating with the same id is not seen as
     * a change.
     */
    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        val other = newItem as? BookComment ?: return false
        return commentId == other.commentId
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any? {
        return null
    }

    /**
     * ratingScore is left out of this string.
     */
    override fun toString(): String {
        return "Comment(commentId=$commentId, content='$content', createTs=$createTs,  user=$user)"
    }
}

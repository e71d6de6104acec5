/*
 * Holds one chapter's body text together with its metadata, parsed from JSON keys and moved
 * between components as a Parcelable. Its payment check matches Chapter's: the user must be signed
 * in and hasPayed must be positive. Unlike Chapter, the title and text are non-null strings. Its
 * parcel layout also differs from Chapter's, so the two classes cannot read each other's parcels.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import app.book.api.StoryHelper
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.evdetro.framework.core.utils.AppContext
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ChapterText (
    @SerializedName("chapter_id")
    val chapterId: String,
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("chapter_index")
    val chapterIndex: Int = 0,
    @SerializedName("chapter_sort")
    val chapterSort: Int = 0,
    @SerializedName("chapter_title")
    val chapterTitle: String = "",
    @SerializedName("pay_coin")
    val payCoin: Int = 0,
    @SerializedName("has_payed")
    val hasPayed: Int = 0,  //0:未付费  1:已付费
    @SerializedName("chapter_text")
    val chapterText: String = "",
    @SerializedName("created_time")
    val createdTime: Long = 0,
    @SerializedName("chapter_word_num")
    val chapterWordNum: Int = 0,
    @SerializedName("chapter_status")
    val chapterStatus: Int = 0,
    @SerializedName("updated_time")
    val updatedTime: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any signed-out user gets false, whatever hasPayed holds. For example, a signed-in user with
     * hasPayed 1 gets true, and one with hasPayed 0 gets false.
     */
    fun isPayed(): Boolean {
        if(!StoryHelper.loginService.isLoggedIn(AppContext.context)) {
            return false
        }
        return hasPayed>0
    }

    /**
     * The title is written before payCoin, and chapterText after hasPayed, unlike Chapter's order.
     * createFromParcel must mirror this sequence exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chapterId)
        dest.writeString(bookId)
        dest.writeInt(chapterIndex)
        dest.writeInt(chapterSort)
        dest.writeString(chapterTitle)
        dest.writeInt(payCoin)
        dest.writeInt(hasPayed)
        dest.writeString(chapterText)
        dest.writeLong(createdTime)
        dest.writeInt(chapterWordNum)
        dest.writeInt(chapterStatus)
        dest.writeLong(updatedTime)
    }

    companion object CREATOR : Parcelable.Creator<ChapterText> {
        override fun createFromParcel(parcel: Parcel): ChapterText {
            // Four values use !!: both ids, the title and the text. Each of these throws if the
            // parcel yields a null string at that position.
            return ChapterText(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        /**
         * Returns a null-filled array of the given size, for the platform to fill when it
         * unparcels a list of ChapterText objects.
         */
        override fun newArray(size: Int): Array<ChapterText?> {
            return arrayOfNulls(size)
        }
    }
}

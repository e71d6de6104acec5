/*
 * Holds one chapter's metadata, filled from JSON through the SerializedName keys and the annotated
 * adapter factory, and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and with the same types, so
 * adding or moving a field means changing both. isFree looks only at the coin price, while isPayed
 * also requires a signed-in user.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import app.book.api.StoryHelper
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.evdetro.framework.core.utils.AppContext
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * 章节实体类信息
 */

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class Chapter(
    @SerializedName("chapter_id")
    val chapterId: String,
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("chapter_index")
    val chapterIndex: Int = 0,
    @SerializedName("chapter_sort")
    val chapterSort: Int = 0,
    @SerializedName("pay_coin")
    val payCoin: Int = 0,
    @SerializedName("has_payed")
    val hasPayed: Int = 0,  //0:未付费  1:已付费
    @SerializedName("chapter_title")
    val chapterTitle: String? = null,
    @SerializedName("created_time")
    val createdTime: Long = 0,
    @SerializedName("chapter_word_num")
    val chapterWordNum: Int = 0,
    @SerializedName("chapter_status")
    val chapterStatus: Int = 0,
    @SerializedName("updated_time")
    val updatedTime: Long = 0,
    @SerializedName("version")
    val version: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A chapter is free when its price is zero or negative: a payCoin of 0 or -1 gives true, and 5
     * gives false.
     */
    fun isFree() = payCoin<=0

    /**
     * Any signed-out user gets false, even when hasPayed is 1. Otherwise any positive hasPayed
     * counts as paid.
     */
    fun isPayed(): Boolean {
        if(!StoryHelper.loginService.isLoggedIn(AppContext.context)) {
            return false
        }
        return hasPayed>0
    }

    /**
     * This write order is the format that createFromParcel reads back. chapterTitle may be null
     * and is written as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chapterId)
        dest.writeString(bookId)
        dest.writeInt(chapterIndex)
        dest.writeInt(chapterSort)
        dest.writeInt(payCoin)
        dest.writeInt(hasPayed)
        dest.writeString(chapterTitle)
        dest.writeLong(createdTime)
        dest.writeInt(chapterWordNum)
        dest.writeInt(chapterStatus)
        dest.writeLong(updatedTime)
        dest.writeLong(version)
    }

    companion object CREATOR : Parcelable.Creator<Chapter> {
        override fun createFromParcel(parcel: Parcel): Chapter {
            // The values are read in the exact order they were written. The two !! reads throw if
            // an id string comes back null, while chapterTitle is allowed to stay null.
            return Chapter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Chapter?> {
            return arrayOfNulls(size)
        }
    }
}

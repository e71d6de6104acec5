/*
 * Carries a gender code and a list of category strings, read from the JSON keys rec_gender and
 * rec_categories or passed between Android components as a Parcelable. writeToParcel and the
 * creator must agree on field order: the int first, then the string list.
 */
package com.teltavik.global.remoteconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SelectedChannel(
        @field:SerializedName("rec_gender") val gender: Int = -1,
        @field:SerializedName("rec_categories") val tags: List<String> = emptyList()
): Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(gender)
        dest.writeStringList(tags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedChannel> = SelectedChannelCreator()
    }
    class SelectedChannelCreator: Parcelable.Creator<SelectedChannel>{
        /**
         * Reads the fields in the order writeToParcel wrote them, so gender must come before tags.
         */
        override fun createFromParcel(parcel: Parcel): SelectedChannel = SelectedChannel(parcel.readInt(), parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<SelectedChannel?> = arrayOfNulls(size)
    }
}

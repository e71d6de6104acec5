/*
 * Carries a list of tag strings, read from the JSON key rec_tags or passed between Android
 * components as a Parcelable through the nested creator exposed as CREATOR.
 */
package com.teltavik.global.remoteconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SelectedTags(
        @field:SerializedName("rec_tags") val tags: List<String> = emptyList()
): Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(tags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedTags> = SelectedTagsCreator()
    }
    class SelectedTagsCreator: Parcelable.Creator<SelectedTags>{
        /**
         * Rebuilds the list that writeToParcel wrote, which is the only field, so there is no
         * field order to keep in step.
         */
        override fun createFromParcel(parcel: Parcel): SelectedTags = SelectedTags(parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<SelectedTags?> = arrayOfNulls(size)
    }
}

/*
 * Carries an id and an upload_url value decoded from JSON, each defaulting to empty text, and
 * makes them Parcelable. writeToParcel writes id and then uploadUrl, and createFromParcel reads
 * them back in the same order.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class AuthUrlResponse(
    @SerializedName("id") val id: String = "",
    @SerializedName("upload_url") val uploadUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(uploadUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthUrlResponse> =
            object : Parcelable.Creator<AuthUrlResponse> {
                override fun createFromParcel(parcel: Parcel): AuthUrlResponse {
                    // Both reads are asserted non-null. Parcels written by writeToParcel hold two
                    // non-null strings, but a parcel with null in either place throws
                    // NullPointerException.
                    val id = parcel.readString()!!
                    val _uploadUrl = parcel.readString()!!
                    return AuthUrlResponse(id, _uploadUrl)
                }

                override fun newArray(size: Int): Array<AuthUrlResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

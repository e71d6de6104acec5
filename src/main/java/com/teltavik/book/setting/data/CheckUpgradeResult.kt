/*
 * Holds an upgrade check answer that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Each property maps to the JSON key in its SerializedName.
 * writeToParcel and createFromParcel walk the nine fields in the same fixed order, so the two must
 * change together. On reading, any string that was written as null makes the !! throw
 * NullPointerException.
 */
package com.teltavik.book.setting.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Makes Gson use ExtReflectiveTypeAdapterFactory for this class in place of its default reflective
 * adapter.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CheckUpgradeResult(
    @SerializedName("type")
    val type: Int,
    @SerializedName("utitle")
    val utitle: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("release_ame")
    val releaseName: String,
    @SerializedName("release_code")
    val releaseCode: Int,
    @SerializedName("inner_name")
    val innerName: String,
    @SerializedName("inner_code")
    val innerCode: Int,
    @SerializedName("market_url")
    val marketUrl: String,
    @SerializedName("install_purl")
    val installPurl: String
) : Parcelable {

    /**
     * Zero: the object carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Order is int, three strings, int, string, int, two strings; createFromParcel reads in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(utitle)
        dest.writeString(name)
        dest.writeString(releaseName)
        dest.writeInt(releaseCode)
        dest.writeString(innerName)
        dest.writeInt(innerCode)
        dest.writeString(marketUrl)
        dest.writeString(installPurl)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CheckUpgradeResult> {

        override fun createFromParcel(parcel: Parcel): CheckUpgradeResult = CheckUpgradeResult(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<CheckUpgradeResult?> = arrayOfNulls(size)

    }

}

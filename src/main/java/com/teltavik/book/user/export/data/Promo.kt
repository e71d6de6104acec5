/*
 * Carries the fields enable, offerId, isFree and an optional trialDays, mapped from JSON by Gson
 * and carried between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one fixed field order: enable, offerId, isFree, then trialDays as
 * a marker with an optional value.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class Promo(
    @SerializedName("enable") val enable:Boolean,
    @SerializedName("offerId") val offerId:String,
    @SerializedName("isFree") val isFree:Boolean,
    @SerializedName("trialDays") val trialDays:Int?):Parcelable {
    companion object CREATOR : Parcelable.Creator<Promo> {
        override fun createFromParcel(parcel: Parcel):Promo{
            // Booleans travel as ints, and any nonzero value reads as true, so a stored 1 or 2
            // both give true.
            val enable = if (parcel.readInt() == 0) false else true
            // offerId is non-null, so the !! asserts that a string is present; a null read here
            // throws.
            val offerId = parcel.readString()!!
            val isFree = if (parcel.readInt() == 0) false else true

            val trialDays = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            return Promo(enable,offerId,isFree,trialDays)
        }

        override fun newArray(size: Int): Array<Promo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeString(offerId)
        parcel.writeInt(if (isFree) 1 else 0)
        // A null trialDays is written as a single 0 marker; otherwise a 1 marker followed by the value
        if (trialDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trialDays)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}

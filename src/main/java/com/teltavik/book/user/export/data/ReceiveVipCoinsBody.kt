/*
 * Wraps a single today_date string that Gson maps to and from JSON, and that can pass between
 * Android components as a Parcelable. The parcel holds only that one string, written by
 * writeToParcel and read back by CREATOR.
 */
package com.teltavik.book.user.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ReceiveVipCoinsBody(@SerializedName("today_date")
                               val todayDate: String) : Parcelable {

                                   override fun writeToParcel(dest: Parcel, flags: Int) {
                                       dest.writeString(todayDate)
                                   }

                                   /**
                                    * Returns 0 because the parcel holds no file descriptors.
                                    */
                                   override fun describeContents(): Int {
                                       return 0
                                   }

                                   companion object CREATOR: Parcelable.Creator<ReceiveVipCoinsBody> {
                                       override fun createFromParcel(parcel: Parcel): ReceiveVipCoinsBody {
                                           // The !! turns a missing or null string in the parcel
                                           // into a NullPointerException, since todayDate cannot
                                           // be null.
                                           return ReceiveVipCoinsBody(parcel.readString()!!)
                                       }

                                       override fun newArray(size: Int): Array<ReceiveVipCoinsBody?> {
                                           return arrayOfNulls(size)
                                       }
                                   }
                               }

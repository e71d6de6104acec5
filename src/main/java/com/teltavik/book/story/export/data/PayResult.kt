/*
 * Carries a payment result, with optional wallet info and optional chapter text, read from JSON
 * and passed through a Parcel. The two nullable fields are parcelled in different ways. The wallet
 * uses Parcel's own parcelable support, while the chapter text is preceded by a 0/1 presence flag
 * that both sides must agree on.
 */
package com.teltavik.book.story.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.user.export.data.WalletInfo

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class PayResult(
    @SerializedName("wallet_info")
    val walletInfo: WalletInfo? = null,
    @SerializedName("chapter_text")
    val chapterText: ChapterText? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PayResult> {
        override fun createFromParcel(parcel: Parcel): PayResult {
            return PayResult(
                walletInfo = parcel.readParcelable(PayResult::class.java.classLoader),
                chapterText = if (parcel.readInt() == 0x00) {
                    null
                } else {
                    ChapterText.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PayResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(walletInfo, flags)
        when (chapterText) {
            null -> parcel.writeInt(0x00)
            else -> {
                parcel.writeInt(0x01)
                chapterText.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Wraps a list of menu labels so it can travel in an Android Parcel, written and read back as one
 * string list in the same order.
 */
package com.teltavik.book.base.dialog

import android.os.Parcel
import android.os.Parcelable

data class DialogMenus(val menus: List<String>) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeStringList(menus)
	}

	companion object CREATOR : Parcelable.Creator<DialogMenus> {
		override fun createFromParcel(parcel: Parcel): DialogMenus {
			// The !! throws if the parcel holds a null list here, so reads must line up with the
			// writeStringList call.
			return DialogMenus(parcel.createStringArrayList()!!)
		}

		override fun newArray(size: Int): Array<DialogMenus?> {
			return arrayOfNulls(size)
		}
	}
}

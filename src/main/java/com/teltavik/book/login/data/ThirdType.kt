/*
 * Third-party login providers, each paired with its lowercase string value.
 */
package com.teltavik.book.login.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ThirdType(val value: String) : Parcelable {
    FACEBOOK("facebook"), GOOGLE("google")
}

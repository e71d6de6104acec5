/*
 * Activity extensions to rate and share the app: rating delegates to UpdatePositiveListener, and
 * sharing sends the store link for this package as plain text.
 */
package com.teltavik.book.user.me

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.teltavik.book.base.update.UpdatePositiveListener

/** Opens the app's store page so the user can rate it. */
fun FragmentActivity.rateApp() = UpdatePositiveListener(false, this).invoke()

/** Shares the app's store link through the system share sheet. */
fun Activity.shareApp() {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
    // A null title keeps the system chooser's default.
    startActivity(Intent.createChooser(intent, null))
}

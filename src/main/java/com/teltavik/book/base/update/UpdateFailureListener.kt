/*
 * When the Play update-info task fails, logs the exception under tag_update and falls back to
 * UpdateManager's own dialog with the server's title, message and force flag.
 */
package com.teltavik.book.base.update

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnFailureListener

class UpdateFailureListener(
    private val title: String,
    private val message: String,
    private val forceUpdate: Boolean,
    private val activity: FragmentActivity
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("tag_update", "e:$e")
        UpdateManager.showUpdateDialog(title, message, forceUpdate, activity)
    }
}

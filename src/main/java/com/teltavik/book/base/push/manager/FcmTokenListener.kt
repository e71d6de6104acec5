/*
 * Handles the completed FCM token fetch. A failed task is logged and dropped, and so is a null or
 * empty token. Otherwise the token is saved to the user profile and passed, with the owner's
 * startTime, to fcmTokenOnSuccess in a coroutine launched on the owner's manager.
 */
package com.teltavik.book.base.push.manager

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import app.prefs.UserProfileProvider

class FcmTokenListener(private val owner: PushManager.TokenFetch) :
    OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Log.w("tag_push", "Fetching FCM registration token failed", task.exception)
            return
        }
        // Get new FCM registration token
        val token = task.result


        if (token.isNullOrEmpty()) {
            return
        }

        UserProfileProvider().fcmToken = token

        val uid = owner.startTime

        owner.manager.launch {
            fcmTokenOnSuccess(owner.manager, token, uid)
        }


    }


}

/*
 * Registers two notification channels, named from the book and message string resources. It runs
 * as a startup task off the main thread, which does not wait for it, and it depends on no other
 * task. create returns true once both channel calls have been made.
 */
package com.teltavik.book.startup.push

import android.content.Context
import com.teltavik.book.R
import com.rousetime.android_startup.AndroidStartup
import com.evdetro.framework.core.utils.LogUtils
import push.notification.PushNotifier

class AsyncInitPushChannelStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        LogUtils.d("push_init", "create notification channels")
        PushNotifier.createNotificationChannel(context.getString(R.string.book_channel_event))
        PushNotifier.createNotificationChannel(context.getString(R.string.message_channel_event))
        LogUtils.d("push_init", "notification channels created")
        return true
    }

    override fun dependenciesByName(): List<String>? {
        return null
    }

}

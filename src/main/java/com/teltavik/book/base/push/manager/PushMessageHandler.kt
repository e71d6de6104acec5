/*
 * Receives push messages from the xg and FCM channels, one method for each.
 */
package com.teltavik.book.base.push.manager

import com.teltavik.book.base.push.data.PushMessage

interface PushMessageHandler {
    fun receiveXgPush(pushMessage: PushMessage)
    fun receiveFcmPush(pushMessage: PushMessage)
}

/*
 * Does no work: when started it asks the system to recreate it after being killed, and it refuses
 * binding by returning null.
 */
package com.teltavik.book.base.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

class EmptyMessagingService : Service() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

}

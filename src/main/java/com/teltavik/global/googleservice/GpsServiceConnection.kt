/*
 * Passes the IBinder from a service binding callback to a thread waiting in awaitBinder, using a
 * blocking queue that holds one binder.
 */
package com.teltavik.global.googleservice

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * 等待服务绑定回调并取出 IBinder
 */
class GpsServiceConnection : ServiceConnection {
    private val binderQueue = LinkedBlockingQueue<IBinder>(1)
    private var taken = false

    @Throws(InterruptedException::class)
    fun awaitBinder(): IBinder {
        // Only one call per instance is allowed; a second call throws IllegalStateException.
        check(!taken)
        taken = true
        // Waits up to 11000 ms; on timeout poll returns null and the cast throws.
        return binderQueue.poll(11000L, TimeUnit.MILLISECONDS) as IBinder
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        try {
            // blocks while a binder is already queued
            binderQueue.put(service)
        } catch (e: InterruptedException) {
            Log.e("tag_google_service", "GPSConnection, onServiceConnected, e:$e")
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {

    }
}

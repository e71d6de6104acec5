/*
 * Exposes connectivity as LiveData whose system listener exists only while it is observed:
 * onActive registers the callback or the receiver, and onInactive removes the same one, both
 * chosen by the same version check. Either source calls onNetworkChanged, which posts the value;
 * the LiveData starts without one.
 */
package com.teltavik.book.base

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import androidx.lifecycle.LiveData

/** Told true when a network becomes available and false when it is lost. */
fun interface NetworkListener {
    fun onNetworkChanged(isConnected: Boolean)
}

/**
 * Whether the device is online. While observed it follows NetworkStateCallback from Android 7,
 * and NetworkReceiver's connectivity broadcasts before that.
 */
class ConnectionLiveData(private val context: Context) : LiveData<Boolean>(), NetworkListener {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Both listeners are built up front, but only one is ever registered on a given device.
     */
    private val callback = NetworkStateCallback(this)
    private val receiver = NetworkReceiver(this)

    /**
     * postValue accepts calls from any thread; reports that arrive before the main thread runs
     * keep only the last.
     */
    fun updateConnection(isConnected: Boolean) = postValue(isConnected)

    override fun onNetworkChanged(isConnected: Boolean) = updateConnection(isConnected)

    override fun onActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            @Suppress("DEPRECATION")
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    override fun onInactive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.unregisterNetworkCallback(callback)
        } else {
            context.unregisterReceiver(receiver)
        }
    }
}

/*
 * On each broadcast, reads the active network from the live data's ConnectivityManager and passes
 * whether it is connected back to it.
 */
package com.teltavik.book.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo

class NetworkReceiver(val liveData: ConnectionLiveData) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        val activeNetwork: NetworkInfo? = liveData.connectivityManager.activeNetworkInfo
        // No active network counts as disconnected.
        val isConnected = activeNetwork?.isConnected == true
        liveData.updateConnection(isConnected)
    }
}

/*
 * Relays each network's onAvailable as true and each onLost as false, even while another network
 * stays connected.
 */
package com.teltavik.book.base

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(val listener: NetworkListener) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        listener.onNetworkChanged(true)
    }

    override fun onLost(network: Network) {
        listener.onNetworkChanged(false)
    }
}

/*
 * Reports changes of the device's default network to a NetworkListener and turns a network type
 * into a short name. registerListener gives the system one callback for the default network. Each
 * capabilities change is classed by typeOf and passed on as onConnected, and a loss is passed on
 * as onDisconnected. The object keeps no state, so each call registers a further callback.
 */
package com.zalmevio.analytics.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Watches the default network and names its type.
 */
object NetworkUtil {

    enum class NetworkType { NETWORK_NO, NETWORK_WIFI, NETWORK_MOBILE, NETWORK_ETHERNET, NETWORK_UNKNOWN }

    interface NetworkListener {
        fun onConnected(networkType: NetworkType?)
        fun onDisconnected()
    }

    /**
     * Null and NETWORK_UNKNOWN both fall to the else branch and give "UNKNOWN".
     */
    fun networkTypeName(networkType: NetworkType?): String = when (networkType) {
        NetworkType.NETWORK_WIFI -> "WIFI"
        NetworkType.NETWORK_MOBILE -> "MOBILE"
        NetworkType.NETWORK_ETHERNET -> "ETHERNET"
        NetworkType.NETWORK_NO -> "NONE"
        else -> "UNKNOWN"
    }

    fun registerListener(context: Context, listener: NetworkListener) {
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Every capabilities change of the default network is passed on as a connection, not
            // only the first one.
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                    listener.onConnected(typeOf(capabilities))
                }

                override fun onLost(network: Network) {
                    listener.onDisconnected()
                }
            })
        } catch (e: Exception) {
            e.logException()
        }
    }

    /**
     * The checks run in this order, so a network with both Wi-Fi and cellular transports counts as
     * NETWORK_WIFI.
     */
    private fun typeOf(capabilities: NetworkCapabilities): NetworkType = when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.NETWORK_WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.NETWORK_MOBILE
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.NETWORK_ETHERNET
        else -> NetworkType.NETWORK_UNKNOWN
    }
}

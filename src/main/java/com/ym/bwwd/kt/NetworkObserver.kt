/*
 * Watches the default network and reports the online state to the listener on the main thread.
 * Every callback, and the first report from init, is posted to the main looper, and the running
 * flag is checked only when the post runs. Reports already queued when shutdown is called are
 * therefore dropped.
 */
package com.ym.bwwd.kt

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * 监听默认网络的连接状态，创建时报告一次当前状态，之后每次变化都在主线程报告
 */
class NetworkObserver(context: Context, private val listener: NetworkListener) {

    interface NetworkListener {
        fun onConnectivityChange(isOnline: Boolean)
    }

    private val manager = context.getSystemService(ConnectivityManager::class.java)
    private val handler = Handler(Looper.getMainLooper())
    private var running = true

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // Both events re-read the current state through isOnline instead of passing on the event
        // itself.
        override fun onAvailable(network: Network) = report()

        override fun onLost(network: Network) = report()
    }

    init {
        manager?.registerDefaultNetworkCallback(callback)
        report()
    }

    @Suppress("DEPRECATION")
    private fun isOnline(): Boolean = manager?.activeNetworkInfo?.isConnected == true

    private fun report() {
        handler.post {
            if (running) {
                listener.onConnectivityChange(isOnline())
            }
        }
    }

    fun shutdown() {
        running = false
        // Unregistering a callback that is not registered, for example on a second shutdown,
        // throws IllegalArgumentException; runCatching keeps that silent.
        runCatching { manager?.unregisterNetworkCallback(callback) }
    }
}

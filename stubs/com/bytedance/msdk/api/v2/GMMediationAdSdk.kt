// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlin.random.Random

object GMMediationAdSdk {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val configCallbacks = mutableListOf<GMSettingConfigCallback>()
    private var configLoaded = false

    /** The config "arrives" on the next turn of the main looper, then the waiting callbacks run. */
    fun initialize(context: Context, config: GMAdConfig) {
        post({
            configLoaded = true
            configCallbacks.toList().also { configCallbacks.clear() }.forEach { it.configLoad() }
        })
    }

    fun configLoadSuccess() = configLoaded

    fun registerConfigCallback(callback: GMSettingConfigCallback) {
        if (configLoaded) post({ callback.configLoad() }) else configCallbacks += callback
    }

    fun unregisterConfigCallback(callback: GMSettingConfigCallback) {
        configCallbacks -= callback
    }

    /** Runs the steps one after another, each on its own turn of the main looper, as the SDK reports them. */
    internal fun post(vararg steps: () -> Unit) {
        if (steps.isEmpty()) return
        mainHandler.post {
            steps[0]()
            post(*steps.copyOfRange(1, steps.size))
        }
    }

    /** The price the stand-in's auction settles at, in fen. */
    internal fun bid() = GMAdEcpmInfo("pangle", Random.nextInt(100, 3000).toString())
}

class GMAdEcpmInfo(val adNetworkPlatformName: String, val preEcpm: String)

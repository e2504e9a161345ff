// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2.ad.splash

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMAdEcpmInfo
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash

/** A splash ad: shown once in the container, it plays show, then dismiss. */
class GMSplashAd(activity: Activity, val adUnitId: String) {
    private var listener: GMSplashAdListener? = null
    private var loaded = false
    private var shown = false
    private var destroyed = false

    var showEcpm: GMAdEcpmInfo? = null
        private set

    val isReady: Boolean get() = loaded && !shown && !destroyed

    fun setAdSplashListener(listener: GMSplashAdListener) {
        this.listener = listener
    }

    fun loadAd(slot: GMAdSlotSplash, callback: GMSplashAdLoadCallback) {
        GMMediationAdSdk.post({
            if (destroyed) return@post
            if (!GMMediationAdSdk.configLoadSuccess()) {
                callback.onSplashAdLoadFail(AdError(40001, "no config for $adUnitId"))
            } else {
                showEcpm = GMMediationAdSdk.bid()
                loaded = true
                callback.onSplashAdLoadSuccess()
            }
        })
    }

    fun showAd(container: ViewGroup) {
        if (!isReady) {
            GMMediationAdSdk.post(report { onAdShowFail(AdError(40002, "ad not ready")) })
            return
        }
        shown = true
        // Show and dismiss go out together here, with no countdown between them; the real splash
        // ad dismisses only once its countdown ends or the user skips.
        GMMediationAdSdk.post(report { onAdShow() }, report { onAdDismiss() })
    }

    fun destroy() {
        destroyed = true
        listener = null
    }

    private fun report(event: GMSplashAdListener.() -> Unit): () -> Unit = { if (!destroyed) listener?.event() }
}

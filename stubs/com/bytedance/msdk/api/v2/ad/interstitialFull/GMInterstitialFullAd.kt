// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2.ad.interstitialFull

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull

/** A full-screen interstitial: shown once, it plays show, video complete and close. */
class GMInterstitialFullAd(private val activity: Activity?, val adUnitId: String) {
    private var listener: GMInterstitialFullAdListener? = null
    private var loaded = false
    private var shown = false
    private var destroyed = false

    val isReady: Boolean get() = loaded && !shown && !destroyed

    fun loadAd(slot: GMAdSlotInterstitialFull, callback: GMInterstitialFullAdLoadCallback) {
        GMMediationAdSdk.post({
            if (destroyed) return@post
            if (activity == null || !GMMediationAdSdk.configLoadSuccess()) {
                callback.onInterstitialFullLoadFail(AdError(40001, "no config or activity for $adUnitId"))
            } else {
                loaded = true
                callback.onInterstitialFullAdLoad()
            }
        }, { if (loaded && !destroyed) callback.onInterstitialFullCached() })
    }

    fun setAdInterstitialFullListener(listener: GMInterstitialFullAdListener) {
        this.listener = listener
    }

    /**
     * GroMore shows the ad full screen over the given activity. This stub ignores that argument
     * and draws nothing; it only posts the callbacks, one per looper turn.
     */
    fun showAd(activity: Activity) {
        if (!isReady) {
            GMMediationAdSdk.post(report { onInterstitialFullShowFail(AdError(40002, "ad not ready")) })
            return
        }
        shown = true
        GMMediationAdSdk.post(
            report { onInterstitialFullShow() },
            report { onVideoComplete() },
            report { onInterstitialFullClosed() }
        )
    }

    fun destroy() {
        destroyed = true
        listener = null
    }

    private fun report(event: GMInterstitialFullAdListener.() -> Unit): () -> Unit = { if (!destroyed) listener?.event() }
}

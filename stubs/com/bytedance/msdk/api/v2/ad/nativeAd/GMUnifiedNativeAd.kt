// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2.ad.nativeAd

import android.content.Context
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative

/** Loads the slot's count of express feed ads of the slot's size. */
class GMUnifiedNativeAd(private val context: Context?, val adUnitId: String) {
    private val ads = mutableListOf<GMNativeAd>()
    private var destroyed = false

    fun loadAd(slot: GMAdSlotNative, callback: GMNativeAdLoadCallback) {
        GMMediationAdSdk.post({
            if (destroyed) return@post
            val context = context
            if (context == null || !GMMediationAdSdk.configLoadSuccess()) {
                callback.onAdLoadedFail(AdError(40001, "no config or context for $adUnitId"))
            } else {
                val loaded = MutableList(slot.adCount) { GMNativeAd(context, slot.width, slot.height) }
                ads += loaded
                callback.onAdLoaded(loaded)
            }
        })
    }

    fun destroy() {
        destroyed = true
        ads.forEach { it.destroy() }
        ads.clear()
    }
}

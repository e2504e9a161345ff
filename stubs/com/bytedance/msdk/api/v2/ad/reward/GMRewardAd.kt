// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2.ad.reward

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMAdEcpmInfo
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import java.util.UUID

/** A reward video: shown once, it plays show, video complete, a server-verified reward and close. */
class GMRewardAd(private val activity: Activity?, val adUnitId: String) {
    private var listener: GMRewardedAdListener? = null
    private var playAgainListener: GMRewardedAdListener? = null
    private var loaded = false
    private var shown = false
    private var destroyed = false

    var showEcpm: GMAdEcpmInfo? = null
        private set

    val isReady: Boolean get() = loaded && !shown && !destroyed

    fun loadAd(slot: GMAdSlotRewardVideo, callback: GMRewardedAdLoadCallback) {
        GMMediationAdSdk.post({
            if (destroyed) return@post
            if (activity == null || !GMMediationAdSdk.configLoadSuccess()) {
                callback.onRewardVideoLoadFail(AdError(40001, "no config or activity for $adUnitId"))
            } else {
                showEcpm = GMMediationAdSdk.bid()
                loaded = true
                callback.onRewardVideoAdLoad()
            }
        }, { if (loaded && !destroyed) callback.onRewardVideoCached() })
    }

    fun setRewardAdListener(listener: GMRewardedAdListener) {
        this.listener = listener
    }

    /**
     * This stub stores the listener but never calls it, whereas GroMore calls it when the user
     * replays the video.
     */
    fun setRewardPlayAgainListener(listener: GMRewardedAdListener) {
        playAgainListener = listener
    }

    /**
     * Unlike GroMore, this stub ignores the activity and shows no video. The events come one per
     * looper turn, never with a skip, click or error.
     */
    fun showRewardAd(activity: Activity) {
        if (!isReady) {
            GMMediationAdSdk.post(report { onRewardedAdShowFail(AdError(40002, "ad not ready")) })
            return
        }
        shown = true
        val reward = RewardItem(
            true,
            mapOf<String, Any>(
                "isGroMoreServerSideVerify" to true,
                "transId" to UUID.randomUUID().toString().replace("-", ""),
                "errorCode" to 0
            )
        )
        GMMediationAdSdk.post(
            report { onRewardedAdShow() },
            report { onVideoComplete() },
            report { onRewardVerify(reward) },
            report { onRewardedAdClosed() }
        )
    }

    fun destroy() {
        destroyed = true
        listener = null
        playAgainListener = null
    }

    private fun report(event: GMRewardedAdListener.() -> Unit): () -> Unit = { if (!destroyed) listener?.event() }
}

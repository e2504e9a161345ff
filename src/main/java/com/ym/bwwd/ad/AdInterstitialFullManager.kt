/*
 * Loads and shows a full-screen interstitial ad. requestAd() stores the ad id and loads at once if
 * the SDK config is ready, else registers a config callback that loads with the stored id later.
 * showAd() shows the ad only once it reports ready; destroy() releases it and unregisters the
 * callback.
 */
package com.ym.bwwd.ad

import android.app.Activity
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.ym.bwwd.app.MMKVHelper

/**
 * 插屏全屏广告加载类
 * @param activity 展示 Activity
 * @param loadCallback 广告加载回调
 */
class AdInterstitialFullManager(
    var activity: Activity?,
    var loadCallback: GMInterstitialFullAdLoadCallback?
) {

    /**广告id*/
    var adId = ""

    private var interstitialAd: GMInterstitialFullAd? = null

    /**添加个回调，用来配置完成时去获取广告使用*/
    private val configCallback: GMSettingConfigCallback =
        GMSettingConfigCallback {
            /**配置加载成功后重新加载广告*/
            loadAd(adId)
        }

    fun destroy() {
        interstitialAd?.destroy()
        activity = null
        loadCallback = null
        GMMediationAdSdk.unregisterConfigCallback(configCallback)
    }

    /**
     * 加载广告
     * @param adId  广告 id
     */
    private fun loadAd(adId: String) {
        // Each load replaces the held ad, so showAd() always uses the most recent one.
        interstitialAd = GMInterstitialFullAd(activity, adId)
        // Both an activity and a load callback must be set, otherwise no load request is made.
        activity?.let {
            val adLoadParam: GMAdSlotInterstitialFull =
                AdSlotHelper().getInterstitialFullAdSlot(MMKVHelper.userId.toString(), 600, 600)
            val adLoadListener = loadCallback
            if (adLoadListener != null) {
                interstitialAd?.loadAd(adLoadParam, adLoadListener)
            }
        }
    }

    fun requestAd(adId: String) {
        this.adId = adId
        if (GMMediationAdSdk.configLoadSuccess()) {
            /**配置加载成功后再去加载广告*/
            loadAd(adId)
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    /**
     * 展示广告
     * @param activity
     * @param adInterstitialFullListener 展示广告监听
     */
    fun showAd(activity: Activity, adInterstitialFullListener: GMInterstitialFullAdListener) {
        interstitialAd?.run {
            // The listener is attached on every call, even when the ad is not ready and nothing is
            // shown.
            setAdInterstitialFullListener(adInterstitialFullListener)
            if (isReady) {
                showAd(activity)
            }
        }
    }
}

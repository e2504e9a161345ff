package com.ym.bwwd.ad

import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash

/**
 * 广告位参数构建
 */
class AdSlotHelper {

    /**开屏广告位，宽高为像素*/
    fun getSplashAdSlot(width: Int, height: Int): GMAdSlotSplash =
        GMAdSlotSplash.Builder()
            .setImageAdSize(width, height)
            .build()

    /**激励视频广告位，customData 随服务端验证回传*/
    fun getRewardVideoAdSlot(userId: String, customData: String): GMAdSlotRewardVideo =
        GMAdSlotRewardVideo.Builder()
            .setUserID(userId)
            .setCustomData(mapOf("gromoreExtra" to customData))
            .build()

    /**插屏全屏广告位*/
    fun getInterstitialFullAdSlot(userId: String, width: Int, height: Int): GMAdSlotInterstitialFull =
        GMAdSlotInterstitialFull.Builder()
            .setImageAdSize(width, height)
            .setUserID(userId)
            .build()

    /**信息流广告位，宽高为 dp*/
    fun getNativeAdSlot(widthDp: Int, heightDp: Int): GMAdSlotNative =
        GMAdSlotNative.Builder()
            .setImageAdSize(widthDp, heightDp)
            .setAdCount(1)
            .build()
}

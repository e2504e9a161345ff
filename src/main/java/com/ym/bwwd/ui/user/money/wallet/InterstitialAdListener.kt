package com.ym.bwwd.ui.user.money.wallet

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener

/**
 * Show, click, close, video and reward events are all ignored, so an ad shown with this listener
 * starts no wallet action, even on show failure.
 */
internal class InterstitialAdListener : GMInterstitialFullAdListener {
    override fun onInterstitialFullShow() {}

    override fun onInterstitialFullShowFail(adError: AdError) {}

    override fun onInterstitialFullClick() {}

    override fun onInterstitialFullClosed() {}

    override fun onAdOpened() {}

    override fun onAdLeftApplication() {}

    override fun onSkippedVideo() {}

    override fun onVideoComplete() {}

    override fun onVideoError() {}

    override fun onRewardVerify(rewardItem: RewardItem) {}
}

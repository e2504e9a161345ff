package com.ym.bwwd.ui.user.money.wallet

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback

/**
 * Every load outcome, including failure, returns without any action.
 */
internal class InterstitialLoadCallback : GMInterstitialFullAdLoadCallback {
    override fun onInterstitialFullAdLoad() {}

    override fun onInterstitialFullCached() {}

    override fun onInterstitialFullLoadFail(adError: AdError) {}
}

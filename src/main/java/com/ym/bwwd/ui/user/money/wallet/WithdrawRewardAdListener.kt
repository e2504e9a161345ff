package com.ym.bwwd.ui.user.money.wallet

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener

internal class WithdrawRewardAdListener(
    private val activity: MyWalletActivity,
    private val position: Int
) : GMRewardedAdListener {
    override fun onRewardedAdShow() {
        activity.hideLoading()
        activity.showInterstitialFrom(activity.getAdIdFrom())
    }

    override fun onRewardedAdShowFail(adError: AdError) {
        activity.showToast("暂无广告填充，请稍后再试。")
        activity.hideLoading()
    }

    override fun onRewardClick() {}

    /**
     * Saves preEcpm for the close callback; if any link in the chain is null, the earlier stored
     * value stays.
     */
    override fun onRewardVerify(rewardItem: RewardItem) {
        activity.getRewardManagerFrom()?.getRewardAd()?.showEcpm?.let {
            activity.setEcpmFrom(it.preEcpm.toBigDecimal())
        }
    }

    /**
     * Withdraws for position on every close, rewarded or not, using the last stored eCPM.
     */
    override fun onRewardedAdClosed() {
        val ecpm = activity.getEcpmFrom()
        activity.withdrawWithEcpmFrom(position, ecpm)
    }

    override fun onSkippedVideo() {}

    override fun onVideoComplete() {
        activity.playInterstitialFrom()
    }

    override fun onVideoError() {}
}

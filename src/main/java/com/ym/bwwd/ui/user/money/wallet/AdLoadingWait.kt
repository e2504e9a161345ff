package com.ym.bwwd.ui.user.money.wallet

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun MyWalletActivity.waitForAdLoading() {
    showLoadingTip("广告加载中，请稍等。")
    // The delay outlasts the 10000 ms timeout, so result is null whenever this returns.
    val result: Boolean? = withTimeoutOrNull(10000) {
        delay(Long.MAX_VALUE)
        true
    }
    // Timed out: the ad did not take over, so drop the loading tip
    if (result == null) {
        hideLoading()
    }
}

package com.ym.bwwd.ui.user.money.wallet

/**
 * Holds the activity and defers showAdLoadingFrom until invoked.
 */
internal class WithdrawRewardAction(private val activity: MyWalletActivity) : () -> Unit {
    override fun invoke() {
        activity.showAdLoadingFrom()
    }
}

package com.ym.bwwd.ui.user.money.wallet

import com.ym.bwwd.app.SoundPoolHelper

/**
 * Stateless trigger for the "receiveVoucherReward" clip; share the single instance.
 */
internal class VoucherRewardSound: () -> Unit{
    override fun invoke() {
        SoundPoolHelper.play("receiveVoucherReward")
    }

    companion object {
        val instance = VoucherRewardSound()
    }
}

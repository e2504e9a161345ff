package com.ym.bwwd.ui.user.money.wallet

internal class WithdrawValueAdapterFactory : () -> WithdrawValueAdapter {
    /**
     * Returns a new adapter on each call; only the factory is shared.
     */
    override fun invoke(): WithdrawValueAdapter {
        return WithdrawValueAdapter()
    }

    companion object {
        val instance = WithdrawValueAdapterFactory()
    }
}

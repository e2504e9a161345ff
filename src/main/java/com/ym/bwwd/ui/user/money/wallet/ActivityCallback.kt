package com.ym.bwwd.ui.user.money.wallet

import com.dylanc.longan.b

internal class ActivityCallback:()->Unit{
    override fun invoke() {
        b()
    }
    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance = ActivityCallback()
    }
}

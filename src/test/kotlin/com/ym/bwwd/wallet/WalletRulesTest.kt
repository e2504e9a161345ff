package com.ym.bwwd.wallet

import com.ym.bwwd.R
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.ui.idiom.ReceiveVoucherSuccessDialogFragment
import com.ym.bwwd.shownDialog
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** The checks the wallet makes before a video or a withdrawal, and their order. */
class WalletRulesTest : WalletTestBase() {

    @Test
    fun withdrawChecksAmountThenBalanceThenVideos() {
        val user = login { tickets = BigDecimal(100) }
        val wallet = openWallet()
        wallet.click(R.id.withdrawImage)
        toastShown("请先选择提现额度")
        wallet.select(3)   // 10元 after 3 videos: the balance is checked first
        wallet.click(R.id.withdrawImage)
        toastShown("您的余额不足，还差9元提现")
        wallet.select(1)   // 1元, exactly the balance, after 1 video
        wallet.click(R.id.withdrawImage)
        toastShown("看1次广告后才能申请提现")
        assertEquals(0, user.cashTimes)
    }

    @Test
    fun replenishStopsAtTodaysLimitsAndTheInterval() {
        val user = login { adTicket = 10 }   // ad_ticket "60,10": 10 a day
        val wallet = openWallet()
        wallet.click(R.id.lookVideoReplenishImage)
        toastShown("今日观看广告补充红包券次数已用完，请明日再来。")

        login { adIdiom = 20 }                 // ad_idiom "0,20": quiz and voucher videos together
        wallet.click(R.id.lookVideoReplenishImage)
        toastShown("今日观看广告补充红包券次数已用完，请明日再来。")

        login()
        MMKVHelper.setLastReplenishVoucherLookAdTime((System.currentTimeMillis() / 1000).toInt())
        wallet.click(R.id.lookVideoReplenishImage)
        toastShown("60秒后可继续补充红包券")
        assertEquals(BigDecimal.ZERO, user.tickets)
    }

    @Test
    fun yesterdaysCountsDoNotLimitToday() {
        val user = login { adTicket = 10; day = 20200101 }
        val wallet = openWallet()
        wallet.click(R.id.lookVideoReplenishImage)
        await { wallet.shownDialog<ReceiveVoucherSuccessDialogFragment>() }
        assertEquals(1, user.adTicket)
    }
}

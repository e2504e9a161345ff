/*
 * Drives each wallet feature end to end. A test creates an account on StandInServer through login,
 * opens MyWalletActivity, and taps its views or the amount adapter's click listener. It then
 * checks the server's user record against what the screen, the record lists or MMKVHelper show.
 * Server replies, ad callbacks and dialogs all arrive on the main looper, so results are polled
 * with await or waitFor rather than read straight after a tap. Balances and amounts are counted in
 * vouchers, 100 to the yuan, and the card and record texts are checked on that basis.
 */
package com.ym.bwwd.wallet

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ym.bwwd.R
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.base.adapter.BaseBindingViewHolder
import com.ym.bwwd.databinding.ItemWithdrawalRecordBinding
import com.ym.bwwd.ui.idiom.ReceiveVoucherSuccessDialogFragment
import com.ym.bwwd.ui.user.info.JoinOfficialQQGroupDialogFragment
import com.ym.bwwd.ui.user.login.LoginErrorDialogFragment
import com.ym.bwwd.ui.user.money.bill.VoucherRecordActivity
import com.ym.bwwd.ui.user.money.bill.VoucherRecordAdapter
import com.ym.bwwd.ui.user.money.bill.WithdrawRecordActivity
import com.ym.bwwd.ui.user.money.bill.WithdrawRecordAdapter
import com.ym.bwwd.ui.user.money.wallet.AutoWithdrawDialogFragment
import com.ym.bwwd.shownDialog
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import server.cashBill
import server.now
import server.ticketBill

/** The jobs of the wallet (issue 6), each from the wallet screen with the stand-in server up. */
class WalletTest : WalletTestBase() {

    @Test
    fun walletShowsBalanceAmountsAndRules() {
        login { tickets = BigDecimal(1234) }
        val wallet = openWallet()
        // The card shows the voucher count, then that count divided by 100: 1234 gives 12.34元.
        assertEquals("1234=12.34元", wallet.text(R.id.cardText))
        // cc_money is in vouchers, so the first amount, 30, is 0.3元 and the last, 5000, is 50元.
        assertEquals(listOf(30, 100, 500, 1000, 2000, 5000), wallet.amounts().data.map { it.cc_money.toInt() })
        // Three columns lay the six amounts out in two rows.
        assertEquals(3, (wallet.findViewById<RecyclerView>(R.id.transactionList).layoutManager as GridLayoutManager).spanCount)
        // select goes through the adapter's own item click listener, so selectedPosition must
        // follow the tap.
        wallet.select(2)
        assertEquals(2, wallet.amounts().selectedPosition)
        assertTrue(wallet.text(R.id.incomeText).contains("微信提现需要实名制"))
    }

    @Test
    fun replenishByVideoAddsVouchersAndPlaysTheRewardSound() {
        val user = login { tickets = BigDecimal(100) }
        val wallet = openWallet()
        // The ad stubs load and play the reward video as posts on the main looper, so the success
        // dialog only appears once await pumps the looper.
        wallet.click(R.id.lookVideoReplenishImage)
        val dialog = await { wallet.shownDialog<ReceiveVoucherSuccessDialogFragment>() }
        // adTicket counts today's replenish videos on the server, and one tap is one video.
        assertEquals(1, user.adTicket)
        // The app's cached user must carry the server's new balance, not the balance left by
        // login.
        assertEquals(user.tickets, MMKVHelper.userInfo!!.cua_ticket)
        // Only the prefix is checked, so the test holds whatever number of vouchers one video
        // grants.
        assertTrue(wallet.text(R.id.cardText).startsWith("${user.tickets}="))
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        // SoundPoolHelper keeps its SoundPool in a private field named soundPool. Reflection reads
        // that field so Robolectric's shadow can tell which sounds were played, and renaming the
        // field breaks this line.
        val soundPool = SoundPoolHelper::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(SoundPoolHelper)
        assertTrue(shadowOf(soundPool as android.media.SoundPool).wasResourcePlayed(R.raw.receive_voucher_reward))
    }

    @Test
    fun withdrawTakesTheVouchersAndRedrawsBalanceAndAmounts() {
        // A non-empty qq lets the withdrawal go through. With the empty qq that login sets, the
        // app first asks for one, as the QQ group test shows.
        val user = login { tickets = BigDecimal(100); qq = "12345678" }
        val wallet = openWallet()
        wallet.select(0)
        wallet.click(R.id.withdrawImage)
        // The amounts are reloaded after a withdrawal, and the first amount coming back with
        // residue -1 marks the redrawn list.
        waitFor { wallet.amounts().data[0].residue == -1 }
        assertEquals(1, user.cashTimes)
        // 100 − 30 leaves 70 vouchers, shown as 0.7元.
        assertEquals("70=0.7元", wallet.text(R.id.cardText))
    }

    @Test
    fun adGatedWithdrawGoesOnOnceTheVideoIsWatched() {
        val user = login { tickets = BigDecimal(500); qq = "12345678" }
        val wallet = openWallet()
        wallet.select(1)
        wallet.click(R.id.withdrawImage)
        // Amount 1, which is 100 vouchers, needs one video first. The toast appears, the video
        // then plays by itself, and the withdrawal follows with no further tap.
        toastShown("看1次广告后才能申请提现")
        waitFor { user.cashTimes == 1 }
        // 500 − 100 leaves 400 vouchers, which the card shows as 4元.
        assertEquals(BigDecimal(400), user.tickets)
        waitFor { wallet.text(R.id.cardText) == "400=4元" }
    }

    @Test
    fun officialQqGroupOpensAndTheDialogBindsTheTypedQq() {
        val user = login { tickets = BigDecimal(100) }
        MMKVHelper.setJoinQQGroup(false)
        val wallet = openWallet()
        // every group full: the refusal is shown; a place frees up and the group opens
        val group = StandInServer.state.qqGroups[1]
        // also keeps the old head count so the group can be given its free place again below.
        val people = group.aqg_people.also { group.aqg_people = group.aqg_full.toInt() }
        wallet.click(R.id.rightIcon)
        // The refusal only comes after the server answers, so it is polled rather than read at
        // once.
        waitFor { ShadowToast.getTextOfLatestToast()?.trim() == "暂无可加入的官方QQ群" }
        group.aqg_people = people
        wallet.click(R.id.rightIcon)
        // The second tap starts an activity whose data is the free group's link.
        assertEquals("https://qm.qq.com/q/712345602", await { shadowOf(wallet).nextStartedActivity }.dataString)
        // The server records on the user which group was opened, and the app remembers that a
        // group was joined.
        assertEquals(2, user.qqGroup)
        assertTrue(MMKVHelper.isJoinQQGroup)

        wallet.select(0)
        wallet.click(R.id.withdrawImage)
        // Because the user's qq is still empty, the withdrawal stops at a dialog that asks for it.
        val dialog = await { wallet.shownDialog<JoinOfficialQQGroupDialogFragment>() }
        // Pressing done on the keyboard submits the typed number with no button tap.
        dialog.requireView().findViewById<EditText>(R.id.groupInput).apply { setText("12345678") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The number must reach both the app's cached user and the server's account.
        waitFor { MMKVHelper.userInfo!!.u_qq == "12345678" }
        assertEquals("12345678", user.qq)
    }

    @Test
    fun voucherRecordsComeTwentyAPageWithRefreshAndLoadMore() {
        val user = login()
        // mt_id follows the list size, so each record gets the next id.
        fun record(name: String) = mutableMapOf<String, Any>("mt_id" to user.ticketBill.size + 1, "mt_ticket" to 10,
            "mt_time" to now(), "ct_symbol" to 1, "ct_name" to name, "ct_id" to 3)
        // 25 records make one page of 20, with 5 left over for load more.
        repeat(25) { user.ticketBill += record("答题奖励") }
        val wallet = openWallet()
        wallet.click(R.id.balanceText)
        val records = Robolectric.buildActivity(VoucherRecordActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        val adapter = records.findViewById<RecyclerView>(R.id.recyclerView).adapter as VoucherRecordAdapter
        waitFor { adapter.data.size == 20 }
        adapter.loadMoreModule.loadMoreToLoading()
        waitFor { adapter.data.size == 25 }
        user.ticketBill += record("签到奖励")
        records.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // A refresh drops the loaded pages and fetches page one again, and the newest record now
        // comes first on it.
        waitFor { adapter.data.size == 20 && adapter.data[0].ct_name == "签到奖励" }
    }

    @Test
    fun withdrawRecordsShowStatusesAndReasonsAndAppendPages() {
        val user = login()
        // Every record here is paid out (status 2) except the last, which is rejected (status 3)
        // with a reason.
        repeat(25) { i ->
            user.cashBill += mutableMapOf("ac_id" to i + 1, "ac_status" to if (i == 24) 3 else 2, "ac_money" to 30,
                "ac_ct_id" to 1, "ac_time" to now() - 7200, "ac_pay_i" to "", "ac_mg_i" to "设备异常", "ct_symbol" to 1, "ct_name" to "微信提现")
        }
        val wallet = openWallet()
        wallet.click(R.id.amountText)
        val records = Robolectric.buildActivity(WithdrawRecordActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as WithdrawRecordAdapter
        waitFor { adapter.data.size == 20 }
        // The rejected record, added last, is the first row, so the list runs from the newest
        // record.
        val holder = await { list.findViewHolderForAdapterPosition(0) }
        val first = holder.itemView
        assertEquals("审核不通过", first.findViewById<TextView>(R.id.statusText).text)
        assertEquals("设备异常", first.findViewById<TextView>(R.id.reasonText).text)
        // ac_money of 30 vouchers shows as +0.3.
        assertEquals("+0.3", first.findViewById<TextView>(R.id.amountText).text)
        // the row, taken by a paid-out record, keeps no reason of the rejected one
        adapter.bindViewHolder(holder as BaseBindingViewHolder<ItemWithdrawalRecordBinding>, 1)
        assertEquals("打款成功", first.findViewById<TextView>(R.id.statusText).text)
        assertEquals("", first.findViewById<TextView>(R.id.reasonText).text)
        adapter.loadMoreModule.loadMoreToLoading()
        // The 5 records past the first page are appended to the list.
        waitFor { adapter.data.size == 25 }
    }

    @Test
    fun autoWithdrawTakesTheMinimumAmountThenCloses() {
        val user = login { tickets = BigDecimal(100); qq = "12345678" }
        val wallet = openWallet()
        var succeeded = false
        // The dialog starts withdrawing by itself once shown, and the lambda is its success
        // callback.
        val dialog = AutoWithdrawDialogFragment { succeeded = true }.apply { show(wallet.supportFragmentManager, "autoWithdraw") }
        waitFor { succeeded }
        // It took the smallest amount, 30 vouchers, out of 100.
        assertEquals(BigDecimal(70), user.tickets)
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.textView).text.startsWith("自动提现中("))
        // After success the dialog closes by itself, with no tap needed.
        waitFor { dialog.dialog?.isShowing != true }
    }

    @Test
    fun vpnWarningsConfirmExitsTheApp() {
        login { tickets = BigDecimal(100) }
        val wallet = openWallet()
        val connectivity = wallet.getSystemService(ConnectivityManager::class.java)
        val vpn = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN) }
        // Through Robolectric's ConnectivityManager shadow, the active network now reports a VPN
        // transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, vpn)
        wallet.click(R.id.lookVideoReplenishImage)
        val warning = await { wallet.shownDialog<LoginErrorDialogFragment>() }
        // Tapping the warning's icon view confirms it, and the wallet finishes.
        warning.requireView().findViewById<View>(R.id.iconView).performClick()
        waitFor { wallet.isFinishing }
    }
}

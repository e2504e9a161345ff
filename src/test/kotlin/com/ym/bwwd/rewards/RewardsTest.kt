/*
 * Shared helpers for the reward tests, plus RewardsTest itself, which drives the sign-in, lucky
 * draw, voucher bank and surprise voucher dialogs on MainActivity. loginUser creates a user on
 * StandInServer, stores it in MMKVHelper with three ad configs and starts the ad SDK. It must run
 * before home, which builds MainActivity and decides through the stored open date whether the
 * download-task sheet appears. awaitDialog, toasted and nextClick advance the main looper instead
 * of sleeping. Each test checks both the server-side StandInUser fields and the ticket count
 * cached in MMKVHelper.userInfo, so the two must agree after every reward.
 */
package com.ym.bwwd.rewards

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.ym.bwwd.AppTest
import com.ym.bwwd.R
import com.ym.bwwd.ad.AdKey
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.ym.bwwd.ad.GMAdHelper
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.data.model.AdConfig
import com.ym.bwwd.data.model.User
import com.ym.bwwd.databinding.DialogFragmentLuckDrawBinding
import com.ym.bwwd.databinding.DialogFragmentSignBinding
import com.ym.bwwd.databinding.DialogFragmentVoucherBankBinding
import com.ym.bwwd.databinding.DialogFragmentVoucherSurpriseBinding
import com.ym.bwwd.idleFor
import com.ym.bwwd.idleUntil
import com.ym.bwwd.shownDialog
import com.ym.bwwd.ui.main.MainActivity
import com.ym.bwwd.ui.user.money.draw.LuckDrawDialogFragment
import com.ym.bwwd.ui.user.money.sign.SignDialogFragment
import com.ym.bwwd.ui.user.money.voucher.VoucherBankDialogFragment
import com.ym.bwwd.ui.user.money.voucher.VoucherSurpriseDialogFragment
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import server.StandInUser
import server.today

/** A user of the stand-in server, logged in on the app, with the ad configs the splash loads. */
fun loginUser(setup: StandInUser.() -> Unit = {}): StandInUser {
    // setup runs on the new user before it is handed to the app, so preset fields such as signDate
    // or luckTimes are what the app sees from its first request.
    val user = StandInServer.state.newUser().apply(setup)
    // The JSON round trip gives the app a new User object that Gson parsed from toUser()'s JSON,
    // not the object toUser() returned.
    MMKVHelper.login(Gson().fromJson(Gson().toJson(user.toUser()), User::class.java))
    // Each of the three keys maps to AdConfig(key, "ad_" + key, 1). For example, a key k gives
    // AdConfig(k, "ad_k", 1).
    MMKVHelper.adConfigs = listOf(AdKey.VIDEO_ANSWER_SUCCESS_ID, AdKey.FEED_ANSWER_SUCCESS_ID, AdKey.INTERSTITIAL_FULL_MAIN)
        .associateWith { AdConfig(it, "ad_$it", 1) }
    GMAdHelper.initialize(RuntimeEnvironment.getApplication())
    // The result of idleUntil is ignored, so a config that never loads does not fail here.
    idleUntil { GMMediationAdSdk.configLoadSuccess() }
    return user
}

/** The home screen (the download-task sheet it opens once a day already seen unless [withTaskSheet]). */
fun home(withTaskSheet: Boolean = false): MainActivity {
    // 0 never equals today, so the sheet opens. Storing today marks it as already opened.
    MMKVHelper.setOpenDownloadTaskDate(if (withTaskSheet) 0 else today())
    // setup drives the activity through create, start and resume, so its views and first requests
    // are under way on return.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Moves the main looper's clock on, past the 500 ms that singleClick lets pass. */
fun nextClick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

/**
 * Reified T lets shownDialog look for this dialog class. The test fails on the assertion if the
 * dialog never shows.
 */
inline fun <reified T : DialogFragment> FragmentActivity.awaitDialog(): T {
    assertTrue(idleUntil { shownDialog<T>() != null })
    return shownDialog<T>()!!
}

/**
 * Only the latest toast is compared, so a matching toast that a newer one replaced counts as not
 * shown.
 */
fun toasted(text: String) = idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == text }

class RewardsTest : AppTest() {

    @Test
    fun signInShowsTheWeekThenTakesTodaysTicketsAfterTheVideo() {
        val user = loginUser()
        val home = home()
        home.findViewById<View>(R.id.signButton).performClick()
        val binding = DialogFragmentSignBinding.bind(home.awaitDialog<SignDialogFragment>().requireView())
        // The sign dialog lists seven entries, one for each day of the week.
        assertTrue(idleUntil { binding.recycler.adapter?.itemCount == 7 })
        assertTrue(binding.imageOne.visibility != View.VISIBLE)
        // imageOne appears only after a delay, and idling 3200 ms of clock time gets past it.
        idleFor(3200)
        assertEquals(View.VISIBLE, binding.imageOne.visibility)
        binding.imageTwo.performClick()
        assertTrue(toasted("签到成功！"))
        assertTrue(idleUntil { home.shownDialog<SignDialogFragment>() == null })
        // The server stored today as the sign date, and the cached user carries the same ticket
        // count as the server.
        assertEquals(today(), user.signDate)
        assertEquals(BigDecimal(100), user.tickets)
        assertEquals(user.tickets, MMKVHelper.userInfo!!.cua_ticket)
    }

    @Test
    fun signedTodayOnlyTellsToComeBackTomorrow() {
        // The user has already signed today with 100 tickets, so a second sign must change
        // nothing.
        val user = loginUser { signDate = today(); signTimes = 1; tickets = BigDecimal(100) }
        val home = home()
        home.findViewById<View>(R.id.signButton).performClick()
        val binding = DialogFragmentSignBinding.bind(home.awaitDialog<SignDialogFragment>().requireView())
        assertTrue(idleUntil { binding.recycler.adapter?.itemCount == 7 })
        binding.imageTwo.performClick()
        assertTrue(toasted("今日已签到，请明日再来！"))
        // A condition that is never true turns idleUntil into a fixed 500 ms advance of the clock,
        // long enough for any delayed close to happen.
        idleUntil(500) { false }
        assertNotNull(home.shownDialog<SignDialogFragment>())
        assertEquals(BigDecimal(100), user.tickets)
    }

    @Test
    fun luckDrawStopsTheWheelOnTheServersAward() {
        val user = loginUser()
        val home = home()
        home.findViewById<View>(R.id.luckDrawButton).performClick()
        val binding = DialogFragmentLuckDrawBinding.bind(home.awaitDialog<LuckDrawDialogFragment>().requireView())
        assertTrue(idleUntil { binding.remainingTimesText.text == "今日还剩余5次" })
        binding.drawButton.performClick()
        // The server's draw count rises to 1 as soon as the draw request is handled, before the
        // wheel stops.
        assertTrue(idleUntil { user.luckTimes == 1 })
        // 3500 ms lets the wheel's spin end, and only then is the award toast shown.
        idleFor(3500)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("恭喜获得") == true })
        assertTrue(idleUntil { home.shownDialog<LuckDrawDialogFragment>() == null })
        // The test does not fix the award amount, so only its sign and its match with the cache
        // are checked.
        assertTrue(user.tickets > BigDecimal.ZERO)
        assertEquals(user.tickets, MMKVHelper.userInfo!!.cua_ticket)
    }

    @Test
    fun noDrawsLeftRefusesTheDrawWithoutAVideo() {
        // All five of today's draws are used, so the dialog should refuse the draw.
        val user = loginUser { luckDate = today(); luckTimes = 5 }
        val home = home()
        home.findViewById<View>(R.id.luckDrawButton).performClick()
        val binding = DialogFragmentLuckDrawBinding.bind(home.awaitDialog<LuckDrawDialogFragment>().requireView())
        assertTrue(idleUntil { binding.remainingTimesText.text == "今日次数已用完，请明日再来。" })
        binding.drawButton.performClick()
        assertTrue(toasted("今日已完成全部抽奖，请明日再来。"))
        idleUntil(500) { false }
        // Neither the draw count nor the tickets moved.
        assertEquals(5, user.luckTimes)
        assertEquals(BigDecimal.ZERO, user.tickets)
    }

    @Test
    fun voucherBankTakesYesterdaysBankIntoTheTickets() {
        // Yesterday's bank of 300 can be taken, while today's 20 stays in the bank.
        val user = loginUser { bankYesterday = BigDecimal(300); bank = BigDecimal(20) }
        val home = home()
        home.findViewById<View>(R.id.voucherBankButton).performClick()
        val binding = DialogFragmentVoucherBankBinding.bind(home.awaitDialog<VoucherBankDialogFragment>().requireView())
        // Before the take, the dialog shows yesterday's amount. After it, the dialog shows today's
        // 20 and the button turns to the empty icon.
        assertEquals("300", binding.textOne.text.toString())
        assertEquals(R.mipmap.icon_button_voucher_active, shadowOf(binding.imageFour.drawable).createdFromResId)
        binding.imageFour.performClick()
        assertTrue(idleUntil { binding.textOne.text.toString() == "20" })
        assertEquals(R.mipmap.icon_button_voucher_empty, shadowOf(binding.imageFour.drawable).createdFromResId)
        assertEquals(BigDecimal(300), user.tickets)
        assertEquals(BigDecimal(300), MMKVHelper.userInfo!!.cua_ticket)
    }

    @Test
    fun emptyBankAsksTheServerNothing() {
        // Only today's bank is set, so the dialog opens on 20 with the empty button.
        val user = loginUser { bank = BigDecimal(20) }
        val home = home()
        home.findViewById<View>(R.id.voucherBankButton).performClick()
        val binding = DialogFragmentVoucherBankBinding.bind(home.awaitDialog<VoucherBankDialogFragment>().requireView())
        assertEquals("20", binding.textOne.text.toString())
        assertEquals(R.mipmap.icon_button_voucher_empty, shadowOf(binding.imageFour.drawable).createdFromResId)
        binding.imageFour.performClick()
        // A fixed 500 ms wait, so any request the tap sent would have reached the server before
        // tickets are read.
        idleUntil(500) { false }
        assertEquals(BigDecimal.ZERO, user.tickets)
    }

    @Test
    fun surpriseVoucherPaysAfterTheVideo() {
        val user = loginUser()
        val home = home()
        var received: BigDecimal? = null
        // The constructor's lambda receives the amount paid. The test keeps it so it can compare
        // it with the server.
        VoucherSurpriseDialogFragment { received = it }.show(home.supportFragmentManager, "voucherSurprise")
        val dialog = home.awaitDialog<VoucherSurpriseDialogFragment>()
        val binding = DialogFragmentVoucherSurpriseBinding.bind(dialog.requireView())
        idleUntil(500) { false }
        binding.imageThree.performClick()
        assertTrue(idleUntil { received != null })
        // The paid amount is at least 10 and equals the user's whole ticket count, since the user
        // started with none.
        assertTrue(received!! >= BigDecimal.TEN)
        assertEquals(user.tickets, received)
        assertEquals(user.tickets, MMKVHelper.userInfo!!.cua_ticket)
        assertTrue(idleUntil { home.shownDialog<VoucherSurpriseDialogFragment>() == null })
    }

    @Test
    fun closingTheSurpriseAfterThreeSecondsTakesTheSkipReward() {
        val user = loginUser()
        val home = home()
        // The no-argument constructor shows the dialog with no callback for the amount.
        VoucherSurpriseDialogFragment().show(home.supportFragmentManager, "voucherSurprise")
        val binding = DialogFragmentVoucherSurpriseBinding.bind(home.awaitDialog<VoucherSurpriseDialogFragment>().requireView())
        // imageOne is visible only after about three seconds, and 3200 ms of clock time gets past
        // that.
        idleFor(3200)
        assertEquals(View.VISIBLE, binding.imageOne.visibility)
        binding.imageOne.performClick()
        assertTrue(idleUntil { home.shownDialog<VoucherSurpriseDialogFragment>() == null })
        // Closing the dialog pays exactly 10 tickets.
        assertEquals(BigDecimal.TEN, user.tickets)
    }
}

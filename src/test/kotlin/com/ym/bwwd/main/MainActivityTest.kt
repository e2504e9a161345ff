/*
 * Tests the home screen as a logged-in user sees it: the idiom puzzle, right and wrong answers,
 * energy, background music, the entry buttons and a forced logoff. start writes the system config,
 * three ad slots and the user into MMKVHelper and creates the user on the server. It then builds
 * MainActivity and waits until the idiom text is filled. Its cache lambda lets the cached user
 * differ from the server's, showing which one the screen trusts. Tests tap words and buttons past
 * the click guard, wait for dialogs by type, and compare the screen with the server's user record.
 */
package com.ym.bwwd.main

import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ym.bwwd.AppTest
import com.ym.bwwd.R
import com.ym.bwwd.allFragments
import com.ym.bwwd.ad.GMAdHelper
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.adapter.BaseBindingViewHolder
import com.ym.bwwd.data.model.AdConfig
import com.ym.bwwd.data.model.SystemConfig
import com.ym.bwwd.data.model.User
import com.ym.bwwd.databinding.DialogFragmentVoucherSurpriseBinding
import com.ym.bwwd.databinding.ItemIdiomWordBinding
import com.ym.bwwd.idleFor
import com.ym.bwwd.idleUntil
import com.ym.bwwd.shownDialog
import com.ym.bwwd.ui.idiom.AnswerErrorDialogFragment
import com.ym.bwwd.ui.idiom.AnswerSuccessDialogFragment
import com.ym.bwwd.ui.idiom.IdiomWordAdapter
import com.ym.bwwd.ui.idiom.ReceiveVoucherSuccessDialogFragment
import com.ym.bwwd.ui.main.MainActivity
import com.ym.bwwd.ui.share.SharePosterDialogFragment
import com.ym.bwwd.ui.user.friend.InviteFriendDialogFragment
import com.ym.bwwd.ui.user.money.download.DownloadTaskDialogFragment
import com.ym.bwwd.ui.user.money.draw.LuckDrawDialogFragment
import com.ym.bwwd.ui.user.money.sign.SignDialogFragment
import com.ym.bwwd.ui.user.money.voucher.VoucherBankDialogFragment
import com.ym.bwwd.ui.user.money.voucher.VoucherSurpriseDialogFragment
import com.ym.bwwd.ui.user.money.wallet.AutoWithdrawDialogFragment
import com.ym.bwwd.ui.user.money.wallet.MyWalletActivity
import com.ym.bwwd.ui.user.setting.SettingActivity
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import server.StandInServer
import server.StandInUser
import server.now
import server.today

/** The home screen, started logged in (config, ad slots and user as the app keeps them after its start). */
class MainActivityTest : AppTest() {
    /**
     * Set by start; this is the server's record of the user, which tests change to drive later
     * refreshes.
     */
    private lateinit var user: StandInUser

    /** The home screen of a user set up by [setUp] on the server, whose cached copy [cache] may make differ. */
    private fun start(cache: User.() -> User = { this }, setUp: StandInUser.() -> Unit = {}): ActivityController<MainActivity> {
        // Config and user go through Gson to turn the server's objects into the app's model types.
        val gson = Gson()
        MMKVHelper.setSystemConfig(gson.fromJson(gson.toJson(StandInServer.state.config), SystemConfig::class.java))
        // Each of the three slot names gets a config keyed by that name.
        MMKVHelper.adConfigs = listOf("video_answer_success_v3", "feed_answer_success", "interstitial_receive_voucher")
            .associateWith { AdConfig(it, "1028$it", 1) }
        // Energy is 10 unless setUp changes it, and setUp runs afterwards, so its values win.
        user = StandInServer.state.newUser().apply { energy = 10; setUp() }
        MMKVHelper.login(gson.fromJson(gson.toJson(user.toUser()), User::class.java).cache())
        // Set only when unset, so a test that dated it earlier keeps that date; today's date keeps
        // the daily download-task dialog from opening.
        if (MMKVHelper.openDownloadTaskDate == 0) MMKVHelper.setOpenDownloadTaskDate(today())
        GMAdHelper.initialize(RuntimeEnvironment.getApplication())
        // setup() runs create, start and resume; the wait ends when the idiom text shows, meaning
        // the first load has landed.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
            .also { c -> assertTrue(idleUntil { c.get().text(R.id.idiomText).isNotEmpty() }) }
    }

    private fun launch(setUp: StandInUser.() -> Unit = {}) = start(setUp = setUp).get()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun DialogFragment.view(id: Int): View = requireView().findViewById(id)

    /** A tap after the global 500 ms click guard. */
    private fun tap(view: View) {
        // Moves the looper's clock 600 ms first, so a tap isn't dropped as coming too soon after
        // the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // performClick returns false when the view has no click listener, so a view without a
        // handler fails the test.
        assertTrue(view.performClick())
    }

    private fun MainActivity.words(): List<TextView> {
        val recycler = findViewById<RecyclerView>(R.id.wordRecycler)
        // Waits for the words to be laid out; only the attached children are read, not the whole
        // adapter.
        idleUntil { recycler.childCount > 0 }
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById(R.id.wordText) }
    }

    private fun MainActivity.tapWord(word: String) = tap(words().first { it.text == word })

    private inline fun <reified T : DialogFragment> MainActivity.await(): T {
        idleUntil { shownDialog<T>() != null }
        // Fails with the dialog's class name if it never shows.
        return checkNotNull(shownDialog<T>()) { "${T::class.simpleName} not shown" }
    }

    @Test
    fun homeShowsRefreshedBalanceEnergyAndIdiomWords() {
        // the cached balance gives way to the server's: the refresh of the first resume has landed
        val controller = start({ copy(cua_ticket = BigDecimal.ZERO) }) { tickets = 30.toBigDecimal() }
        val main = controller.get()
        // The first puzzle shows its missing character as '？'; '一' is the right answer.
        assertEquals("？心一意", main.text(R.id.idiomText))
        assertEquals("体力：10", main.text(R.id.energyText))
        // Awaited because the server's 30 replaces the cached 0 only when the resume refresh
        // lands.
        assertTrue(idleUntil { main.text(R.id.balanceText) == "30红包券" })
        main.tapWord("一")
        val words = main.findViewById<RecyclerView>(R.id.wordRecycler)
        val adapter = words.adapter as IdiomWordAdapter
        assertEquals("一", adapter.selectedWord)
        // the selected word's holder, bound again, pulses with one animator only
        val holder = words.findContainingViewHolder(main.words().first { it.text == "一" }) as BaseBindingViewHolder<ItemIdiomWordBinding>
        // Binding the selected word starts an animator, which is stored in the text view's tag.
        adapter.bindViewHolder(holder, holder.bindingAdapterPosition)
        val pulse = holder.binding.wordText.tag as ValueAnimator
        assertTrue(pulse.isRunning)
        adapter.bindViewHolder(holder, holder.bindingAdapterPosition)
        // After the second bind the first animator is no longer running, so rebinding ended it
        // instead of stacking another.
        assertFalse(pulse.isRunning)
        // the server's balance comes back with the screen
        user.tickets = 45.toBigDecimal()
        // pause then resume triggers the refresh again.
        controller.pause().resume()
        assertTrue(idleUntil { main.text(R.id.balanceText) == "45红包券" })
    }

    @Test
    fun rightAnswerPaysThroughTheVideoAndMovesOn() {
        // Set before launch, because start copies the server config into the cache.
        StandInServer.state.config["ad_jx"] = "0,1"
        StandInServer.state.config["cq_bank"] = 1
        val main = launch()
        main.tapWord("一")
        val success = main.await<AnswerSuccessDialogFragment>()
        // The video button pays out the answer's reward.
        tap(success.view(R.id.answerSuccessVideo))
        val receive = main.await<ReceiveVoucherSuccessDialogFragment>()
        assertTrue(user.tickets.signum() > 0)
        // The dialog shows the sum of the server's tickets and bank for this user.
        assertEquals("${user.tickets.add(user.bank)}红包券", receive.requireView().findViewById<TextView>(R.id.tvAmount).text)
        // After the reward the next idiom loads.
        assertTrue(idleUntil { main.text(R.id.idiomText) == "画？添足" })
        assertEquals("${user.tickets}红包券", main.text(R.id.balanceText))
        // ad_jx "0,1": a surprise after every right answer; the bank has reached cq_bank
        val surprise = main.await<VoucherSurpriseDialogFragment>()
        assertNotNull(main.await<VoucherBankDialogFragment>())
        // what the surprise pays is shown as the answer's reward is
        val paid = user.tickets
        tap(DialogFragmentVoucherSurpriseBinding.bind(surprise.requireView()).imageThree)
        assertTrue(idleUntil {
            main.allFragments().filterIsInstance<ReceiveVoucherSuccessDialogFragment>()
                .any { it.view?.findViewById<TextView>(R.id.tvAmount)?.text == "${user.tickets - paid}红包券" && user.tickets > paid }
        })
    }

    @Test
    fun wrongAnswerCostsEnergyUntilTheReviveVideo() {
        val main = launch()
        // Any word except the right one.
        main.tapWord(main.words().first { it.text != "一" }.text.toString())
        val error = main.await<AnswerErrorDialogFragment>()
        // A wrong answer takes one energy at once.
        assertEquals("体力：9", main.text(R.id.energyText))
        val close = error.view(R.id.answerErrorClose)
        assertFalse(close.visibility == View.VISIBLE)
        // The close button is hidden at first and appears after about three seconds; 3100 ms
        // leaves a margin.
        idleFor(3100)
        assertEquals(View.VISIBLE, close.visibility)
        tap(error.view(R.id.reviveRestoreEnergyImage))
        // The revive video returns the lost energy and closes the dialog, and the same idiom
        // stays.
        assertTrue(idleUntil { main.text(R.id.energyText) == "体力：10" && main.shownDialog<AnswerErrorDialogFragment>() == null })
        assertEquals("？心一意", main.text(R.id.idiomText))
    }

    @Test
    fun answerDialogsAreRestoredWithTheHomeScreen() {
        val controller = start()
        // Built with constructor arguments; after recreate the fragment manager rebuilds each one
        // by class, so every class must restore without those arguments.
        val dialogs = listOf(AnswerSuccessDialogFragment(1, {}, {}), AnswerErrorDialogFragment(1) {},
            ReceiveVoucherSuccessDialogFragment(BigDecimal.ONE) {})
        dialogs.forEach { it.show(controller.get().supportFragmentManager, it.javaClass.simpleName) }
        assertTrue(idleUntil { dialogs.all { it.view != null } })
        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments
        // Only classes are compared, since recreation makes new instances.
        dialogs.forEach { dialog -> assertTrue(dialog.javaClass.simpleName, restored.any { it.javaClass == dialog.javaClass }) }
    }

    @Test
    fun energyIsClaimedOncePerTiliSendInterval() {
        // With no energy, the tap must not send an answer.
        val main = launch { energy = 0 }
        main.tapWord("一")
        idleFor(300)
        assertNull("no energy, no answer", user.extra["idiomAnswers"])
        // Times are in seconds, matching now(); 590 s ago is just short of the interval.
        MMKVHelper.setLastReceiveEnergyTime(now().toInt() - 590)
        tap(main.findViewById(R.id.receiveEnergyText))
        idleFor(300)
        assertNull("10 s before tili_send's 600 s", user.extra["energySent"])
        MMKVHelper.setLastReceiveEnergyTime(now().toInt() - 600)
        // At exactly 600 s the claim goes through, and the server gives 5 energy.
        tap(main.findViewById(R.id.receiveEnergyText))
        assertTrue(idleUntil { main.text(R.id.energyText) == "体力：5" })
        idleFor(1100)
        // Once energy is claimed, the button counts down the seconds to the next claim.
        assertTrue(main.text(R.id.receiveEnergyText).endsWith("秒后领体力"))
        main.tapWord("一")
        // With energy, the same word now gives a right answer.
        assertNotNull(main.await<AnswerSuccessDialogFragment>())
    }

    @Test
    fun backgroundMusicFollowsItsSwitch() {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // Switched off before start, so no player is created at all.
        MMKVHelper.isSwitchBackgroundMusic = false
        val controller = start()
        assertTrue(players.isEmpty())
        MMKVHelper.isSwitchBackgroundMusic = true
        // Switching it on takes effect on the next resume, which creates one player and plays it.
        controller.pause().resume()
        assertTrue(players.single().isPlaying)
        controller.pause()
        // Pausing stops that player, and it stays the only one.
        assertFalse(players.single().isPlaying)
    }

    @Test
    fun entriesOpenTheScreensNothingElseOpens() {
        // Yesterday's date makes the home screen open the download task dialog by itself and store
        // today's date.
        MMKVHelper.setOpenDownloadTaskDate(today() - 1)
        val main = launch()
        assertNotNull("once a day on its own", main.await<DownloadTaskDialogFragment>())
        assertEquals(today(), MMKVHelper.openDownloadTaskDate)
        val app = shadowOf(main)
        tap(main.findViewById(R.id.walletButton))
        assertEquals(MyWalletActivity::class.java.name, app.nextStartedActivity.component?.className)
        tap(main.findViewById(R.id.settingButton))
        assertEquals(SettingActivity::class.java.name, app.nextStartedActivity.component?.className)
        tap(main.findViewById(R.id.signButton))
        assertNotNull(main.await<SignDialogFragment>())
        tap(main.findViewById(R.id.luckDrawButton))
        assertNotNull(main.await<LuckDrawDialogFragment>())
        tap(main.findViewById(R.id.voucherBankButton))
        assertNotNull(main.await<VoucherBankDialogFragment>())
        tap(main.findViewById(R.id.inviteFriendButton))
        tap(main.await<InviteFriendDialogFragment>().view(R.id.closeIcon_dialog_fragment_invite_friend))
        assertNotNull("invitePoster", main.await<SharePosterDialogFragment>())
        // a callback refreshes the home screen: the automatic withdrawal's (30 of 50 tickets)
        user.apply { tickets = 50.toBigDecimal(); qq = "123456" }
        tap(main.findViewById(R.id.autoWithdrawButton))
        assertNotNull(main.await<AutoWithdrawDialogFragment>())
        // A balance of 20 shows that the dialog's callback refreshed the home screen.
        assertTrue(idleUntil { main.text(R.id.balanceText) == "20红包券" })
    }

    @Test
    fun logoffCommandLogsOutToTheReLoginDialog() {
        // A pending logoff command on the server ends the session at the first refresh.
        val main = launch { command = "logoff" }
        // The re-login dialog is found by its tag, "logout".
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag("logout") != null })
        assertFalse(MMKVHelper.isLogin)
    }
}

package com.ym.bwwd.wallet

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ym.bwwd.AppTest
import com.ym.bwwd.R
import com.ym.bwwd.ad.GMAdHelper
import com.ym.bwwd.app.BaseApplication
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.data.model.AdConfig
import com.ym.bwwd.data.model.SystemConfig
import com.ym.bwwd.data.model.User
import com.ym.bwwd.ui.user.money.wallet.MyWalletActivity
import com.ym.bwwd.ui.user.money.wallet.WithdrawValueAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import server.StandInUser

/** The wallet's tests: a user logged in on the stand-in server and in the app, the wallet opened as the home screen does. */
abstract class WalletTestBase : AppTest() {
    private val gson = Gson()

    /** A server account set up by [setup], cached in the app as the login leaves it, with the configs Splash loads. */
    fun login(setup: StandInUser.() -> Unit = {}): StandInUser {
        val user = StandInServer.state.newUser().apply { qq = "" }.apply(setup)
        MMKVHelper.setSystemConfig(gson.fromJson(gson.toJson(StandInServer.state.config), SystemConfig::class.java))
        MMKVHelper.adConfigs = listOf("video_answer_success_v3", "interstitial_receive_voucher").associateWith { AdConfig(it, "1028$it", 1) }
        MMKVHelper.login(gson.fromJson(gson.toJson(user.toUser()), User::class.java))
        MMKVHelper.setLastReplenishVoucherLookAdTime(0)
        GMAdHelper.initialize(BaseApplication.context)
        return user
    }

    fun openWallet(): MyWalletActivity = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        .also { wallet -> waitFor { wallet.amounts().data.isNotEmpty() } }

    /** Runs the main looper, its clock moving on about as fast as real time, until [get] gives a value. */
    fun <T : Any> await(ms: Long = 15000, get: () -> T?): T {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            get()?.let { return it }
            Thread.sleep(10)
        }
        return get() ?: throw AssertionError("timed out")
    }

    fun waitFor(done: () -> Boolean) = await { done().takeIf { it } }

    /** A user's tap: past the app's 500 ms double-tap guard. */
    fun MyWalletActivity.click(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        findViewById<TextView>(id).performClick()
    }

    fun MyWalletActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun MyWalletActivity.amounts() = findViewById<RecyclerView>(R.id.transactionList).adapter as WithdrawValueAdapter

    /** A tap on the withdraw amount at [position]. */
    fun MyWalletActivity.select(position: Int) = amounts().let { adapter ->
        adapter.getOnItemClickListener()!!.onItemClick(adapter, findViewById(R.id.transactionList), position)
    }

    fun toastShown(text: String) = assertEquals(text, ShadowToast.getTextOfLatestToast()?.trim())
}

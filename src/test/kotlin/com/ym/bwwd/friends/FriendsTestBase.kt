package com.ym.bwwd.friends

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.ym.bwwd.AppTest
import com.ym.bwwd.R
import com.ym.bwwd.ad.GMAdHelper
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.data.model.AdConfig
import com.ym.bwwd.data.model.SystemConfig
import com.ym.bwwd.data.model.User
import com.ym.bwwd.idleUntil
import com.ym.bwwd.shownDialog
import com.ym.bwwd.ui.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import server.StandInUser
import server.today

/** This area's tests: a user logged in as the app leaves it after its start, the home screen open. */
abstract class FriendsTestBase : AppTest() {
    lateinit var user: StandInUser

    fun startMain(setUp: StandInUser.() -> Unit = {}): ActivityController<MainActivity> {
        val gson = Gson()
        MMKVHelper.setSystemConfig(gson.fromJson(gson.toJson(StandInServer.state.config), SystemConfig::class.java))
        MMKVHelper.adConfigs = listOf("video_answer_success_v3").associateWith { AdConfig(it, "1028$it", 1) }
        user = StandInServer.state.newUser().apply { energy = 10; setUp() }
        MMKVHelper.login(gson.fromJson(gson.toJson(user.toUser()), User::class.java))
        MMKVHelper.setOpenDownloadTaskDate(today())
        GMAdHelper.initialize(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(MainActivity::class.java).setup()
            .also { c -> assertTrue(idleUntil { c.get().findViewById<TextView>(R.id.idiomText).text.isNotEmpty() }) }
    }

    /** A friend registered with the user's invite code, with its withdrawals and today's reward videos. */
    fun friend(cash: Int, ads: Int) = StandInServer.state.newUser().apply { inviter = user.id.toString(); cashTimes = cash; adIdiom = ads }

    /** A user's tap, past the app's 500 ms double-tap guard. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    fun Activity.tap(id: Int) = tap(findViewById(id))

    fun DialogFragment.find(id: Int): View = requireView().findViewById(id)

    inline fun <reified T : DialogFragment> FragmentActivity.await(): T {
        idleUntil { shownDialog<T>() != null }
        return checkNotNull(shownDialog<T>()) { "${T::class.simpleName} not shown" }
    }

    /** The activity [from] started last, created as the system would. */
    inline fun <reified T : Activity> opened(from: Activity): T {
        val intent = checkNotNull(shadowOf(from).nextStartedActivity) { "nothing started" }
        assertTrue(intent.component?.className == T::class.java.name)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Runs the main looper, its clock moving on with real time, until [done] holds or [ms] pass. */
    fun waitFor(ms: Long = 8000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        return done()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}

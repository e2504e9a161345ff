package com.ym.bwwd

import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import server.StandInServer

/**
 * Base of the app's tests: the stand-in server runs on 127.0.0.1 for each test and the app (created
 * by Robolectric from the manifest, BaseApplication first) is pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startServer() {
        startStandInServer()
        giveDeviceAnId()
        // Robolectric starts each test's clock anew, while the app's state lives on: the clock goes on a
        // second past the last test's, as a phone's never goes back within one process.
        ShadowSystemClock.advanceBy(Duration.ofMillis(clockAtLastTest + 1000))
    }

    @After
    fun stopServer() {
        endActivities()
        clockAtLastTest = SystemClock.elapsedRealtime()
        StandInServer.stop()
    }
}

private var clockAtLastTest = 0L

/**
 * Ends each activity that the test left open, as the system does when it closes them: its view models'
 * requests are cancelled and its observers go, so nothing that it started reaches the next test's start.
 */
private fun endActivities() {
    val monitor = ActivityLifecycleMonitorRegistry.getInstance()
    val instrumentation = InstrumentationRegistry.getInstrumentation()
    Stage.values().filter { it != Stage.PRE_ON_CREATE && it != Stage.DESTROYED }
        .flatMap { monitor.getActivitiesInStage(it) }
        .forEach {
            if (monitor.getLifecycleStageOf(it) == Stage.RESUMED) instrumentation.callActivityOnPause(it)
            instrumentation.callActivityOnDestroy(it)
        }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the stand-in server and points the app's settings at it: its server and the IP-location service. */
fun startStandInServer() {
    StandInServer.start()
    System.setProperty("bwwd.server.url", StandInServer.baseUrl)
    System.setProperty("bwwd.iplocation.url", StandInServer.baseUrl + "iplocaltion")
}

/**
 * Robolectric's device has no ANDROID_ID, which every phone has: give it one (under System too, where
 * a phone forwards the moved key to Secure and Robolectric does not).
 */
fun giveDeviceAnId() = RuntimeEnvironment.getApplication().contentResolver.let {
    Settings.Secure.putString(it, Settings.Secure.ANDROID_ID, "5f3a9c0e71d2b846")
    Settings.System.putString(it, Settings.Secure.ANDROID_ID, "5f3a9c0e71d2b846")
}

/** Runs the main looper (and lets background work post to it) until [done] holds or [ms] pass. */
fun idleUntil(ms: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    }
    return done()
}

/** Runs the main looper for [ms] of real time, with its clock moved on as far. */
fun idleFor(ms: Long) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/** Every fragment shown by [activity], nested ones included. */
fun FragmentActivity.allFragments(): List<Fragment> {
    fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
    return supportFragmentManager.fragments.flatMap { walk(it) }
}

/** The shown dialog fragment of type [T], if any. */
inline fun <reified T : DialogFragment> FragmentActivity.shownDialog(): T? =
    allFragments().filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

/*
 * Checks the first launch: the app is BaseApplication, and the launcher intent points at
 * SplashActivity. Started from that intent, the splash shows UserGuideDialogFragment within
 * idleUntil's default five seconds.
 */
package com.ym.bwwd

import com.ym.bwwd.app.BaseApplication
import com.ym.bwwd.ui.splash.SplashActivity
import com.ym.bwwd.ui.splash.UserGuideDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class StartTest : AppTest() {
    @Test
    fun firstRunStartsFromTheLauncherAndAsksForConsent() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The dialog may appear only after background work, so the main looper is run until it
        // shows.
        assertTrue(idleUntil { splash.shownDialog<UserGuideDialogFragment>() != null })
    }
}

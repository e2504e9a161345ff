/*
 * Drives BaseVMActivity's state observer directly with RequestState values. A message or a
 * networkError becomes a toast, and reLogin logs the user out at once and shows a notice whose
 * primary button restarts the app at SplashActivity.
 */
package com.ym.bwwd.base

import android.view.View
import com.ym.bwwd.R
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.state.RequestState
import com.ym.bwwd.idleUntil
import com.ym.bwwd.shownDialog
import com.ym.bwwd.ui.common.CommonNoticeDialogFragment
import com.ym.bwwd.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * An empty BaseVMActivity, so the observer can be tested without any real screen.
 */
class StateTestActivity : BaseVMActivity()

/** The request states a screen's state observer turns into a toast or the re-login prompt. */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {
    /**
     * Built lazily, so each test creates the activity only when it is first used.
     */
    private val activity by lazy { Robolectric.buildActivity(StateTestActivity::class.java).setup().get() }

    @Test
    fun messageAndNetworkErrorAreToasted() {
        activity.getStateObserver().onChanged(RequestState("message", "今日次数已用完"))
        assertEquals("今日次数已用完", ShadowToast.getTextOfLatestToast())
        activity.getStateObserver().onChanged(RequestState("networkError"))
        // networkError carries no text, so its toast shows a fixed message.
        assertEquals("网络连接已断开", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reLoginLogsOutAndRestartsAtSplash() {
        MMKVHelper.setLogin(true)
        activity.getStateObserver().onChanged(RequestState("reLogin", "登录已过期"))
        assertTrue(idleUntil { activity.shownDialog<CommonNoticeDialogFragment>() != null })
        // Login is cleared as soon as the state arrives, before the user taps anything.
        assertFalse(MMKVHelper.isLogin)
        val notice = activity.shownDialog<CommonNoticeDialogFragment>()!!
        // Back does not close the prompt: the user has to choose.
        assertFalse(notice.isCancelable)
        notice.requireView().findViewById<View>(R.id.primaryButton).performClick()
        // The restart is recorded as the next started activity, which nextStartedActivity reads
        // back below.
        idleUntil { activity.isFinishing }
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}

/*
 * Tests app-wide services without AppTest's server. It checks the channel name read at start,
 * checks that the reward-video manager refuses while MMKVHelper marks the app as in the
 * background, and checks that WXEntryActivity posts an empty code when sign-in is cancelled.
 */
package com.ym.bwwd.app

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.quarevo.modular.eventbus.generated.events.EventDefineOfWeChatEvents
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.ym.bwwd.R
import com.ym.bwwd.ad.AdKey
import com.ym.bwwd.ad.AdRewardManager
import com.ym.bwwd.idleUntil
import com.ym.bwwd.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppServicesTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun applicationReadsTheChannelFromTheManifest() {
        // The channel name MMKVHelper holds must equal the channel_value string resource.
        assertEquals(app.getString(R.string.channel_value), MMKVHelper.channelName)
    }

    /**
     * The load callbacks do nothing, since the test checks only the manager's result and the
     * toast.
     */
    private fun rewardManager(activity: Activity) = AdRewardManager(activity, object : GMRewardedAdLoadCallback {
        override fun onRewardVideoAdLoad() {}
        override fun onRewardVideoCached() {}
        override fun onRewardVideoLoadFail(adError: AdError) {}
    })

    @Test
    fun rewardVideoIsRefusedWhileCheatingIsDetected() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        try {
            // The flag is reset in finally because MMKVHelper's state could carry over and make
            // later reward requests fail.
            MMKVHelper.isAppBackground = true
            val manager = rewardManager(activity)
            manager.requestAd(AdKey.VIDEO_ANSWER_SUCCESS_ID)
            // The condition never holds, so this only runs the looper for 300 ms to let the
            // request settle.
            idleUntil(300) { false }
            assertNull(manager.getRewardAd())
            assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("检测到您的手机系统异常"))
        } finally {
            MMKVHelper.isAppBackground = false
        }
    }

    @Test
    fun aCancelledWeChatSignInHandsBackAnEmptyCode() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val codes = mutableListOf<String?>()
        // Every code posted while the host is alive is collected, so single() below also checks
        // that exactly one was posted.
        EventDefineOfWeChatEvents.authRespCode().observe(host) { codes += it }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = -2 }) // the user cancelled
        assertTrue(idleUntil { codes.isNotEmpty() })
        assertEquals("", codes.single())
        // The entry page must finish even on a failed sign-in.
        assertTrue(entry.isFinishing)
    }
}

package com.ym.bwwd.app

import android.app.Activity
import android.media.SoundPool
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.quarevo.modular.eventbus.generated.events.EventDefineOfWeChatEvents
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ym.bwwd.R
import com.ym.bwwd.ad.AdKey
import com.ym.bwwd.ad.AdRewardManager
import com.ym.bwwd.idleUntil
import com.ym.bwwd.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppServicesTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun applicationReadsTheChannelFromTheManifest() {
        assertEquals(app.getString(R.string.channel_value), MMKVHelper.channelName)
    }

    @Test
    fun gameSoundsPlayOnlyWhileTheSwitchIsOn() {
        val pool = shadowOf(SoundPoolHelper::class.java.getDeclaredField("soundPool")
            .apply { isAccessible = true }.get(SoundPoolHelper) as SoundPool)
        try {
            MMKVHelper.isSwitchGameSound = true
            SoundPoolHelper.play("answerSuccess")
            assertTrue(pool.wasResourcePlayed(R.raw.answer_success))
            MMKVHelper.isSwitchGameSound = false
            SoundPoolHelper.play("answerError")
            assertFalse(pool.wasResourcePlayed(R.raw.answer_error))
        } finally {
            MMKVHelper.isSwitchGameSound = true
        }
    }

    private fun rewardManager(activity: Activity) = AdRewardManager(activity, object : GMRewardedAdLoadCallback {
        override fun onRewardVideoAdLoad() {}
        override fun onRewardVideoCached() {}
        override fun onRewardVideoLoadFail(adError: AdError) {}
    })

    @Test
    fun rewardVideoIsRefusedWhileCheatingIsDetected() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        try {
            MMKVHelper.isAppBackground = true
            val manager = rewardManager(activity)
            manager.requestAd(AdKey.VIDEO_ANSWER_SUCCESS_ID)
            idleUntil(300) { false }
            assertNull(manager.getRewardAd())
            assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("检测到您的手机系统异常"))
        } finally {
            MMKVHelper.isAppBackground = false
        }
    }

    @Test
    fun weChatCallbackHandsTheAuthCodeToTheSplash() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val codes = mutableListOf<String?>()
        EventDefineOfWeChatEvents.authRespCode().b(host) { codes += it }
        BaseApplication.wxApi = WXAPIFactory.createWXAPI(app, "wx_app", true).apply { registerApp("wx_app") }
        BaseApplication.wxApi!!.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "s" })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { codes.isNotEmpty() })
        assertTrue(codes.single()!!.isNotEmpty())
        assertTrue(entry.isFinishing)
        // a cancelled sign-in hands back an empty code, on which the splash stops its loading
        entry.onResp(SendAuth.Resp().apply { errCode = -2 }) // the user cancelled
        assertTrue(idleUntil { codes.size == 2 })
        assertEquals("", codes[1])
        BaseApplication.wxApi = null
    }
}

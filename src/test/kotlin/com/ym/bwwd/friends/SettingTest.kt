/*
 * Tests the settings screen reached from the home screen's settings button: the sound switches,
 * the agreement pages, contact-us with its QQ group, logout and account deletion. openSetting
 * starts the main activity as a logged-in user and builds the activity it started. Tests then tap
 * views and check the cached flags in MMKVHelper, the server's user record and the next activity
 * started.
 */
package com.ym.bwwd.friends

import android.content.Intent
import android.media.MediaPlayer
import android.widget.TextView
import com.ym.bwwd.R
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.WebViewActivity
import com.ym.bwwd.data.http.HttpConstant
import com.ym.bwwd.ui.common.CommonNoticeDialogFragment
import com.ym.bwwd.ui.splash.SplashActivity
import com.ym.bwwd.ui.user.setting.ContactUsActivity
import com.ym.bwwd.ui.user.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import server.StandInServer

/** Issue 10: the settings screen the home screen opens, and the account jobs behind it. */
class SettingTest : FriendsTestBase() {

    private fun openSetting(): SettingActivity {
        val main = startMain().get()
        main.tap(R.id.settingButton)
        return opened(main)
    }

    @Test
    fun soundSwitchesAreStoredAndObeyedByTheHomeScreen() {
        val players = mutableListOf<MediaPlayer>()
        // Every media player created is given empty media info and collected, so its playback can
        // be checked.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val main = startMain()
        // The home screen starts exactly one player, and it is playing.
        assertTrue(players.single().isPlaying)
        main.get().tap(R.id.settingButton)
        // The main activity is paused as the settings open, so the resume below rereads the
        // switches.
        main.pause()
        val setting = opened<SettingActivity>(main.get())
        setting.tap(R.id.gameSoundSwitch)
        setting.tap(R.id.backgroundMusicSwitch)
        assertFalse(MMKVHelper.isSwitchGameSound)
        assertFalse(MMKVHelper.isSwitchBackgroundMusic)
        main.resume()
        // On resume the home screen obeys the switch and leaves that same player stopped.
        assertFalse(players.single().isPlaying)
    }

    @Test
    fun agreementsOpenTheirPages() {
        val setting = openSetting()
        setting.tap(R.id.userAgreementText)
        // Each agreement opens the web view with its HttpConstant URL in the url extra.
        assertEquals(HttpConstant.userProtocol, opened<WebViewActivity>(setting).intent.getStringExtra("url"))
        setting.tap(R.id.privacyPolicyText)
        assertEquals(HttpConstant.privacyAgreement, opened<WebViewActivity>(setting).intent.getStringExtra("url"))
    }

    @Test
    fun contactUsShowsTheOfficialQqGroupAndOpensIt() {
        val setting = openSetting()
        setting.tap(R.id.contactUsText)
        val contact = opened<ContactUsActivity>(setting)
        // The group number arrives from the server, so the text is awaited.
        assertTrue(waitFor { contact.findViewById<TextView>(R.id.qqGroupText).text.contains("712345602") })
        contact.tap(R.id.joinQqGroupButton)
        val view = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://qm.qq.com/q/712345602", view.dataString)
    }

    @Test
    fun contactUsWithEveryGroupFullSaysSo() {
        // Filling every group to its capacity leaves none to join.
        StandInServer.state.qqGroups.forEach { it.aqg_people = it.aqg_full.toInt() }
        val setting = openSetting()
        setting.tap(R.id.contactUsText)
        opened<ContactUsActivity>(setting)
        assertTrue(waitFor { toast() == "暂无可加入的官方QQ群" })
    }

    @Test
    fun logoutEndsTheSessionAndGoesBackToSplash() {
        val setting = openSetting()
        setting.tap(R.id.logoutButton)
        assertTrue(waitFor { setting.isFinishing })
        // Logging out removes the token from the server's users.
        assertFalse(user.token in StandInServer.state.users)
        assertFalse(MMKVHelper.isLogin)
        // The cached token is cleared to an empty string, not only flagged as logged out.
        assertEquals("", MMKVHelper.token)
        assertEquals(SplashActivity::class.java.name, shadowOf(setting).nextStartedActivity.component?.className)
    }

    @Test
    fun accountDeletionIsConfirmedThenLogsOut() {
        val setting = openSetting()
        setting.tap(R.id.logoffButton)
        val notice = setting.await<CommonNoticeDialogFragment>()
        tap(notice.find(R.id.primaryButton))
        assertTrue(waitFor { setting.isFinishing })
        // Confirming the deletion sends the logoff command to the server for this user.
        assertEquals("logoff", user.command)
        assertFalse(MMKVHelper.isLogin)
        assertEquals(SplashActivity::class.java.name, shadowOf(setting).nextStartedActivity.component?.className)
    }

    @Test
    fun cancelledDeletionKeepsTheAccount() {
        val setting = openSetting()
        setting.tap(R.id.logoffButton)
        tap(setting.await<CommonNoticeDialogFragment>().find(R.id.secondaryButton))
        // Half a second lets any request from the cancel land before the checks below.
        waitFor(500) { false }
        assertEquals("", user.command)
        assertTrue(MMKVHelper.isLogin)
        assertFalse(setting.isFinishing)
    }
}

/*
 * Tests of the start-up chain that SplashActivity runs from the launcher intent. Each test sets
 * StandInServer's state or routes before launching, to steer the config, the IP location, the
 * device login and the upgrade check, and then reads the results from MMKVHelper or the server's
 * users. The helpers build on each other. launch grants READ_PHONE_STATE unless asked not to,
 * agree accepts the user guide, startUp waits for the login layout after the device login, and
 * wechatLogin feeds the started intent into WXEntryActivity. Activities started anywhere in the
 * app are read from the application's shadow.
 */
package com.ym.bwwd.splash

import android.Manifest
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.quarevo.modular.eventbus.generated.events.EventDefineOfNetWorkEvents
import com.ym.bwwd.AppTest
import com.ym.bwwd.R
import com.ym.bwwd.ad.GMAdHelper
import com.ym.bwwd.app.BaseApplication
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.WebViewActivity
import com.ym.bwwd.data.http.HttpConstant
import com.ym.bwwd.databinding.DialogFragmentCommonNoticeBinding
import com.ym.bwwd.databinding.DialogFragmentLoginErrorBinding
import com.ym.bwwd.databinding.DialogFragmentLoginUserGuideBinding
import com.ym.bwwd.databinding.DialogFragmentUpgradeBinding
import com.ym.bwwd.databinding.DialogFragmentUserGuideBinding
import com.ym.bwwd.idleFor
import com.ym.bwwd.idleUntil
import com.ym.bwwd.shownDialog
import com.ym.bwwd.ui.common.CommonNoticeDialogFragment
import com.ym.bwwd.ui.common.PermissionExplainDialogFragment
import com.ym.bwwd.ui.main.MainActivity
import com.ym.bwwd.ui.splash.SplashActivity
import com.ym.bwwd.ui.splash.UserGuideDialogFragment
import com.ym.bwwd.ui.upgrade.UpgradeDialogFragment
import com.ym.bwwd.ui.user.login.LoginErrorDialogFragment
import com.ym.bwwd.ui.user.login.LoginUserGuideDialogFragment
import com.ym.bwwd.wxapi.WXEntryActivity
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import server.IpPlace
import server.StandInServer

/** The start-up chain from the launcher: consent, permission, config, device login, WeChat login, upgrade, splash ad. */
class StartupTest : AppTest() {
    /**
     * The shadow of this application records every activity the app starts, whichever activity
     * started it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val phone = Manifest.permission.READ_PHONE_STATE
    /**
     * A getter, so each use takes the shadow of the same application afresh.
     */
    private val started get() = shadowOf(app)

    @Before
    fun noUpgrade() {
        // The WeChat API of an earlier test's application does not carry over.
        BaseApplication.wxApi = null
        // No newer version.
        StandInServer.state.latestVersionCode = 0
    }

    private fun controller(grant: Boolean = true) = run {
        // Granting the permission before the activity exists skips the permission request. grant =
        // false leaves it undecided, so the request path can be tested.
        if (grant) shadowOf(app).grantPermissions(phone)
        // Building from the launcher intent gives SplashActivity the same intent a start from the
        // home screen would.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    }

    private fun launch(grant: Boolean = true): SplashActivity = controller(grant).get()

    private inline fun <reified T : DialogFragment> SplashActivity.await(): View {
        // The assertion message is the dialog's class name, so a timeout says which dialog never
        // appeared.
        assertTrue(T::class.java.simpleName, idleUntil { shownDialog<T>() != null })
        return shownDialog<T>()!!.requireView()
    }

    private fun SplashActivity.agree() = DialogFragmentUserGuideBinding.bind(await<UserGuideDialogFragment>()).actionButton.performClick()

    /** First run up to the device login: the WeChat login button shows. */
    private fun startUp(): SplashActivity = launch().apply {
        agree()
        assertTrue(idleUntil { findViewById<View>(R.id.loginLayout).isShown })
    }

    /** WeChat login with the box checked; the stand-in's answer comes back through WXEntryActivity. */
    private fun SplashActivity.wechatLogin() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<CheckBox>(R.id.agreementCheckBox).isChecked = true
        findViewById<View>(R.id.loginButton).performClick()
        // The login button starts an intent that targets WXEntryActivity. Building that activity
        // from it completes the login with the server's answer.
        Robolectric.buildActivity(WXEntryActivity::class.java, started.nextStartedActivity).setup()
    }

    /**
     * Peeks rather than takes, so the intent stays queued for later checks.
     */
    private fun mainOpens() = idleUntil { started.peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }

    @Test
    fun userGuideLinksOpenTheServedPagesAndAgreeingGoesOn() {
        val activity = launch()
        val guide = DialogFragmentUserGuideBinding.bind(activity.await<UserGuideDialogFragment>())
        val text = guide.textThree.text as Spanned
        // Every clickable span in the guide text is clicked, and the test expects two pages to be
        // started.
        text.getSpans(0, text.length, ClickableSpan::class.java).forEach { it.onClick(guide.textThree) }
        val pages = listOf(started.nextStartedActivity, started.nextStartedActivity)
        assertEquals(WebViewActivity::class.java.name, pages[0].component?.className)
        // The URLs are compared as a set, so the order of the spans does not matter.
        assertEquals(setOf(HttpConstant.userProtocol, HttpConstant.privacyAgreement), pages.map { it.getStringExtra("url") }.toSet())
        // Fetches the served privacy page over the network on the test thread.
        assertTrue(URL(HttpConstant.privacyAgreement).readText().contains("隐私政策"))
        guide.actionButton.performClick()
        assertTrue(MMKVHelper.isReadUserGuide)
        // Agreeing goes on to the device login, which stores the login.
        assertTrue(idleUntil { MMKVHelper.isLogin })
    }

    @Test
    fun rejectingTheUserGuideFinishes() {
        val activity = launch()
        DialogFragmentUserGuideBinding.bind(activity.await<UserGuideDialogFragment>()).textTwo.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(MMKVHelper.isReadUserGuide)
    }

    @Test
    fun phoneStateDeniedForGoodOffersTheSettingsAndGoesOn() {
        val activity = launch(grant = false)
        activity.agree()
        // The shadow keeps the last permission request, so the test can answer it itself.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(phone), request.requestedPermissions)
        // The denial is delivered by hand. With no rationale due, the app shows the settings
        // notice.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(phone), intArrayOf(PackageManager.PERMISSION_DENIED))
        val notice = DialogFragmentCommonNoticeBinding.bind(activity.await<CommonNoticeDialogFragment>())
        assertEquals("开启设备权限", notice.titleView.text.toString())
        notice.primaryButton.performClick()
        // The notice's primary button opens this app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.nextStartedActivity.action)
        // Start-up still goes on to the device login after the denial.
        assertTrue(idleUntil { MMKVHelper.isLogin })
    }

    @Test
    fun phoneStateExplainedWhenARationaleIsDueAndADenialGoesOn() {
        // Once a rationale is due, the explanation dialog shows before the permission request.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(phone, true)
        val activity = launch(grant = false)
        activity.agree()
        activity.await<PermissionExplainDialogFragment>()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(phone), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(idleUntil { MMKVHelper.isLogin })
        // After the denial, neither the explanation nor the settings notice stays on screen.
        assertNull(activity.shownDialog<PermissionExplainDialogFragment>())
        assertNull(activity.shownDialog<CommonNoticeDialogFragment>())
    }

    @Test
    fun startUpConfigsAreStoredAndAnInstalledAppStopsFetching() {
        // The comma-separated list includes this app's own package. That package is installed,
        // which is the case that turns fetching off.
        StandInServer.state.config["dni_app"] = "com.example.none,${app.packageName}"
        MMKVHelper.isFetchEnabled = true
        try {
            // try/finally puts isFetchEnabled back to true even when an assertion fails.
            startUp()
            assertEquals(StandInServer.state.config["ad_ticket"], MMKVHelper.systemConfig?.ad_ticket)
            assertTrue(MMKVHelper.appConfig!!.al_appid.isNotEmpty())
            // The splash ad entry of the stored ad configs carries the value the server's config
            // holds for it.
            assertEquals("102800001", MMKVHelper.adConfigs["splash_play"]?.aa_ad)
            assertFalse(MMKVHelper.isFetchEnabled)
        } finally {
            MMKVHelper.isFetchEnabled = true
        }
    }

    @Test
    fun theDeviceLogsInWithItsFingerprintId() {
        startUp()
        // The server's user is found by the token the app stored, and the app must hold the same
        // user id.
        val user = StandInServer.state.users[MMKVHelper.token]!!
        assertEquals(user.id, MMKVHelper.userId)
        assertTrue(MMKVHelper.smBoxId.isNotEmpty())
        // A successful device login sets shumei to 1 on the server's user.
        assertEquals(1, user.shumei)
    }

    @Test
    fun theDevicesIpIsLocatedAndDeviceLoginSendsThePlace() {
        // The entry goes in at index 0 so it is matched first for the loopback address. Its last
        // two numbers reach the server joined as "a,b", in this order.
        StandInServer.state.ipPlaces.add(0, IpPlace("127.0.0.1", "127.0.0.1", "测试", 113.26436, 23.12908))
        startUp()
        assertEquals("113.26436,23.12908", StandInServer.state.users[MMKVHelper.token]!!.extra["location"])
    }

    @Test
    fun anIpOutsideTheTableLogsInWithoutAPlace() {
        StandInServer.state.ipPlaces.clear()
        startUp()
        // With no table entry for the device's IP, the location is sent as "0.0,0.0".
        assertEquals("0.0,0.0", StandInServer.state.users[MMKVHelper.token]!!.extra["location"])
    }

    @Test
    fun aRefusedDeviceLoginShowsTheErrorWhoseConfirmFinishes() {
        // The device-login route is replaced so that it refuses with this message, which the error
        // dialog then shows.
        StandInServer.route("/api/login/ishumei") { server.refuse("设备异常，暂时无法登录") }
        val activity = launch()
        activity.agree()
        val error = DialogFragmentLoginErrorBinding.bind(activity.await<LoginErrorDialogFragment>())
        assertEquals("设备异常，暂时无法登录", error.messageView.text.toString())
        // The icon confirms the error, which finishes the activity without storing a login.
        error.iconView.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(MMKVHelper.isLogin)
    }

    @Test
    fun wechatLoginAfterTheAgreementPromptLogsInAndTheAdLeadsToMain() {
        val activity = startUp()
        // Tapping login while the agreement box is unchecked opens the prompt. Confirming it
        // checks the box and starts the WeChat request.
        activity.findViewById<View>(R.id.loginButton).performClick()
        DialogFragmentLoginUserGuideBinding.bind(activity.await<LoginUserGuideDialogFragment>()).confirmButton.performClick()
        assertTrue(activity.findViewById<CheckBox>(R.id.agreementCheckBox).isChecked)
        val auth = started.nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, auth.component?.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, auth).setup()
        assertTrue(mainOpens())
        // Logging in through WeChat sets isReal to 1 on the server's user.
        assertEquals(1, StandInServer.state.users[MMKVHelper.token]?.isReal)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withNoAdReadyMainOpensAfterFiveSeconds() {
        // The SDK's private static flag is read by reflection, so it can be cleared after a real
        // config load.
        val configLoaded = GMMediationAdSdk::class.java.getDeclaredField("configLoaded").apply { isAccessible = true }
        GMAdHelper.initialize(app)
        idleUntil { GMMediationAdSdk.configLoadSuccess() }
        // With the flag false, the SDK reports no loaded config. The splash has no ad to show, and
        // the finally block restores the flag.
        configLoaded.setBoolean(null, false)
        try {
            val activity = startUp()
            activity.wechatLogin()
            // Logged in and past the upgrade check: the splash ad is waited for.
            assertTrue(idleUntil { !activity.findViewById<View>(R.id.loginLayout).isShown })
            // After 4000 ms nothing has started yet. mainOpens then waits until MainActivity
            // starts, which happens after five seconds.
            idleFor(4000)
            assertNull(started.peekNextStartedActivity())
            assertTrue(mainOpens())
        } finally {
            configLoaded.setBoolean(null, true)
        }
    }

    @Test
    fun forcedUpgradeCannotBePutOffAndInstallsTheNewVersion() {
        // minVersionCode equals the latest version code, which makes the upgrade forced.
        StandInServer.state.apply { latestVersionCode = 100; minVersionCode = 100; latestVersionName = "2.0.0" }
        val activity = startUp()
        activity.wechatLogin()
        val upgrade = DialogFragmentUpgradeBinding.bind(activity.await<UpgradeDialogFragment>())
        // The put-off option is hidden, and the text names the new version.
        assertFalse(upgrade.textOne.isShown)
        assertTrue(upgrade.textTwo.text.contains("2.0.0"))
        upgrade.actionButton.performClick()
        assertTrue(idleUntil { started.peekNextStartedActivity() != null })
        val install = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file is named after the version code, and its length is 64 * 1024 = 65536 bytes.
        assertEquals(64 * 1024L, File(app.filesDir, "download/upgrade_100.apk").length())
        // Only the install intent was started, and SplashActivity stays open.
        assertNull(started.nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anUpgradeRestoredWithoutItsInfoCloses() {
        StandInServer.state.apply { latestVersionCode = 100; minVersionCode = 100 }
        val controller = controller()
        // These are the steps of startUp, taken through the controller so the activity can be
        // recreated afterwards.
        controller.get().apply { agree(); assertTrue(idleUntil { findViewById<View>(R.id.loginLayout).isShown }); wechatLogin() }
        controller.get().await<UpgradeDialogFragment>()
        controller.recreate()
        // After the rebuild from saved state, no UpgradeDialogFragment stays among the fragments.
        assertTrue(idleUntil { controller.get().supportFragmentManager.fragments.none { it is UpgradeDialogFragment } })
    }

    @Test
    fun recommendedUpgradeShowsOnceIn24HoursAndLaterGoesOn() {
        // minVersionCode 0 with a newer latest version makes the upgrade recommended, so it can be
        // put off.
        StandInServer.state.apply { latestVersionCode = 100; minVersionCode = 0 }
        val first = startUp()
        first.wechatLogin()
        // Putting off the upgrade lets start-up go on to MainActivity.
        DialogFragmentUpgradeBinding.bind(first.await<UpgradeDialogFragment>()).textOne.performClick()
        assertTrue(mainOpens())
        // recommendUpgradeLastTime holds seconds since the epoch, so it is compared with the
        // current time in seconds.
        assertTrue(System.currentTimeMillis() / 1000 - MMKVHelper.recommendUpgradeLastTime < 60)
        // Clears the queue, so the second mainOpens cannot be satisfied by the first launch's
        // intent.
        started.clearNextStartedActivities()
        // The guide was already agreed in the first launch, so this launch goes straight to the
        // login layout.
        val again = launch()
        assertTrue(idleUntil { again.findViewById<View>(R.id.loginLayout).isShown })
        again.wechatLogin()
        assertTrue(mainOpens())
        // Within 24 hours of putting it off, the recommended upgrade is not shown again.
        assertNull(again.shownDialog<UpgradeDialogFragment>())
    }

    @Test
    fun aSharedCodeOnTheClipboardIsTakenOnceAndSentAsTheInviter() {
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("share", """{"share":"10086"}"""))
        // Gaining window focus makes the app read the clipboard, and the share code in it becomes
        // channelUserId.
        val controller = controller().windowFocusChanged(true)
        assertTrue(idleUntil { MMKVHelper.channelUserId == "10086" })
        clipboard.setPrimaryClip(ClipData.newPlainText("share", """{"share":"20000"}"""))
        // A second focus gain with a new code on the clipboard leaves the first code in place.
        controller.windowFocusChanged(false).windowFocusChanged(true)
        controller.get().agree()
        assertTrue(idleUntil { MMKVHelper.isLogin })
        assertEquals("10086", MMKVHelper.channelUserId)
        // The device login sends the stored code as the inviter.
        assertEquals("10086", StandInServer.state.users[MMKVHelper.token]?.inviter)
    }

    @Test
    fun aLostAndRegainedConnectionIsStoredAndAnnounced() {
        val activity = launch()
        val events = mutableListOf<Any?>()
        // Every onlineChange value is collected while the activity's lifecycle is active.
        EventDefineOfNetWorkEvents.onlineChange().observe(activity) { events += it }
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        // The current network info is saved, so it can be restored to bring the connection back.
        @Suppress("DEPRECATION") val online = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // Every network callback the app registered is told that network 1 was lost.
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        assertTrue(idleUntil { !MMKVHelper.isOnline })
        connectivity.setActiveNetworkInfo(online)
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        assertTrue(idleUntil { MMKVHelper.isOnline })
        // One event for the loss and one for the return.
        assertEquals(2, events.size)
    }

    @Test
    fun theRewardVerifyFailCountIsResetOnANewDayOnly() {
        // An old reset date makes the next launch a new day.
        MMKVHelper.setResetDataDate(20200101)
        MMKVHelper.continuousRewardVerifyFailCount = 3
        launch()
        // The stored reset date becomes today's yyyyMMdd digits read as an Int, and the fail count
        // is reset to 0.
        assertEquals(SimpleDateFormat("yyyyMMdd").format(Date()).toInt(), MMKVHelper.resetDataDate)
        assertEquals(0, MMKVHelper.continuousRewardVerifyFailCount)
        MMKVHelper.continuousRewardVerifyFailCount = 2
        // A second launch on the same day leaves the fail count as it was set.
        launch()
        assertEquals(2, MMKVHelper.continuousRewardVerifyFailCount)
    }
}

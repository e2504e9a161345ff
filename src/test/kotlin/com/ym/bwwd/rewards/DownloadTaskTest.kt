/*
 * Robolectric tests of the download-task flow on MainActivity: a sheet that lists tasks, a
 * progress dialog while an APK is fetched, the install intent that follows, the reward claim and
 * the record screen. Each test first calls loginUser and then opens the home screen with
 * withTaskSheet = true, because the sheet opens only when the stored open date is not today.
 * reportDownload posts to StandInServer's api/task/notice before the app starts, so the server
 * already counts the task as downloaded. taskSheet and item wait on the main looper until the
 * dialog and its rows exist. downloadFirstTask registers lifecycle callbacks before the tap, which
 * lets it keep the progress dialog's view after that dialog has closed.
 */
package com.ym.bwwd.rewards

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ym.bwwd.AppTest
import com.ym.bwwd.R
import com.ym.bwwd.allFragments
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.databinding.DialogFragmentDownloadTaskBinding
import com.ym.bwwd.databinding.DialogFragmentDownloadTaskProgressBinding
import com.ym.bwwd.databinding.ItemDownloadTaskBinding
import com.ym.bwwd.databinding.ItemDownloadTaskRecordBinding
import com.ym.bwwd.idleUntil
import com.ym.bwwd.shownDialog
import com.ym.bwwd.ui.main.MainActivity
import com.ym.bwwd.ui.user.money.download.DownloadTaskDialogFragment
import com.ym.bwwd.ui.user.money.download.DownloadTaskProgressDialogFragment
import com.ym.bwwd.ui.user.money.download.DownloadTaskRecordActivity
import java.io.File
import java.math.BigDecimal
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import server.StandInUser

class DownloadTaskTest : AppTest() {
    /**
     * The Robolectric application. Downloads land under its filesDir, at download/task_1.apk for
     * task 1.
     */
    private val app = RuntimeEnvironment.getApplication()

    // FileProvider keeps its roots per authority for the process: each test's app has other files
    @Before
    fun forgetFileRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** The user's download of the task, as the app reports it after the APK has come. */
    private fun reportDownload(user: StandInUser, taskId: Int) {
        // The form carries the user's token and the task id as text in tm_id. For example, taskId
        // 1 is sent as "1".
        val form = FormBody.Builder().add("token", user.token).add("tm_id", "$taskId").build()
        // The call runs synchronously on the test thread, so the server holds the record before
        // the home screen is built. The response is closed without being read.
        OkHttpClient().newCall(Request.Builder().url("${StandInServer.baseUrl}api/task/notice").post(form).build()).execute().close()
    }

    /** The task sheet the home screen opens on the day's first start, once its list is there. */
    private fun taskSheet(home: MainActivity): DialogFragmentDownloadTaskBinding {
        // awaitDialog fails the test if the sheet never shows, and the binding wraps the dialog's
        // own view.
        val binding = DialogFragmentDownloadTaskBinding.bind(home.awaitDialog<DownloadTaskDialogFragment>().requireView())
        // The sheet is usable only once its adapter holds two rows. The tests treat row 0 as the
        // APK task whose file is task_1.apk.
        assertTrue(idleUntil { binding.taskList.adapter?.itemCount == 2 })
        return binding
    }

    /**
     * An adapter count alone does not mean the rows are laid out, so this waits until a view
     * holder exists at the position. If the wait runs out, the test fails on the assertion.
     */
    private fun item(list: RecyclerView, position: Int): View {
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(position) != null })
        // The holder is looked up again because idleUntil returns only a Boolean.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the first task (an APK download) and waits for its install intent; the progress dialog's views. */
    private fun downloadFirstTask(home: MainActivity, sheet: DialogFragmentDownloadTaskBinding): Pair<DialogFragmentDownloadTaskProgressBinding, Intent> {
        // Filled in by the callback below. If no progress dialog ever creates its view, it stays
        // null and the !! at the return throws.
        var progress: View? = null
        // The callbacks are registered before the tap and recursively (true), so child fragment
        // managers are covered. They are never unregistered.
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is DownloadTaskProgressDialogFragment) progress = v
            }
        }, true)
        ItemDownloadTaskBinding.bind(item(sheet.taskList, 0)).actionButton.performClick()
        // The download is given a 10000 ms wait instead of idleUntil's default. Any started
        // activity ends the wait, and the next lines check that it is the install.
        assertTrue(idleUntil(10000) { shadowOf(home).peekNextStartedActivity() != null })
        // By the time the install starts, the progress dialog is no longer shown. Its views are
        // still read through the View captured above.
        assertNull(home.shownDialog<DownloadTaskProgressDialogFragment>())
        // nextStartedActivity removes the intent from the queue, so later peeks do not see it
        // again.
        val install = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        return DialogFragmentDownloadTaskProgressBinding.bind(progress!!) to install
    }

    @Test
    fun taskSheetShowsTheBonusAndClaimsAFinishedTask() {
        val user = loginUser()
        // Reporting task 1 before the home screen opens makes its row claimable from the start.
        reportDownload(user, 1)
        val sheet = taskSheet(home(withTaskSheet = true))
        assertEquals("2", sheet.titleView.text.toString())
        assertEquals(0, sheet.progressBar.progress)
        sheet.bannerImage.performClick()
        assertTrue(toasted("未达成领取条件，去完成下载任务吧。"))
        // Moves the clock past singleClick's 500 ms, so the next tap is not dropped as a repeat.
        nextClick()
        ItemDownloadTaskBinding.bind(item(sheet.taskList, 0)).actionButton.performClick()
        assertTrue(toasted("领取成功奖励将直接发放至微信，请注意查收。"))
        // The check reads the StandInUser object, which the server updated when the claim was
        // handled.
        assertEquals(BigDecimal(50), user.cashMoney)
        assertTrue(idleUntil { sheet.progressBar.progress == 1 })
    }

    @Test
    fun downloadFetchesTheApkReportsItAndInstallsIt() {
        loginUser()
        val home = home(withTaskSheet = true)
        val sheet = taskSheet(home)
        val (progress, install) = downloadFirstTask(home, sheet)
        // This is read from the captured progress view after its dialog closed. It shows the last
        // value set before closing.
        assertEquals("100%", progress.sizeText.text.toString())
        // The APK is handed over through a content URI, which is FileProvider's scheme. That is
        // why forgetFileRoots clears FileProvider's cache before each test.
        assertEquals("content", install.data!!.scheme)
        // More than 200 * 1024 = 204800 bytes on disk shows that the served body was actually
        // written.
        assertTrue(File(app.filesDir, "download/task_1.apk").length() > 200 * 1024)
        // reported: the refreshed list offers the reward of the task (no video to watch)
        assertTrue(idleUntil {
            // The row refreshes asynchronously after the report, so the check is retried.
            // createdFromResId compares the resource the drawable was built from.
            shadowOf(ItemDownloadTaskBinding.bind(item(sheet.taskList, 0)).imageTwo.drawable).createdFromResId == R.mipmap.icon_with_draw_active
        })
    }

    @Test
    fun anApkAlreadyDownloadedIsInstalledWithoutFetchingItAgain() {
        loginUser()
        // A fresh app has no download directory, so the parent directories are created before the
        // short file is written where the app looks for task 1.
        val apk = File(app.filesDir, "download/task_1.apk").apply { parentFile!!.mkdirs(); writeText("downloaded before") }
        val home = home(withTaskSheet = true)
        downloadFirstTask(home, taskSheet(home))
        // The text is unchanged, so the app installed the existing file without fetching it again.
        assertEquals("downloaded before", apk.readText())
    }

    @Test
    fun aFailedDownloadOrReportClosesTheProgressWithoutInstalling() {
        loginUser()
        val home = home(withTaskSheet = true)
        val sheet = taskSheet(home)
        // Counts destroyed progress dialogs. The first tap should raise it to 1 and the second tap
        // to 2.
        var closed = 0
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is DownloadTaskProgressDialogFragment) closed++
            }
        }, true)
        // With the server stopped, the first tap's download request fails.
        StandInServer.stop()
        ItemDownloadTaskBinding.bind(item(sheet.taskList, 0)).actionButton.performClick()
        assertTrue("the download fails", idleUntil { closed == 1 })
        // With the APK already present, the second tap skips the download and goes straight to the
        // report. The report also fails, because the server is still stopped.
        File(app.filesDir, "download/task_1.apk").writeText("downloaded before")
        nextClick()
        ItemDownloadTaskBinding.bind(item(sheet.taskList, 0)).actionButton.performClick()
        assertTrue("the report fails", idleUntil { closed == 2 })
        // Null means no activity at all was started, so neither failure led to an install.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aProgressRestoredWithoutItsTaskCloses() {
        loginUser()
        // Date 0 makes the sheet open, like home(withTaskSheet = true), but the controller is kept
        // so the activity can be recreated.
        MMKVHelper.setOpenDownloadTaskDate(0)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ItemDownloadTaskBinding.bind(item(taskSheet(controller.get()).taskList, 0)).actionButton.performClick()
        assertTrue(idleUntil { controller.get().allFragments().any { it is DownloadTaskProgressDialogFragment } })
        // recreate destroys the activity and builds a new one from its saved state, so the
        // fragments come back without the objects they were shown with.
        controller.recreate()
        val restored = controller.get()
        assertTrue(idleUntil { restored.allFragments().any { it is DownloadTaskDialogFragment } })
        assertTrue(idleUntil { restored.allFragments().none { it is DownloadTaskProgressDialogFragment } })
    }

    @Test
    fun downloadRecordsListTheReportedTasks() {
        val user = loginUser()
        reportDownload(user, 1)
        val home = home(withTaskSheet = true)
        // The status view starts DownloadTaskRecordActivity. Its intent is taken from the shadow
        // and used to build that activity, so any extras reach it.
        taskSheet(home).statusView.performClick()
        val intent = shadowOf(home).nextStartedActivity
        val records = Robolectric.buildActivity(DownloadTaskRecordActivity::class.java, intent).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        // Only task 1 was reported, so the record list holds a single row.
        assertTrue(idleUntil { list.adapter?.itemCount == 1 })
        val row = ItemDownloadTaskRecordBinding.bind(item(list, 0))
        assertEquals("成语接龙", row.firstText.text.toString())
        assertTrue(row.secondText.text.startsWith("绑定时间："))
        // The expected text is the user's id directly followed by the digit 1. For example, id 7
        // gives "ID:71".
        assertEquals("ID:${user.id}1", row.thirdText.text.toString())
        assertEquals("待领取", row.fourthText.text.toString())
    }
}

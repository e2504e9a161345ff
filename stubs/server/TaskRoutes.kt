// Part of the stand-in of the app's server (see StandInServer.kt): the download-app tasks.
package server

import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random

/** A download task: its id, kind (tm_act 1 download, 4 copy the share text then download), app, reward in fen, videos to watch. */
private class Task(val id: Int, val act: Int, val name: String, val pkg: String, val money: Int, val ads: Int)

private val TASKS = listOf(
    Task(1, 1, "成语接龙", "com.example.idiomchain", 50, 0),
    Task(2, 4, "诗词大会", "com.example.poetry", 80, 2)
)

/** The bonus for finishing [BONUS_COND] tasks, in fen. */
private const val BONUS_COND = 2
private val BONUS_MONEY = BigDecimal(100)

/** The user's download of a task (reported by task/notice): record id, state (1 to do, 2 to claim, 3 claimed), time. */
private class TaskRecord(val id: Int, var status: Int, val time: Long)

@Suppress("UNCHECKED_CAST")
private val StandInUser.taskRecords: MutableMap<Int, TaskRecord>
    get() = extra.getOrPut("taskRecords") { mutableMapOf<Int, TaskRecord>() } as MutableMap<Int, TaskRecord>

/** A task's state: 0 not downloaded; a downloaded one can be claimed once today's reward videos reach its count. */
private fun StandInUser.taskStatus(task: Task): Int {
    val record = taskRecords[task.id] ?: return 0
    if (record.status == 1 && adIdiom + adTicket >= task.ads) record.status = 2
    return record.status
}

private fun StandInUser.bonus(): Map<String, Any> {
    val completed = TASKS.count { taskStatus(it) == 3 }
    val receive = if (extra["taskBonus"] == true) 2 else if (completed >= BONUS_COND) 1 else 0
    return mapOf("tmb_id" to 1, "tmb_title" to "完成${BONUS_COND}个任务额外奖励", "tmb_cond" to BONUS_COND,
        "tmb_money" to BONUS_MONEY, "completed" to completed, "receive" to receive)
}

private fun StandInServer.taskInfo(user: StandInUser) = mapOf("bonus" to user.bonus(), "task" to TASKS.map {
    mapOf("tm_id" to it.id, "tm_act" to it.act, "tm_par" to "${baseUrl}files/task_${it.id}.apk", "tm_package" to it.pkg,
        "tm_scheme" to "", "tm_title" to it.name, "tm_subtitle" to "下载后观看${it.ads}次激励视频", "tm_ad" to it.ads,
        "tm_money" to it.money, "tm_img" to "", "tm_share" to if (it.act == 4) "${it.name}邀请码${user.id}" else "",
        "mtm_status" to user.taskStatus(it), "mtm_fu_id" to user.id, "al_id" to 0, "al_appid" to "", "al_n" to "", "al_p" to "")
})

/** Pays [money] (fen) to the user's WeChat: the cash counters of the User model. */
private fun StandInUser.pay(money: BigDecimal): Map<String, Any> {
    cashTimes++
    cashMoney += money
    return mapOf("money" to money, "cua_cash_t" to cashTimes, "cua_cash_m" to cashMoney, "cua_share" to share)
}

/** A small placeholder APK (a zip with a manifest entry and some classes) of the task. */
private fun placeholderApk(id: Int): ByteArray = ByteArrayOutputStream().also { bytes ->
    ZipOutputStream(bytes).use { zip ->
        zip.putNextEntry(ZipEntry("AndroidManifest.xml"))
        zip.write("placeholder of task $id".toByteArray())
        zip.putNextEntry(ZipEntry("classes.dex"))
        zip.write(Random(id).nextBytes(200 * 1024))
    }
}.toByteArray()

/** Routes of the stand-in server for this area (see StandInServer.kt): the download-app tasks. */
fun StandInServer.registerTaskRoutes() {
    route("/api/task/li") { call -> taskInfo(call.requireUser()) }

    // The app reports a finished download: the task's record (to do) is made once.
    route("/api/task/notice") { call ->
        val user = call.requireUser()
        val task = TASKS.firstOrNull { it.id == call.int("tm_id") } ?: refuse("任务不存在")
        val record = user.taskRecords.getOrPut(task.id) { TaskRecord(user.taskRecords.size + 1, 1, now()) }
        mapOf("mtm_id" to record.id)
    }

    route("/api/task/reward") { call ->
        val user = call.requireUser()
        val task = TASKS.firstOrNull { it.id == call.int("tm_id") } ?: refuse("任务不存在")
        if (user.taskStatus(task) != 2) refuse("任务未完成，请先完成任务")
        user.taskRecords.getValue(task.id).status = 3
        user.pay(task.money.toBigDecimal()) + ("task" to taskInfo(user))
    }

    route("/api/task/bonus") { call ->
        val user = call.requireUser()
        if (user.bonus()["receive"] != 1) refuse("未达成领取条件，去完成下载任务吧。")
        user.extra["taskBonus"] = true
        user.pay(BONUS_MONEY) + ("bonus" to user.bonus())
    }

    route("/api/task/downlog") { call ->
        val user = call.requireUser()
        TASKS.filter { it.id in user.taskRecords }.map {
            val record = user.taskRecords.getValue(it.id)
            mapOf("mtm_id" to record.id, "mtm_tm_id" to it.id, "mtm_status" to user.taskStatus(it), "mtm_time" to record.time,
                "mtm_fu_id" to user.id, "mtm_fu_code" to "${user.id}${it.id}", "tm_id" to it.id, "tm_title" to it.name,
                "al_id" to 0, "al_n" to "")
        }
    }

    TASKS.forEach { task ->
        rawRoute("/files/task_${task.id}.apk") { send(it, 200, "application/vnd.android.package-archive", placeholderApk(task.id)) }
    }
}

// Part of the stand-in of the app's server (see StandInServer.kt): invite code, friends and invite tasks.
package server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import javax.imageio.ImageIO

/** An invite task: the valid friends to reach and its reward in fen. */
private class InviteTask(val id: Int, val users: Int, val money: Int)

private val INVITE_TASKS = listOf(InviteTask(1, 1, 100), InviteTask(2, 3, 500), InviteTask(3, 10, 2000))

/** Poster colours of share/code's images, one poster each. */
private val POSTERS = listOf(0xF14A49, 0x19A3E5, 0x4FC267)

/** The user's invite code: a friend registers with it as "share" (its inviter). */
private val StandInUser.code get() = id.toString()

@Suppress("UNCHECKED_CAST")
private val StandInUser.receivedTasks: MutableSet<Int>
    get() = extra.getOrPut("shareReceived") { mutableSetOf<Int>() } as MutableSet<Int>

private fun ServerState.friendsOf(user: StandInUser) = accounts.filter { it !== user && it.inviter == user.code }

/** valid_user "cash,ads": the withdrawals and reward videos that make a friend valid. */
private fun ServerState.validUser() = config["valid_user"].toString().split(',').map { it.trim().toIntOrNull() ?: 0 }

private fun ServerState.isValid(friend: StandInUser) =
    validUser().let { friend.cashTimes >= it.first() && friend.adIdiom + friend.adTicket >= it.last() }

/** The tasks with the count of valid friends: receive 0 not reached, 1 to claim, 2 claimed. */
private fun ServerState.inviteTasks(user: StandInUser): List<Map<String, Any>> {
    val completed = friendsOf(user).count { isValid(it) }
    return INVITE_TASKS.map {
        val receive = if (it.id in user.receivedTasks) 2 else if (completed >= it.users) 1 else 0
        mapOf("aim_id" to it.id, "aim_user" to it.users, "aim_cash" to validUser().first(), "aim_ad" to validUser().last(),
            "aim_money" to it.money, "receive" to receive, "completed" to completed)
    }
}

private fun posterPng(rgb: Int): ByteArray = ByteArrayOutputStream().also {
    val image = BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = Color(rgb); fillRect(0, 0, 90, 160); dispose() }
    ImageIO.write(image, "png", it)
}.toByteArray()

/** Routes of the stand-in server for this area (see StandInServer.kt): invite code, friends and invite tasks. */
fun StandInServer.registerShareRoutes() {
    route("/api/share/code") { call ->
        val user = call.requireUser()
        mapOf("share" to "${baseUrl}share.html?share=${user.code}", "code" to user.code, "content" to "一起答成语领红包",
            "imgs" to POSTERS.indices.map { "${baseUrl}files/poster_$it.png" })
    }
    POSTERS.forEachIndexed { index, rgb -> rawRoute("/files/poster_$index.png") { send(it, 200, "image/png", posterPng(rgb)) } }

    // The users registered with this user's code, newest first, a page at a time; all are level 1.
    route("/api/share/friend") { call ->
        val user = call.requireUser()
        val limit = call.int("limit").takeIf { it > 0 } ?: 20
        val level = call.str("cs_level")
        val suId = call.int("su_id")
        call.state.friendsOf(user).reversed().filter { (level == "all" || level == "1") && (suId == 0 || it.id == suId) }
            .drop((maxOf(call.int("page"), 1) - 1) * limit).take(limit).map {
                mapOf("cs_id" to it.id, "cs_level" to 1, "cs_time" to it.extra.getOrPut("shareTime") { now() }, "cs_u_id" to it.id,
                    "cs_cash" to it.cashTimes, "cs_money_m" to BigDecimal.ZERO, "cs_money_c" to BigDecimal.ZERO,
                    "cs_ad" to it.adIdiom + it.adTicket, "u_nick" to "用户${it.id}", "u_img" to it.img, "u_status" to 1,
                    "u_code" to it.code, "valid_user" to if (call.state.isValid(it)) 1 else 0)
            }
    }

    route("/api/share/task") { call -> call.state.inviteTasks(call.requireUser()) }

    // A reached task pays its reward once; cua_share is the user's invite rewards in fen.
    route("/api/share/receive") { call ->
        val user = call.requireUser()
        val task = INVITE_TASKS.firstOrNull { it.id == call.int("aim_id") } ?: refuse("任务不存在")
        if (task.id in user.receivedTasks) refuse("奖励已领取")
        if (call.state.friendsOf(user).count { call.state.isValid(it) } < task.users) refuse("有效用户不足，继续邀请吧")
        user.receivedTasks += task.id
        user.share = ((user.share.toBigDecimalOrNull() ?: BigDecimal.ZERO) + task.money.toBigDecimal()).toPlainString()
        mapOf("money" to task.money, "cua_share" to user.share, "task" to call.state.inviteTasks(user))
    }
}

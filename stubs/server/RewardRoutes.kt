// Part of the stand-in of the app's server (see StandInServer.kt): sign-in, luck draw, bank, surprise voucher.
package server

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

/** Tickets of the seven sign-in days; after day 7, or a missed day, the week starts again. */
private val SIGN_TICKETS = listOf(100, 200, 300, 400, 500, 600, 1000).map { it.toBigDecimal() }

/** The eight draw awards (ald_id, ticket, odds in percent): 0 and 4 large, odd ones medium, 2 and 6 small. */
private val DRAW_AWARDS = listOf(1000 to 5, 300 to 10, 100 to 25, 300 to 10, 1000 to 5, 300 to 10, 100 to 25, 300 to 10)
    .mapIndexed { i, (ticket, odds) -> Triple(i + 1, ticket.toBigDecimal(), odds) }
private const val DRAW_TIMES = 5
private const val DRAW_GAP = 60

private fun yesterday() = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
    .format(Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time).toInt()

/** The day of the week's grid signed today, or to sign today (signTimes: days signed in a row, signDate: the last). */
private fun StandInUser.signDay() = when {
    signDate == today() -> signTimes
    signDate == yesterday() && signTimes < SIGN_TICKETS.size -> signTimes + 1
    else -> 1
}

private fun StandInUser.signData(): Map<String, Any> {
    val day = signDay()
    val signed = signDate == today()
    return mapOf("date" to today().toString(), "sign" to if (signed) 1 else 0, "today" to day, "series" to day,
        "list" to SIGN_TICKETS.mapIndexed { i, ticket ->
            mapOf("day" to i + 1, "sign" to if (i + 1 < day || signed && i + 1 == day) 1 else 0, "ticket" to ticket)
        })
}

/** Draws used today (luckTimes counts the draws of luckDate) and the last draw's time. */
private fun StandInUser.drawsToday() = if (luckDate == today()) luckTimes else 0
private val StandInUser.lastDraw get() = extra["lastDraw"] as Long? ?: 0L

private fun StandInUser.drawData(): Map<String, Any> {
    val used = drawsToday()
    return mapOf("gap" to DRAW_GAP, "times" to DRAW_TIMES, "date" to today().toString(), "last" to lastDraw,
        "next" to lastDraw + DRAW_GAP, "my" to used, "can" to if (used >= DRAW_TIMES) 1 else if (used > 0) 2 else 3,
        "list" to DRAW_AWARDS.map { (id, ticket, odds) ->
            mapOf("ald_id" to id, "ald_odds" to odds, "ald_ticket" to ticket, "prob" to odds, "name" to "${ticket}红包券")
        })
}

/** Surprise voucher tickets: a tenth of the video's ecpm, at least 10 (a skipped one gives the 10). */
private fun StandInUser.surprise(ticket: BigDecimal): Map<String, Any> {
    tickets += ticket
    return mapOf("ticket" to ticket, "cua_ticket" to tickets)
}

/** Routes of the stand-in server for this area (see StandInServer.kt): sign-in, luck draw, bank, surprise voucher. */
fun StandInServer.registerRewardRoutes() {
    route("/api/sign/my") { call -> call.requireUser().signData() }

    route("/api/sign/today") { call ->
        val user = call.requireUser()
        if (user.signDate == today()) refuse("今日已签到，请明日再来！")
        val day = user.signDay()
        val ticket = SIGN_TICKETS[day - 1]
        user.signTimes = day
        user.signDate = today()
        user.tickets += ticket
        mapOf("ticket" to ticket, "cua_ticket" to user.tickets, "cua_sign_t" to user.signTimes,
            "cua_sign_d" to user.signDate, "my" to user.signData())
    }

    route("/api/draw/my") { call -> call.requireUser().drawData() }

    route("/api/draw/luck") { call ->
        val user = call.requireUser()
        val used = user.drawsToday()
        if (used >= DRAW_TIMES) refuse("今日已完成全部抽奖，请明日再来。")
        val wait = user.lastDraw + DRAW_GAP - now()
        if (used > 0 && wait > 0) refuse("${wait}秒后可抽奖")
        var roll = Random.nextInt(100)
        val (id, ticket, odds) = DRAW_AWARDS.first { roll -= it.third; roll < 0 }
        user.luckTimes = used + 1
        user.luckDate = today()
        user.extra["lastDraw"] = now()
        user.tickets += ticket
        mapOf("ald_id" to id, "prob" to odds, "ticket" to ticket, "cua_ticket" to user.tickets,
            "cua_luck_t" to user.luckTimes, "cua_luck_d" to user.luckDate, "my" to user.drawData())
    }

    // Yesterday's bank (what the quiz put in before today) goes into the tickets.
    route("/api/money/bank") { call ->
        val user = call.requireUser()
        if (user.bankYesterday.signum() <= 0) refuse("暂无可领取的红包券，记得明天来领哦！")
        val ticket = user.bankYesterday
        user.tickets += ticket
        user.bankYesterday = BigDecimal.ZERO
        mapOf("ticket" to ticket, "cua_ticket" to user.tickets, "cua_bank" to user.bank, "cua_bank_y" to user.bankYesterday)
    }

    route("/api/money/jinxi") { call ->
        val user = call.requireUser()
        call.checkSign(user.id.toString())
        user.surprise(call.decimal("ecmp").divide(BigDecimal.TEN, 0, RoundingMode.FLOOR).max(BigDecimal.TEN))
    }

    route("/api/money/skipjinxi") { call -> call.requireUser().surprise(BigDecimal.TEN) }
}

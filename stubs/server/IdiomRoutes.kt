// Part of the stand-in of the app's server (see StandInServer.kt): the idiom quiz and its energy.
package server

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random

/** The built-in idioms the quiz goes through, in order. */
private val IDIOMS = listOf(
    "一心一意", "画蛇添足", "守株待兔", "亡羊补牢", "对牛弹琴", "井底之蛙", "刻舟求剑", "掩耳盗铃",
    "拔苗助长", "叶公好龙", "自相矛盾", "杯弓蛇影", "望梅止渴", "胸有成竹", "半途而废", "狐假虎威"
)

/** One answer of a user: right or not, the energy it took and whether its ad (reward or revive) is settled. */
class IdiomAnswerRecord(val right: Boolean, val energy: Int, var settled: Boolean = false)

/** The user's quiz progress, kept in its extra map. */
private var StandInUser.level: Int
    get() = extra["idiomLevel"] as Int? ?: 0
    set(value) { extra["idiomLevel"] = value }

@Suppress("UNCHECKED_CAST")
private val StandInUser.answers: MutableList<IdiomAnswerRecord>
    get() = extra.getOrPut("idiomAnswers") { mutableListOf<IdiomAnswerRecord>() } as MutableList<IdiomAnswerRecord>

private fun StandInUser.count(key: String, add: Int = 0) = ((extra[key] as Int? ?: 0) + add).also { extra[key] = it }

/** The blank of the level: its position in the idiom, the word that fills it, the four candidates. */
private fun blank(level: Int): Triple<Int, Char, List<String>> {
    val idiom = IDIOMS[level % IDIOMS.size]
    val pos = level % 4
    val random = Random(level)
    val others = IDIOMS.joinToString("").toSet().filter { it !in idiom }.shuffled(random).take(3)
    return Triple(pos, idiom[pos], (others + idiom[pos]).map { it.toString() }.shuffled(random))
}

/** Routes of the stand-in server for this area (see StandInServer.kt): the idiom quiz and its energy. */
fun StandInServer.registerIdiomRoutes() {
    route("/api/idiom/data") { call ->
        val user = call.requireUser()
        val (pos, _, words) = blank(user.level)
        val question = IDIOMS[user.level % IDIOMS.size].replaceRange(pos, pos + 1, "？")
        mapOf("id" to user.level + 1, "question" to question, "words" to words, "tili" to user.energy,
            "cua_idiom_t" to user.idiomToday)
    }

    // A right word moves on to the next idiom; a wrong one costs the energy of tili_idiom.
    route("/api/idiom/answer") { call ->
        val user = call.requireUser()
        if (call.int("id") != user.level + 1) refuse("题目已更新，请重新答题")
        val cost = call.state.config["tili_idiom"].toString().toIntOrNull() ?: 0
        if (user.energy < cost) refuse("体力不足，请稍后再来")
        val idiom = IDIOMS[user.level % IDIOMS.size]
        val right = call.str("word") == blank(user.level).second.toString()
        if (right) {
            user.level++
            user.idiomToday++
            user.count("idiomMonth", 1)
        } else {
            user.energy -= cost
        }
        user.count("idiomAnswered", 1)
        user.answers += IdiomAnswerRecord(right, if (right) 0 else cost)
        mapOf("answer_id" to user.answers.size, "right" to if (right) 1 else 0, "idiom" to idiom,
            "tili" to user.energy, "cua_idiom_t" to user.idiomToday)
    }

    // The ad after a right answer: tickets from the ad's ecpm, a third of them into the bank.
    route("/api/idiom/reward") { call ->
        val (user, record) = call.adAnswer(right = true)
        val ticket = call.decimal("ecmp").divide(BigDecimal.TEN, 0, RoundingMode.DOWN).max(BigDecimal.ONE)
        val bank = ticket.divide(BigDecimal(3), 0, RoundingMode.DOWN)
        record.settled = true
        user.tickets = user.tickets.add(ticket)
        user.bank = user.bank.add(bank)
        user.adIdiom++
        mapOf("ticket" to ticket, "bank" to bank, "cua_ticket" to user.tickets, "cua_bank" to user.bank,
            "cua_ad_i" to user.adIdiom)
    }

    // The ad after a wrong answer: the energy it took comes back.
    route("/api/idiom/ad") { call ->
        val (user, record) = call.adAnswer(right = false)
        record.settled = true
        user.energy += record.energy
        user.adIdiom++
        mapOf("energy" to record.energy, "tili" to user.energy, "cua_ad_i" to user.adIdiom)
    }

    // Energy handed out every tili_send "seconds,amount".
    route("/api/idiom/send") { call ->
        val user = call.requireUser()
        val (gap, amount) = call.state.config["tili_send"].toString().split(",").map { it.toInt() }
        val last = user.extra["energySent"] as Long? ?: 0L
        if (now() - last < gap) refuse("体力还在恢复中，${gap - (now() - last)}秒后再来领取")
        user.extra["energySent"] = now()
        user.energy += amount
        mapOf("tili" to user.energy,
            "cua_ad_d" to maxOf(0, call.state.configLimit("ad_idiom") - user.adIdiom - user.adTicket),
            "cua_bank" to user.bank, "cua_bank_y" to user.bankYesterday, "cua_idiom_m" to user.count("idiomMonth"),
            "cua_idiom_t" to user.idiomToday, "cua_idiom_n" to user.level, "cua_idiom_p" to user.level + 1,
            "cua_idiom_a" to user.count("idiomAnswered"))
    }
}

/** The signed ad request for one of the user's answers, unsettled and right or wrong as asked, within today's ads. */
private fun Call.adAnswer(right: Boolean): Pair<StandInUser, IdiomAnswerRecord> {
    val user = requireUser()
    checkSign(user.id.toString())
    val record = user.answers.getOrNull(int("answer_id") - 1)
    if (record == null || record.right != right) refuse("答题记录不存在")
    if (record.settled) refuse(if (right) "奖励已领取" else "已复活")
    if (user.adIdiom + user.adTicket >= state.configLimit("ad_idiom")) refuse("今日答题观看广告领取红包券次数已用完，请明日再来。")
    return user to record
}

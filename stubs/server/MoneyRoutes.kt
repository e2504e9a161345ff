// Part of the stand-in of the app's server (see StandInServer.kt): the wallet, withdrawals and their records.
package server

import java.math.BigDecimal
import java.math.RoundingMode

/** A withdraw amount: cc_id, fen, ads to watch before it, times a day (0: no limit, -1: once ever, the new user's minimum). */
private class CashConfig(val id: Int, val fen: Int, val ads: Int, val times: Int)

private val CASH_CONFIGS = listOf(
    CashConfig(1, 30, 0, -1), CashConfig(2, 100, 1, 1), CashConfig(3, 500, 2, 0),
    CashConfig(4, 1000, 3, 0), CashConfig(5, 2000, 5, 0), CashConfig(6, 5000, 8, 0)
)

/** Ads watched toward each amount (money/ad), spent by its withdrawal. */
@Suppress("UNCHECKED_CAST")
private val StandInUser.cashAds get() = extra.getOrPut("cashAds") { mutableMapOf<Int, Int>() } as MutableMap<Int, Int>

/** Withdrawals of each amount, by "day:cc_id" (day 0: ever). */
@Suppress("UNCHECKED_CAST")
private val StandInUser.cashUsed get() = extra.getOrPut("cashUsed") { mutableMapOf<String, Int>() } as MutableMap<String, Int>

/** The voucher records (bill/ticket, VoucherRecord fields) and withdraw records (bill/cash, WithdrawRecord fields), newest last. */
@Suppress("UNCHECKED_CAST")
val StandInUser.ticketBill get() = extra.getOrPut("ticketBill") { mutableListOf<MutableMap<String, Any>>() } as MutableList<MutableMap<String, Any>>
@Suppress("UNCHECKED_CAST")
val StandInUser.cashBill get() = extra.getOrPut("cashBill") { mutableListOf<MutableMap<String, Any>>() } as MutableList<MutableMap<String, Any>>

private fun StandInUser.usedKey(config: CashConfig) = "${if (config.times < 0) 0 else today()}:${config.id}"

/** Withdrawals left today: 0 no limit, -1 none. */
private fun StandInUser.residue(config: CashConfig): Int {
    if (config.times == 0) return 0
    val left = (if (config.times < 0) 1 else config.times) - (cashUsed[usedKey(config)] ?: 0)
    return if (left > 0) left else -1
}

private fun StandInUser.cashConfigs() = CASH_CONFIGS.map {
    mapOf("cc_id" to it.id, "cc_money" to it.fen, "cc_ad" to it.ads, "ad" to (cashAds[it.id] ?: 0),
        "residue" to residue(it), "ismin" to if (it.times < 0) 1 else 0)
}

private fun StandInUser.addTicketBill(ctId: Int, name: String, ticket: BigDecimal, symbol: Int) {
    ticketBill += mutableMapOf("mt_id" to ticketBill.size + 1, "mt_ticket" to ticket, "mt_time" to now(),
        "ct_symbol" to symbol, "ct_name" to name, "ct_id" to ctId)
}

/**
 * The review of a withdrawal a minute after it was asked for: a risky device is turned down (3), a WeChat without
 * real name can't be paid (4), the rest are paid (2).
 */
private fun StandInUser.review(record: MutableMap<String, Any>) {
    if (record["ac_status"] != 0 || now() - (record["ac_time"] as Long) < 60) return
    when {
        risk == 1 -> record.putAll(mapOf("ac_status" to 3, "ac_mg_i" to "设备异常，提现申请未通过"))
        isReal == 4 -> record.putAll(mapOf("ac_status" to 4, "ac_pay_i" to "微信未实名，打款失败"))
        else -> record["ac_status"] = 2
    }
}

/** One page (1-based) of the records, newest first, kept by the "all"-or-value filter of [field]. */
private fun Call.page(records: List<Map<String, Any>>, vararg fields: Pair<String, String>): List<Map<String, Any>> {
    val limit = int("limit").takeIf { it > 0 } ?: 20
    return records.reversed()
        .filter { record -> fields.all { (param, key) -> str(param).let { it.isEmpty() || it == "all" || it == record[key].toString() } } }
        .drop((maxOf(int("page"), 1) - 1) * limit).take(limit)
}

/** Routes of the stand-in server for this area (see StandInServer.kt): the wallet, withdrawals and their records. */
fun StandInServer.registerMoneyRoutes() {
    route("/api/config/cash") { call -> call.requireUser().cashConfigs() }

    // A withdraw video watched: counted toward the amount.
    route("/api/money/ad") { call ->
        val user = call.requireUser()
        call.checkSign(user.id.toString())
        val config = CASH_CONFIGS.firstOrNull { it.id == call.int("cc_id") } ?: refuse("提现额度不存在")
        user.cashAds[config.id] = (user.cashAds[config.id] ?: 0) + 1
        user.cashConfigs()
    }

    // A voucher video watched: a twentieth of its ecpm in tickets (at least 10), within today's video limits.
    route("/api/money/ticket") { call ->
        val user = call.requireUser()
        call.checkSign(user.id.toString())
        val state = call.state
        if (user.adTicket >= state.configLimit("ad_ticket") || user.adTicket + user.adIdiom >= state.configLimit("ad_idiom"))
            refuse("今日观看广告补充红包券次数已用完，请明日再来。")
        val ticket = call.decimal("ecmp").divide(BigDecimal(20), 0, RoundingMode.DOWN).max(BigDecimal.TEN)
        user.tickets += ticket
        user.adTicket++
        user.addTicketBill(1, "看视频补充红包券", ticket, 1)
        mapOf("ticket" to ticket, "cua_ticket" to user.tickets, "cua_ad_t" to user.adTicket)
    }

    // A withdrawal: the amount's checks, then its tickets (dh_ratio a yuan) are taken and a withdraw record is made.
    route("/api/money/cash") { call ->
        val user = call.requireUser()
        val config = CASH_CONFIGS.firstOrNull { it.id == call.int("cc_id") } ?: refuse("提现额度不存在")
        if (user.residue(config) < 0) refuse("该额度今日提现次数已用完")
        val ads = user.cashAds[config.id] ?: 0
        if (ads < config.ads) refuse("看${config.ads - ads}次广告后才能申请提现")
        if (user.qq.isEmpty()) refuse("请先加入官方QQ群并绑定QQ号")
        val fen = config.fen.toBigDecimal()
        val need = fen * call.state.config["dh_ratio"].toString().toBigDecimal() / BigDecimal(100)
        if (user.tickets < need) refuse("您的红包券余额不足")
        user.tickets -= need
        user.cashTimes++
        user.cashMoney += fen
        user.cashAds.remove(config.id)
        user.cashUsed.merge(user.usedKey(config), 1, Int::plus)
        user.addTicketBill(2, "红包券提现", need, 0)
        user.cashBill += mutableMapOf("ac_id" to user.cashBill.size + 1, "ac_status" to 0, "ac_money" to fen,
            "ac_ct_id" to 1, "ac_time" to now(), "ac_pay_i" to "", "ac_mg_i" to "", "ct_symbol" to 1, "ct_name" to "微信提现")
        mapOf("money" to fen, "cua_ticket" to user.tickets, "cua_cash_t" to user.cashTimes, "cua_cash_m" to user.cashMoney)
    }

    route("/api/bill/ticket") { call -> call.page(call.requireUser().ticketBill, "ct_id" to "ct_id") }

    route("/api/bill/cash") { call ->
        val user = call.requireUser()
        user.cashBill.forEach { user.review(it) }
        call.page(user.cashBill, "status" to "ac_status", "ct_id" to "ac_ct_id")
    }

    // The official QQ group offered: the first one not full.
    route("/api/config/qqgroup") { call ->
        call.state.qqGroups.firstOrNull { it.aqg_people < it.aqg_full } ?: refuse("暂无可加入的官方QQ群")
    }
}

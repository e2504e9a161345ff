// Part of the stand-in of the app's server (see StandInServer.kt): its users and state.
package server

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today as a yyyyMMdd number, the form of the app's *_d dates. */
fun today(): Int = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date()).toInt()

/** Seconds since the epoch, the form of the app's times. */
fun now(): Long = System.currentTimeMillis() / 1000

/**
 * A user of the stand-in server: its id, token and the counters the routes keep. Each field notes the
 * User model field it is answered as (see [toUser]).
 */
class StandInUser(val id: Int, val token: String) {
    var imei = ""                            // u_imei of the device it logged in from
    var img = ""                             // u_img
    var qq = ""                              // u_qq
    var risk = 0                             // u_risk: 1 = no ads
    var riskDate = 0                         // u_risk_d: today = no more ads today
    var isReal = 0                           // u_isreal: 4 = WeChat without real name
    var shumei = 0                           // u_shumei
    var tickets: BigDecimal = BigDecimal.ZERO        // cua_ticket
    var bank: BigDecimal = BigDecimal.ZERO           // cua_bank (today's)
    var bankYesterday: BigDecimal = BigDecimal.ZERO  // cua_bank_y
    var cashTimes = 0                        // cua_cash_t
    var cashMoney: BigDecimal = BigDecimal.ZERO      // cua_cash_m
    var share = ""                           // cua_share
    var signTimes = 0                        // cua_sign_t
    var signDate = 0                         // cua_sign_d
    var luckTimes = 0                        // cua_luck_t
    var luckDate = 0                         // cua_luck_d
    var idiomToday = 0                       // cua_idiom_t
    var adIdiom = 0                          // cua_ad_i: today's quiz ads
    var adTicket = 0                         // cua_ad_t: today's voucher ads
    var day = today()                        // cua_date: the day of the daily counters
    var energy = 0                           // tili
    var inviter = ""                         // the channel user id ("share") it came by
    var command = ""                         // LogoffCommand
    var commandTime = 0L
    var qqGroup = 0                          // aqg_id of the group it joined
    val riskReports = mutableListOf<String>()
    val extra = mutableMapOf<String, Any?>()

    /** A new day: the daily counters start again and today's bank becomes yesterday's. */
    fun rollDay() {
        val now = today()
        if (day == now) return
        if (now / 100 != day / 100) extra.remove("idiomMonth")
        bankYesterday = bankYesterday.add(bank)
        bank = BigDecimal.ZERO
        idiomToday = 0; adIdiom = 0; adTicket = 0
        day = now
    }

    /** The User model (login, user/info, user/bindqq). */
    fun toUser() = mapOf(
        "token" to token, "u_id" to id, "u_img" to img, "u_qq" to qq, "u_risk" to risk,
        "u_risk_d" to riskDate, "u_isreal" to isReal, "u_shumei" to shumei, "cua_ticket" to tickets,
        "cua_bank" to bank, "cua_bank_y" to bankYesterday, "cua_cash_t" to cashTimes, "cua_cash_m" to cashMoney,
        "cua_share" to share, "cua_sign_t" to signTimes, "cua_sign_d" to signDate, "cua_luck_t" to luckTimes,
        "cua_luck_d" to luckDate, "cua_idiom_t" to idiomToday, "cua_ad_i" to adIdiom, "cua_ad_t" to adTicket,
        "cua_date" to day
    )
}

/** An official QQ group (QQGroupInfo): config/qqgroup offers one, user/qqgroup joins one. */
data class QQGroup(
    val aqg_id: Int, var aqg_people: Int, val aqg_full: Long, val aqg_qq: String, val aqg_user: String, val aqg_url: String
)

/** The stand-in server's in-memory state: users by token and whatever the routes keep. */
class ServerState {
    private var nextId = 10001
    /** Every account; [users] holds those logged in, by token. */
    val accounts = mutableListOf<StandInUser>()
    val users = mutableMapOf<String, StandInUser>()

    /** The system config (config/system), read by the routes for their limits. */
    val config = mutableMapOf<String, Any>(
        "app_status" to 1, "ip" to "127.0.0.1", "user_reg" to 1, "appid" to "5d0c7e2a9b1f4386a2e4c8f60b3d7a19", "new_term" to 0,
        "phone_login" to 0, "dh_ratio" to 100, "ad_idiom" to "0,20", "ad_tree" to "0,10", "ad_ticket" to "60,10",
        "tili_reg" to "10", "tili_idiom" to "1", "tili_send" to "600,5", "cq_bank" to 100, "ad_jx" to "0,5",
        "valid_user" to "10,5", "dni_app" to "", "lim_code" to "autojs", "lim_sys" to 21, "lim_model" to "",
        "ecmp_rand" to "", "lim_ad" to 0, "lim_csj" to 3
    )

    /** The latest version (version/check); below [minVersionCode] the upgrade is forced. */
    var latestVersionCode = 1
    var latestVersionName = "1.0.0"
    var minVersionCode = 1

    val qqGroups = mutableListOf(
        QQGroup(1, 2000, 2000, "712345601", "客服小成", "https://qm.qq.com/q/712345601"),
        QQGroup(2, 126, 2000, "712345602", "客服小语", "https://qm.qq.com/q/712345602")
    )

    /** The IP-location stand-in's table (IpLocationRoutes.kt): this machine's addresses and two example ranges. */
    val ipPlaces = mutableListOf(
        IpPlace("127.0.0.0", "127.255.255.255", "杭州", 120.15507, 30.27408),
        IpPlace("192.0.2.0", "192.0.2.255", "北京", 116.40717, 39.90469),
        IpPlace("198.51.100.0", "198.51.100.255", "上海", 121.47370, 31.23041)
    )

    fun userByToken(token: String?) = token?.let { users[it] }

    /** The config value "a,b" as its last number (a daily limit), 0 when unset. */
    fun configLimit(key: String) = config[key].toString().substringAfterLast(',').toIntOrNull() ?: 0

    /** Makes a new user with a fresh token (a login). */
    fun newUser(): StandInUser {
        val user = StandInUser(nextId++, java.util.UUID.randomUUID().toString().replace("-", ""))
        accounts += user
        users[user.token] = user
        return user
    }
}

package com.ym.bwwd.data.model

import android.os.Parcelable
import com.ym.bwwd.kt.dateFormat
import com.ym.bwwd.kt.formatDate
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * 用户信息；以 _d 结尾的日期为 yyyyMMdd 整数，cua_date 是当日计数（cua_*_t、cua_ad_*）所属的日期
 */
@Parcelize
data class User(
    val token: String,
    val u_id: Int,
    val u_img: String,              // 头像
    val u_qq: String,               // 绑定的QQ号
    val u_risk: Int,                // 1：风险设备，禁止请求广告
    val u_risk_d: Int,              // 等于今天时今日广告次数已用完
    val u_isreal: Int,              // 4：微信未实名
    val u_shumei: Int,
    val cua_ticket: BigDecimal,     // 红包券
    val cua_bank: BigDecimal,       // 背包今日金额
    val cua_bank_y: BigDecimal,     // 背包昨日金额
    val cua_cash_t: Int,            // 提现次数
    val cua_cash_m: BigDecimal,     // 提现金额
    val cua_share: String,
    val cua_sign_t: Int,
    val cua_sign_d: Int,
    val cua_luck_t: Int,
    val cua_luck_d: Int,
    val cua_idiom_t: Int,           // 今天闯关次数
    val cua_ad_i: Int,              // 今天答题广告次数
    val cua_ad_t: Int,              // 今天补充红包券广告次数
    val cua_date: Int
) : Parcelable {

    /**
     * 当日计数是否属于今天
     */
    fun isTodayData(): Boolean =
        cua_date == Date().formatDate(dateFormat("yyyyMMdd")).toInt()
}

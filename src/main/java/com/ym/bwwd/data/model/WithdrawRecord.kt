/*
 * Carries one withdrawal record as immutable fields, and derives a display sign from ct_symbol: 1
 * gives "+", 0 gives "-", anything else gives nothing.
 */
package com.ym.bwwd.data.model

import java.math.BigDecimal

// 提现记录
data class WithdrawRecord(
    val ac_id: Int,
    val ac_status: Int,
    val ac_money: BigDecimal,
    val ac_ct_id: Int,
    val ac_time: Long,
    val ac_pay_i: String,
    val ac_mg_i: String,
    val ct_symbol: Int,
    val ct_name: String
) {
    val symbol
        get() = when (ct_symbol) {
            1 -> "+"
            0 -> "-"
            else -> ""
        }
}

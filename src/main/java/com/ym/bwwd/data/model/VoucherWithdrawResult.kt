package com.ym.bwwd.data.model

import java.math.BigDecimal

/**
 * 红包券提现：money 本次提现金额（分），其余为更新后的用户数据
 */
data class VoucherWithdrawResult(
    val money: BigDecimal,
    val cua_ticket: BigDecimal,
    val cua_cash_t: Int,
    val cua_cash_m: BigDecimal
)

package com.ym.bwwd.data.model

import java.math.BigDecimal

/**
 * 领取背包昨日金额：ticket 本次所得，其余为更新后的用户数据
 */
data class BankVoucherResult(
    val ticket: BigDecimal,
    val cua_ticket: BigDecimal,
    val cua_bank: BigDecimal,
    val cua_bank_y: BigDecimal
)

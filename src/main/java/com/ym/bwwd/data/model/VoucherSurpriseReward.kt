package com.ym.bwwd.data.model

import java.math.BigDecimal

/**
 * 财神到惊喜红包：ticket 本次所得，cua_ticket 为更新后的红包券
 */
data class VoucherSurpriseReward(
    val ticket: BigDecimal,
    val cua_ticket: BigDecimal
)

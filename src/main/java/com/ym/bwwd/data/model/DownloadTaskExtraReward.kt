/*
 * Bundles the base money, the cash fields and one nested bonus record into a single value.
 */
package com.ym.bwwd.data.model

import java.math.BigDecimal

data class DownloadTaskExtraReward(
    val money: BigDecimal,              // 基础奖励金额
    val cua_cash_t: Int,
    val cua_cash_m: BigDecimal,         // 奖励金额
    val cua_share: String,
    val bonus: DownloadTaskBonus
)

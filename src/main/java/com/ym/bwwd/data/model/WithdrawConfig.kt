package com.ym.bwwd.data.model

import java.math.BigDecimal

/**
 * 提现配置：cc_money 以分计，cc_ad 需观看的广告次数，ad 已观看次数，
 * residue 今日剩余次数（0 不限，-1 没有），ismin 为 1 时是最低额度
 */
data class WithdrawConfig(
    val cc_id: Int,
    val cc_money: BigDecimal,
    val cc_ad: Int,
    val ad: Int,
    val residue: Int,
    val ismin: Int
)

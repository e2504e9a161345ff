package com.ym.bwwd.data.model

import java.math.BigDecimal

/**
 * 答对奖励：ticket 进红包券，bank 进背包，其余为更新后的用户数据
 */
data class IdiomAnswerReward(
    val ticket: BigDecimal,
    val bank: BigDecimal,
    val cua_ticket: BigDecimal,
    val cua_bank: BigDecimal,
    val cua_ad_i: Int
)

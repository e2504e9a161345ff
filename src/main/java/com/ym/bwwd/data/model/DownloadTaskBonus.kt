package com.ym.bwwd.data.model

import java.math.BigDecimal

/**
 * Amounts use BigDecimal so decimal money values stay exact.
 */
data class DownloadTaskBonus(
    val tmb_id: Int,           // 奖励ID
    val tmb_title: String,     // 奖励标题
    val tmb_cond: Int,         // 完成条件
    val tmb_money: BigDecimal, // 奖励金额
    val completed: Int,        // 已完成数量
    val receive: Int          // 领取状态
)

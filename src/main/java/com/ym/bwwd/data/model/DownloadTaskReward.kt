package com.ym.bwwd.data.model

import java.math.BigDecimal

/**
 * 任务奖励信息
 */
data class DownloadTaskReward(
    val money: BigDecimal,     // 奖励金额
    val cua_cash_t: Int,
    val cua_cash_m: BigDecimal, // 现金金额
    val cua_share: String,
    val task: DownloadTaskInfo // 任务信息
)

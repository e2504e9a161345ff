package com.ym.bwwd.data.model

import java.math.BigDecimal

/**
 * 好友模型
 */
data class Friend(
    val cs_id: Int,            // 关系ID
    val cs_level: Int,         // 关系等级
    val cs_time: Long,         // 关系时间
    val cs_u_id: Int,          // 用户ID
    val cs_cash: Int,
    val cs_money_m: BigDecimal,
    val cs_money_c: BigDecimal,
    val cs_ad: Int,
    val u_nick: String,        // 用户昵称
    val u_img: String,         // 用户头像
    val u_status: Int,         // 用户状态
    val u_code: String,
    val valid_user: Int        // 是否有效用户
)

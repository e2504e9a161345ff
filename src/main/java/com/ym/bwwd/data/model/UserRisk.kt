package com.ym.bwwd.data.model

/**
 * 风险手机信息，字段同 User
 */
data class UserRisk(
    val u_risk: Int,
    val u_risk_d: Int
)

/*
 * Holds one invite task's Int fields and its BigDecimal aim_money amount.
 */
package com.ym.bwwd.data.model

import java.math.BigDecimal

data class InviteTask(
    val aim_id: Int,
    val aim_user: Int,
    val aim_cash: Int,
    val aim_ad: Int,
    val aim_money: BigDecimal,
    val receive: Int,
    val completed: Int,
)

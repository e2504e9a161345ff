/*
 * Pairs a BigDecimal money value and share string with a list of InviteTask entries.
 */
package com.ym.bwwd.data.model

import java.math.BigDecimal

data class InviteTaskReward(
    val money: BigDecimal,
    val cua_share: String,
    val task: List<InviteTask>,
)

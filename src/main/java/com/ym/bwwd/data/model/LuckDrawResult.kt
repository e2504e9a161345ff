/*
 * Holds an award id, three BigDecimal amounts, three Int values and a nested LuckDrawData, all
 * compared by data-class equality.
 */
package com.ym.bwwd.data.model

import java.math.BigDecimal

data class LuckDrawResult(
    val ald_id: Int,
    val prob: BigDecimal,
    val ticket: BigDecimal,
    val cua_ticket: BigDecimal,
    val cua_ticket_t: Int,
    val cua_luck_t: Int,
    val cua_luck_d: Int,
    val my: LuckDrawData
)

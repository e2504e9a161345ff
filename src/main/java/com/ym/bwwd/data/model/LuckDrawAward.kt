/*
 * Immutable award record: Int id, three exact BigDecimal amounts and a name.
 */
package com.ym.bwwd.data.model

import java.math.BigDecimal

data class LuckDrawAward(
    val ald_id: Int,
    val ald_odds: BigDecimal,
    val ald_ticket: BigDecimal,
    val prob: BigDecimal,
    val name: String
)

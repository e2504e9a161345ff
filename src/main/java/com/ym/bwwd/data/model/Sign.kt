/*
 * Pairs an Int day and sign with a BigDecimal ticket, keeping decimals exact.
 */
package com.ym.bwwd.data.model

import java.math.BigDecimal

data class Sign(
    val day: Int,
    val sign: Int,
    val ticket: BigDecimal
)

/*
 * Immutable record of two BigDecimal amounts, two Ints and a nested SignData; it is not
 * Parcelable.
 */
package com.ym.bwwd.data.model

import java.math.BigDecimal

data class TodaySignResult(
    val ticket: BigDecimal,
    val cua_ticket: BigDecimal,
    val cua_sign_t: Int,
    val cua_sign_d: Int,
    val my: SignData
)

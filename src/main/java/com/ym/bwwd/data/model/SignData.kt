/*
 * Groups a date string, integers sign, today and series, and Sign entries.
 */
package com.ym.bwwd.data.model

data class SignData(
    val date: String,
    val sign: Int,
    val today: Int,
    val series: Int,
    val list: List<Sign>
)

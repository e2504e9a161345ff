/*
 * Bundles six Int values, a date string and a list of LuckDrawAward entries.
 */
package com.ym.bwwd.data.model

data class LuckDrawData(
    val gap: Int,
    val times: Int,
    val date: String,
    val last: Int,
    val next: Int,
    val my: Int,
    val can: Int,
    val list: List<LuckDrawAward>
)

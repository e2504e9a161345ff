/*
 * Stores two Int values, one Long and three strings for one group.
 */
package com.ym.bwwd.data.model

data class QQGroupInfo(
    val aqg_id: Int,
    val aqg_people: Int,
    val aqg_full: Long,
    val aqg_qq: String,
    val aqg_user: String,
    val aqg_url: String
)

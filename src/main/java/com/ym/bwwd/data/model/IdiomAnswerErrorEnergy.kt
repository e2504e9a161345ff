package com.ym.bwwd.data.model

/**
 * 答错后看广告复活：退回的体力和更新后的体力
 */
data class IdiomAnswerErrorEnergy(
    val energy: Int,
    val tili: Int,
    val cua_ad_i: Int
)

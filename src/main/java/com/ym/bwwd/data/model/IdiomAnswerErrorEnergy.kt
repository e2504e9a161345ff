package com.ym.bwwd.data.model

/**
 * 答错后看广告复活：退回体力后的体力
 */
data class IdiomAnswerErrorEnergy(
    val tili: Int,
    val cua_ad_i: Int
)

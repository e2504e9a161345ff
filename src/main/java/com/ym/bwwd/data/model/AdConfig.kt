package com.ym.bwwd.data.model

/**
 * 广告位配置：aa_key 广告位名称，aa_ad 广告位ID，aa_uni 为 1 时启用
 */
data class AdConfig(
    val aa_key: String,
    val aa_ad: String,
    val aa_uni: Int
)

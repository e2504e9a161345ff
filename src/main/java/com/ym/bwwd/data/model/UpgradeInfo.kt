package com.ym.bwwd.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 版本更新：isUpgrade 有新版本，isRecommendUpgrade 为 true 时可稍后更新，否则强制更新
 */
@Parcelize
data class UpgradeInfo(
    val isUpgrade: Boolean?,
    val isRecommendUpgrade: Boolean,
    val versionCode: Int,
    val versionName: String,
    val content: String,            // 更新内容
    val url: String                 // 安装包地址
) : Parcelable

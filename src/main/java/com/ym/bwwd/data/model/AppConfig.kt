package com.ym.bwwd.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * app配置：al_appid 微信开放平台应用ID
 */
@Parcelize
data class AppConfig(
    val al_appid: String
) : Parcelable

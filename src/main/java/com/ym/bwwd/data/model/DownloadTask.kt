/*
 * Immutable record of one download task, whose two getters take the app name and package from the
 * linked app fields or from the task's own fields.
 */
package com.ym.bwwd.data.model

import java.math.BigDecimal

data class DownloadTask(
    val tm_id: Int,            // 任务ID
    val tm_act: Int,           // 任务类型
    val tm_par: String,        // 任务参数
    val tm_package: String,    // 应用包名
    val tm_scheme: String,     // 应用 scheme
    val tm_title: String,      // 任务标题
    val tm_subtitle: String,   // 任务副标题
    val tm_ad: Int,
    val tm_money: BigDecimal,  // 基础奖励
    val tm_img: String,        // 图标地址
    val tm_share: String,
    val mtm_status: Int,       // 任务状态
    val mtm_fu_id: Int,
    val al_id: Int,            // 应用信息ID
    val al_appid: String,      // 应用标识
    val al_n: String,          // 应用名称
    val al_p: String          // 包名
) {
    /**
     * An al_id of zero or below falls back to tm_title; an al_id of 3 returns al_n.
     */
    fun getAppName(): String = if (al_id > 0) al_n else tm_title
    fun getAppPackage(): String = if (al_id > 0) al_p else tm_package
}

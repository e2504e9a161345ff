/*
 * Holds one download task record with its task and app fields, and picks a display name from them.
 */
package com.ym.bwwd.data.model

/**
 * 下载任务记录
 */
data class DownloadTaskRecord(
    val mtm_id: Int,
    val mtm_tm_id: Int,
    val mtm_status: Int,
    val mtm_time: Long,
    val mtm_fu_id: Int,
    val mtm_fu_code: String,
    val tm_id: Int,
    val tm_title: String,
    val al_id: Int,
    val al_n: String
) {
    /**
     * 获取应用名称
     */
    fun getAppName(): String {
        // A positive al_id selects al_n, while zero or a negative value falls back to tm_title, so
        // al_id 0 shows tm_title.
        return if (al_id > 0) al_n else tm_title
    }
}

package com.ym.bwwd.data.model

/**
 * 任务上报数据
 */
data class DownloadTaskReport(
    val mtm_id: Int // 任务记录ID
)

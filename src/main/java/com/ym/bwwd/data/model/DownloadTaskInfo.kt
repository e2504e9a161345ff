/*
 * Groups one bonus record with a list of download tasks.
 */
package com.ym.bwwd.data.model

data class DownloadTaskInfo(
    val bonus: DownloadTaskBonus,
    val task: List<DownloadTask>,             // 任务列表
)

package com.ym.bwwd.data.model

/**
 * 强制下线指令实体。
 */
data class LogoffCommand(
    val command: String,            ///指令
    val time: Long                  ///时间戳
)

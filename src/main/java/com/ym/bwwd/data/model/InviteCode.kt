package com.ym.bwwd.data.model

/**
 * 邀请码实体。
 */
data class InviteCode(
    val share: String,              ///链接
    val code: String,               ///分享码
    val content: String,            ///分享标题
    val imgs: List<String>          ///分享内容图片
)

package com.ym.bwwd.base.state

/**
 * 请求状态
 * @property type 请求状态类型
 * @property message 请求状态消息
 */
data class RequestState(val type: String,val message: String = "") {

    /**
     * Left empty so other files can add members to it as extensions, called as RequestState.xxx.
     */
    companion object
}

/*
 * Models a request result as Entity, List or Error, and lets callers chain handlers because
 * onSuccess, onFailure and onEnd each return the same object. onSuccess runs for any result that
 * is not an Error, whether Entity or List. onEnd runs whatever the outcome. After release(), none
 * of the three runs.
 */
package com.ym.bwwd.data.http

import android.util.Log

/**
 * 请求结果：Entity 单个数据，List 列表数据，Error 失败（code 为服务端 info，-1 为网络异常）。
 * onSuccess/onFailure/onEnd 按结果执行处理；release 之后不再执行。
 */
abstract class BaseResult<out T> {
    /**
     * release() sets this flag and nothing clears it, so a released result stays silent for good.
     */
    private var released = false

    fun onSuccess(action: () -> Unit = {}) = apply { if (!released && this !is Error) action() }

    fun onFailure(action: (Int, String) -> Unit = { _, _ -> }) =
        apply { if (!released && this is Error) action(code, message) }

    fun onEnd(action: () -> Unit = {}) = apply { if (!released) action() }

    fun release() {
        released = true
    }

    data class Entity<T>(val data: T, val message: String) : BaseResult<T>()

    data class List<T>(val data: kotlin.collections.List<T>, val total: Int) : BaseResult<T>()

    data class Error(val code: Int, val message: String) : BaseResult<Nothing>() {
        fun logError() {
            Log.e("BaseResult", "request failed: $code $message")
        }
    }
}

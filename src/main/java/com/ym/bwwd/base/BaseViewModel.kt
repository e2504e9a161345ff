/*
 * Base view model that turns server responses into BaseResult values and sends page-level notices
 * through one LiveData of RequestState. wrapFlow and handleListResult map each response, send
 * failures through failure() and thrown errors through networkError(), and both of those post a
 * state and return BaseResult.Error; launch runs work in viewModelScope.
 */
package com.ym.bwwd.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ym.bwwd.base.state.RequestState
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.ResponseEntity
import com.ym.bwwd.data.model.ResponseList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 请求状态经 state() 交给页面的状态观察者：info 401 为 "reLogin"，其他失败为 "message"，异常为 "networkError"
 */
open class BaseViewModel : ViewModel() {
    /**
     * Written with postValue, so any thread may post; several posts before the main thread runs
     * deliver only the last.
     */
    private val requestState = MutableLiveData<RequestState>()

    fun state(): LiveData<RequestState> = requestState

    fun showToast(message: String) {
        requestState.postValue(RequestState("message", message))
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    fun <T> Flow<ResponseEntity<T>>.wrapFlow(): Flow<BaseResult<T>> = map {
        val data = it.data
        if (it.info == 1 && data != null) BaseResult.Entity(data, it.msg) else failure(it.info, it.msg)
    }.catch { emit(networkError(it)) }

    fun <T> Flow<ResponseList<T>>.handleListResult(): Flow<BaseResult<T>> = map {
        if (it.info == 1) {
            val data = it.data ?: emptyList()
            BaseResult.List(data, data.size)
        } else {
            failure(it.info, it.msg)
        }
    }.catch { emit(networkError(it)) }

    private fun failure(info: Int, msg: String): BaseResult.Error {
        // info 为 1 但没有数据时不提示
        when (info) {
            1 -> Unit
            // For example, info 401 with msg "x" posts reLogin and returns Error(401, "x"), while
            // info 500 posts a message state instead.
            401 -> requestState.postValue(RequestState("reLogin", msg))
            else -> requestState.postValue(RequestState("message", msg))
        }
        return BaseResult.Error(info, msg)
    }

    private fun networkError(e: Throwable): BaseResult.Error {
        requestState.postValue(RequestState("networkError"))
        // -1 marks a thrown error; a null message becomes an empty string.
        return BaseResult.Error(-1, e.message ?: "")
    }
}

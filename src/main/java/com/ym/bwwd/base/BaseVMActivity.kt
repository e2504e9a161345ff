package com.ym.bwwd.base

import androidx.lifecycle.Observer
import com.ym.bwwd.base.state.RequestState

/**
 * 带请求状态处理的页面基类
 */
abstract class BaseVMActivity : BaseActivity() {

    private val stateObserver = Observer<RequestState> {
        // Any state first closes the loading dialog, as in BaseVMDialogFragment.
        dismissLoading()
        when (it.type) {
            "networkError" -> showToast("网络连接已断开")
            "message" -> showToast(it.message)
            "reLogin" -> logout()
        }
    }

    /**
     * 请求状态的观察者
     */
    fun getStateObserver(): Observer<RequestState> = stateObserver
}

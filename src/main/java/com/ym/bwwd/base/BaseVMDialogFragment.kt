/*
 * A dialog-fragment base that calls onDataReady once content is ready and turns RequestState
 * updates into feedback for the user. The observer closes any loading dialog first. It then shows
 * a toast for network or message states, starts re-login for reLogin, and ignores other types.
 * Re-login clears the stored login through MMKVHelper and shows a notice dialog. That dialog lets
 * the user quit every activity or restart at SplashActivity.
 */
package com.ym.bwwd.base

import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import com.dylanc.longan.finishAllActivities
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.state.RequestState
import com.ym.bwwd.ui.common.CommonNoticeDialogFragment
import com.ym.bwwd.ui.common.LoadingDialogFragment
import com.ym.bwwd.ui.splash.SplashActivity

abstract class BaseVMDialogFragment(@LayoutRes contentLayoutId: Int) : BaseDialogFragment(contentLayoutId) {
     override fun onContentReady() {
        super.onContentReady()
        // Runs after super, so subclasses load data only after the base content setup.
        onDataReady()
    }

    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * 请求的流程框架
     */
     private val stateObserverLazy: Lazy<Observer<RequestState>> = lazy{
        Observer {
            if (it == null) {
                return@Observer
            }
            // Every non-null state closes the loading dialog, including types that are then
            // ignored.
            dismissLoading()
            var message = ""
            when (it.type) {
                "networkError" -> {
                    message = "网络连接已断开"
                }
                "message" -> {
                    message = it.message
                }
                "reLogin" -> {
                    handleReLogin()
                    return@Observer
                }
                else -> {
                    return@Observer
                }
            }
            showToast(message)
        }
    }

    /**
     * 子标类别实现
     * 请求数据或者初始化数据
     */
     open fun onDataReady() {
    }
    /**
     * 请求状态的观察者
     */
    fun getStateObserver() = stateObserverLazy.value

    /**
     * 处理未登录
     */
    open fun handleReLogin() {
        MMKVHelper.logout()
        logoutAndRestart()
    }

    open fun showLoading(loadingMessage: String) {
        // Closing the previous dialog first means only the newest one is left showing.
        dismissLoading()
        loadingDialog = LoadingDialogFragment(loadingMessage).apply {
            show(childFragmentManager, "dialogChildFragmentLoading")
        }

    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun logoutAndRestart() {
        CommonNoticeDialogFragment(
            "重新登录提示", "登录已过期,请重新登录",
            "退出应用", "重新登录",
            {
                finishAllActivities()
            }, {
                activity?.let {
                    val intent = Intent(it, SplashActivity::class.java)
                    // NEW_TASK lets the splash screen start as the root of a new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                // Finishing the current activity keeps the back stack from returning to the
                // expired session.
                requireActivity().finish()
            }
        ).show(childFragmentManager, "logout")
    }
}

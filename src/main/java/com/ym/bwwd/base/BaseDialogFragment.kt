/*
 * Base for dialog fragments built from a layout id: onViewCreated runs the subclass hooks, and
 * onStart applies the shared DialogOptions to the dialog and its window. showToast drops unwanted
 * messages, and requestPermission hands storage requests to the host BaseActivity, reporting false
 * when there is none.
 */
package com.ym.bwwd.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import com.ym.bwwd.kt.toast

abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int) : AppCompatDialogFragment(contentLayoutId) {
    /**
     * Read in onStart, so values set before the dialog starts are applied on each start.
     */
    val options = DialogOptions()

    /**
     * The hooks run in this order: view, listeners, data, then onContentReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
        onContentReady()
    }

    override fun onStart() {
        super.onStart()
        isCancelable = options.isCancelable
        dialog?.setCanceledOnTouchOutside(options.isCanceledOnTouchOutside)
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                width = options.width
                gravity = options.gravity
            }
        }
    }

    open fun initView() {
    }

    open fun initListener() {
    }

    open fun initData() {
    }

    open fun onContentReady() {
    }

    open fun showToast(message: String) {
        if (message.isNotEmpty() && "没有数据" != message) {
            message.toast()
        }
    }

    /**
     * 申请存储权限，由所在的 BaseActivity 处理
     */
    fun requestPermission(result: (Boolean) -> Unit) {
        (activity as? BaseActivity)?.requestStoragePermission(result) ?: result(false)
    }
}

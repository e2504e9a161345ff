/*
 * Provides the shared base for bottom sheet dialogs: onCreate applies a fixed sheet style, the
 * view comes from the subclass's createContentView, and after it is created the initView, initData
 * and initListener hooks run in that order. Helpers for filtered toasts and clipboard copying are
 * included.
 */
package com.ym.bwwd.base

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ym.bwwd.R
import com.ym.bwwd.kt.getAppName
import com.ym.bwwd.kt.getClipboardManager
import com.ym.bwwd.kt.toast

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Resolved on first access through requireActivity, so that first access must happen while the
     * fragment is attached; the result may be null.
     */
    val clipboardManager: ClipboardManager? by lazy { getClipboardManager(requireActivity()) }

    open fun showToast(message: String) {
        if (message.isNotEmpty() && "没有数据" != message) {
            message.toast()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createContentView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    open fun initListener() {
    }

    open fun initData() {
    }

    open fun initView() {
    }

    abstract fun createContentView(): View

    open fun copyPrimaryClip(content: String, success: () -> Unit = {}) {
        // The text is labelled with the app name. success runs only when a clipboard manager
        // exists and setPrimaryClip returns normally; any exception ends the copy without calling
        // it.
        val manager = clipboardManager
        if (manager != null) {
            try {
                manager.setPrimaryClip(
                    ClipData.newPlainText(
                        getAppName(requireContext()),
                        content
                    )
                )
                success()
            } catch (e: Exception) {
            }
        }
    }
}

/*
 * Defaults: cancellable by back and by outside touch, WRAP_CONTENT width, centered; width takes
 * pixels or a LayoutParams constant.
 */
package com.ym.bwwd.base

import android.view.Gravity
import android.view.ViewGroup

/**
 * 弹窗属性，在 BaseDialogFragment.onStart 中生效
 */
class DialogOptions {
    var isCancelable: Boolean = true
    var isCanceledOnTouchOutside: Boolean = true
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var gravity: Int = Gravity.CENTER
}

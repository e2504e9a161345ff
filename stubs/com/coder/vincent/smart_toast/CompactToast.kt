// Stand-in of the missing parts of SmartToast (not served), handing on to android.widget.Toast.
package com.coder.vincent.smart_toast

import android.view.View
import com.coder.vincent.smart_toast.compact.ToastVisibilityChangedListener

/**
 * A toast on screen: config() and c(config) read and swap its settings, d() is its view,
 * b(listener) and a(listener) add and remove a visibility listener.
 */
interface CompactToast {
    fun config(): ToastConfig

    fun c(config: ToastConfig)

    fun d(): View

    fun isShowing(): Boolean

    fun show()

    fun cancel()

    fun a(listener: ToastVisibilityChangedListener)

    fun b(listener: ToastVisibilityChangedListener)
}

// Stand-in of the missing parts of SmartToast (not served), handing on to android.widget.Toast.
package com.coder.vincent.smart_toast

import android.view.View
import com.coder.vincent.smart_toast.compact.ToastVisibilityChangedListener

/**
 * A toast on screen: config() and updateConfig(config) read and swap its settings, view() is its
 * view, addVisibilityChangedListener(listener) and removeVisibilityChangedListener(listener) add and
 * remove a visibility listener.
 */
interface CompactToast {
    fun config(): ToastConfig

    fun updateConfig(config: ToastConfig)

    fun view(): View

    fun isShowing(): Boolean

    fun show()

    fun cancel()

    fun removeVisibilityChangedListener(listener: ToastVisibilityChangedListener)

    fun addVisibilityChangedListener(listener: ToastVisibilityChangedListener)
}

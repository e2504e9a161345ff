package com.coder.vincent.smart_toast.schedule

import android.view.View
import com.coder.vincent.series.common_lib.j
import com.coder.vincent.smart_toast.CompactToast
import com.coder.vincent.smart_toast.ToastConfig
import com.coder.vincent.smart_toast.compact.DialogToast
import com.coder.vincent.smart_toast.compact.ToastVisibilityChangedListener
import com.coder.vincent.smart_toast.factory.ToastFactory

object ToastScheduler : ToastVisibilityChangedListener {

    private var currentToast: CompactToast? = null

    /**
     * Synchronized with c() and a(), so reading and replacing currentToast happens as one step.
     */
    @JvmStatic
    @Synchronized
    fun b(newToastConfig: ToastConfig, toastFactory: ToastFactory) {
        j(newToastConfig.toString())

        val isSameAlias: Boolean =
            currentToast?.config()?.let { it.c() } == newToastConfig.c()
        val isSameLocation: Boolean =
            newToastConfig.a(currentToast?.config())
        val isShowing = currentToast?.isShowing() ?: false

        j("isSameAlias:$isSameAlias#isSameLocation:$isSameLocation#isShowing:$isShowing")

        // If a toast with the same alias and location is still visible, its view is reused and
        // only its config is swapped, with no new toast.
        if (isShowing && isSameAlias && isSameLocation) {
            toastFactory.b(currentToast!!.d(), newToastConfig)
            currentToast!!.c(newToastConfig)
            j("just update toast config info:$currentToast.")
        } else {
            if (isShowing) {
                currentToast?.cancel()
                j("cancel current toast:$currentToast.")
            }

            val toast = toastFactory.a(newToastConfig)
            if (toast != null) {
                currentToast?.a(this)
                toast.b(this)
                currentToast = toast
                j("create new toast and show it:$currentToast.")

                // A dialog toast with a bound id is held back until c() gets that same id.
                if (newToastConfig.b().isNotEmpty() && currentToast is DialogToast) {
                    // 对于dialog类型的toast并且设置了绑定的pageId，则延迟其显示直到pageId所属的activity或者fragment显示时才

                    j(
                        "suppress toast temporarily " +
                                "because of bound id(" + newToastConfig.b() + "):$currentToast"
                    )

                } else {
                    toast.show()
                }
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun c(boundPageId: String) {
        // Only the current toast can be released here, and only if it is a dialog toast with this
        // bound id that is not yet visible.
        if (currentToast != null && (boundPageId == currentToast!!.config().b())) {
            if (currentToast is DialogToast && !currentToast!!.isShowing()) {
                currentToast!!.show()

                j("show bounded toast($boundPageId):$currentToast")
            }
        }
    }

    @Synchronized
    override fun a(view: View, visible: Boolean) {
        // Only a hide of the view that matches the current toast clears it. Hides from other views
        // leave the reference alone.
        if (!visible && view == currentToast?.d()) {
            j("release current toast because of natural dismiss:$currentToast")
            currentToast = null
        }
    }

}

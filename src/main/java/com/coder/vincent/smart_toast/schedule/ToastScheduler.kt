/*
 * Keeps at most one current toast and decides, for each new config, whether to update that toast
 * in place or cancel it and show a new one built by the given factory. schedule(),
 * showBoundToast() and onVisibilityChanged() all lock the same object, so currentToast changes one
 * call at a time. The scheduler registers itself as visibility listener on each toast it creates
 * and forgets the toast once its view hides. A dialog toast with a bound page id is created but
 * held back until showBoundToast() is called with that id.
 */
package com.coder.vincent.smart_toast.schedule

import android.view.View
import com.coder.vincent.series.common_lib.log
import com.coder.vincent.smart_toast.CompactToast
import com.coder.vincent.smart_toast.ToastConfig
import com.coder.vincent.smart_toast.compact.DialogToast
import com.coder.vincent.smart_toast.compact.ToastVisibilityChangedListener
import com.coder.vincent.smart_toast.factory.ToastFactory

object ToastScheduler : ToastVisibilityChangedListener {

    private var currentToast: CompactToast? = null

    /**
     * Synchronized with showBoundToast() and onVisibilityChanged(), so reading and replacing
     * currentToast happens as one step.
     */
    @JvmStatic
    @Synchronized
    fun schedule(newToastConfig: ToastConfig, toastFactory: ToastFactory) {
        log(newToastConfig.toString())

        // With no current toast both checks are false: null alias differs from any alias, and a
        // non-null location never equals a null one.
        val isSameAlias: Boolean =
            currentToast?.config()?.alias() == newToastConfig.alias()
        val isSameLocation: Boolean =
            newToastConfig.isSameLocation(currentToast?.config())
        val isShowing = currentToast?.isShowing() ?: false

        log("isSameAlias:$isSameAlias#isSameLocation:$isSameLocation#isShowing:$isShowing")

        // In-place update needs all three to hold; e.g. a showing toast with the same alias at
        // another location is cancelled and replaced.
        if (isShowing && isSameAlias && isSameLocation) {
            toastFactory.updateView(currentToast!!.view(), newToastConfig)
            currentToast!!.updateConfig(newToastConfig)
            log("just update toast config info:$currentToast.")
        } else {
            if (isShowing) {
                currentToast?.cancel()
                log("cancel current toast:$currentToast.")
            }

            // When the factory returns null, currentToast keeps the previous toast, even if it was
            // just cancelled.
            val toast = toastFactory.createToast(newToastConfig)
            if (toast != null) {
                // Only the current toast reports to the scheduler, so a replaced toast's later
                // events no longer reach it.
                currentToast?.removeVisibilityChangedListener(this)
                toast.addVisibilityChangedListener(this)
                currentToast = toast
                log("create new toast and show it:$currentToast.")

                // A dialog toast with a bound id is held back until showBoundToast() gets that
                // same id.
                if (newToastConfig.boundPageId().isNotEmpty() && currentToast is DialogToast) {
                    // 对于dialog类型的toast并且设置了绑定的pageId，则延迟其显示直到pageId所属的activity或者fragment显示时才

                    log(
                        "suppress toast temporarily " +
                                "because of bound id(" + newToastConfig.boundPageId() + "):$currentToast"
                    )

                } else {
                    toast.show()
                }
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun showBoundToast(boundPageId: String) {
        if (currentToast != null && (boundPageId == currentToast!!.config().boundPageId())) {
            // Only held-back dialog toasts are shown here; other toasts were already shown by
            // schedule().
            if (currentToast is DialogToast && !currentToast!!.isShowing()) {
                currentToast!!.show()

                log("show bounded toast($boundPageId):$currentToast")
            }
        }
    }

    @Synchronized
    override fun onVisibilityChanged(view: View, visible: Boolean) {
        // Comparing views stops a late hide event from an older toast from clearing a newer one.
        if (!visible && view == currentToast?.view()) {
            log("release current toast because of natural dismiss:$currentToast")
            currentToast = null
        }
    }

}

// Stand-in of the missing parts of SmartToast (not served), handing on to android.widget.Toast.
package com.coder.vincent.smart_toast.factory

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.coder.vincent.smart_toast.CompactToast
import com.coder.vincent.smart_toast.ToastConfig
import com.coder.vincent.smart_toast.compact.ToastVisibilityChangedListener

/**
 * Makes toasts: createToast(config) a new one for the config, updateView(view, config) puts a
 * config's message into a toast's view.
 */
open class ToastFactory(private val context: Context) {
    open fun createToast(config: ToastConfig): CompactToast? {
        val view = TextView(context)
        updateView(view, config)
        return SystemToast(context, view, config)
    }

    open fun updateView(view: View, config: ToastConfig) {
        (view as TextView).text = (config as? DefaultToastConfig)?.message
    }
}

/**
 * A system text toast showing its view's text. The system reports it shown and hidden (API 30 and
 * later); before that it never counts as showing, so each new message is a new toast.
 */
private class SystemToast(context: Context, private val view: TextView, private var config: ToastConfig) : CompactToast {
    private val toast = Toast.makeText(context, view.text, config.duration)
    private val listeners = mutableListOf<ToastVisibilityChangedListener>()
    private var showing = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toast.addCallback(object : Toast.Callback() {
                override fun onToastShown() = changed(true)

                override fun onToastHidden() = changed(false)
            })
        }
    }

    private fun changed(visible: Boolean) {
        showing = visible
        listeners.toList().forEach { it.onVisibilityChanged(view, visible) }
    }

    override fun config() = config

    override fun updateConfig(config: ToastConfig) {
        this.config = config
        toast.setText(view.text)
    }

    override fun view(): View = view

    override fun isShowing() = showing

    override fun show() {
        toast.duration = config.duration
        toast.setGravity(config.location.gravity, 0, (config.location.offsetDp * view.resources.displayMetrics.density).toInt())
        toast.show()
    }

    override fun cancel() = toast.cancel()

    override fun removeVisibilityChangedListener(listener: ToastVisibilityChangedListener) {
        listeners -= listener
    }

    override fun addVisibilityChangedListener(listener: ToastVisibilityChangedListener) {
        listeners += listener
    }
}

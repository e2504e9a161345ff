/*
 * Shows text toasts at the bottom of the screen through the smart_toast scheduler. It uses the
 * application context, so it can be called without an activity.
 */
package com.ym.bwwd.kt

import com.coder.vincent.smart_toast.Location
import com.coder.vincent.smart_toast.factory.DefaultToastConfig
import com.coder.vincent.smart_toast.factory.ToastFactory
import com.coder.vincent.smart_toast.schedule.ToastScheduler
import com.ym.bwwd.app.BaseApplication

private class TextToastConfig(text: String) : DefaultToastConfig("text") {
    init {
        message = text
        location = Location.BOTTOM
    }
}

/**
 * 显示提示，正在显示的提示直接换成新的文字
 */
fun String.toast() {
    ToastScheduler.schedule(TextToastConfig(this), ToastFactory(BaseApplication.context))
}

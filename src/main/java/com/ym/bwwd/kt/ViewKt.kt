/*
 * View helpers: a process-wide click throttle, animator cleanup, blocking of clicks that come from
 * accessibility services, circular avatar loading and a suspend call that never ends, for use with
 * timeouts.
 */
package com.ym.bwwd.kt

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.awaitCancellation

private const val CLICK_INTERVAL = 500L
/**
 * One timestamp for the whole process, so a tap on one button also blocks taps on any other button
 * for 500 ms.
 */
private var lastClickTime = 0L

/**
 * 防重复点击：同一进程内距上次执行不足 500ms 的点击被忽略(全局)
 */
fun singleClick(block: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    // Example: a click at 1,000 ms, then one at 1,300 ms: 300 is in 0 until 500, so the second is
    // dropped and lastClickTime stays 1,000. A click at 1,500 ms passes.
    if (now - lastClickTime in 0 until CLICK_INTERVAL) {
        return
    }
    lastClickTime = now
    block()
}

/**
 * 停止动画并移除监听
 */
fun ValueAnimator?.reset() {
    this ?: return
    // Listeners are removed before cancel so that cancel does not deliver cancel or end events to
    // them.
    removeAllUpdateListeners()
    removeAllListeners()
    cancel()
}

/**
 * 拦截无障碍服务发起的点击(自动点击脚本)，拦截时回调 onBlocked
 */
fun View.forbidAccessibility(onBlocked: () -> Unit = {}) {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            if (action == AccessibilityNodeInfo.ACTION_CLICK || action == AccessibilityNodeInfo.ACTION_LONG_CLICK) {
                onBlocked()
                // Returning true reports the action as handled, so the view's own click handling
                // never runs. Other actions go to the default delegate.
                return true
            }
            return super.performAccessibilityAction(host, action, args)
        }
    }
}

fun ImageView.loadAvatar(url: String) {
    load(url) {
        crossfade(true)
        transformations(CircleCropTransformation())
    }
}

/**
 * 不会结束的挂起，配合 withTimeoutOrNull 做倒计时
 */
suspend fun awaitTimeout(): Boolean = awaitCancellation()

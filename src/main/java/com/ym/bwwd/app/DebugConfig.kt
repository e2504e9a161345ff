/*
 * Reports whether the app is debuggable from its FLAG_DEBUGGABLE bit; needs
 * BaseApplication.context set.
 */
package com.ym.bwwd.app

import android.content.pm.ApplicationInfo

object DebugConfig {
    /**调试包（debuggable）时打开SDK调试日志*/
    fun isDebugEnabled(): Boolean =
        BaseApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

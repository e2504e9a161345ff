// Stand-in of the missing parts of SmartToast (not served), handing on to android.widget.Toast.
package com.coder.vincent.smart_toast

/**
 * A toast's settings: isSameLocation(other) tells whether both show at the same place, boundPageId()
 * the bound page id, alias() the alias.
 */
interface ToastConfig {
    var location: Location
    var duration: Int

    fun isSameLocation(config: ToastConfig?): Boolean

    fun boundPageId(): String

    fun alias(): String
}

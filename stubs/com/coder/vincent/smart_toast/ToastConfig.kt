// Stand-in of the missing parts of SmartToast (not served), handing on to android.widget.Toast.
package com.coder.vincent.smart_toast

/** A toast's settings: a(other) tells whether both show at the same place, b() the bound page id, c() the alias. */
interface ToastConfig {
    var location: Location
    var duration: Int

    fun a(config: ToastConfig?): Boolean

    fun b(): String

    fun c(): String
}

/*
 * Base toast configuration holding the message, a location, a duration that defaults to
 * Toast.LENGTH_SHORT and a bound page id that stays empty until set; location is lateinit, so it
 * must be assigned before isSameLocation() reads it.
 */
package com.coder.vincent.smart_toast.factory

import android.widget.Toast
import com.coder.vincent.smart_toast.Location
import com.coder.vincent.smart_toast.ToastConfig

abstract class DefaultToastConfig constructor(protected val alias: String) :
    ToastConfig {

    lateinit var message: CharSequence

    override lateinit var location: Location

    override var duration: Int = Toast.LENGTH_SHORT

    override fun alias(): String {
        return alias
    }

    override fun isSameLocation(config: ToastConfig?): Boolean {
        return location == config?.location
    }

    var boundId: String = ""

    override fun boundPageId(): String {
        return boundId
    }

}

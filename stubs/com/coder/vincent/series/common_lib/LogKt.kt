// Stand-in of the missing parts of SmartToast (not served), handing on to android.widget.Toast.
@file:JvmName("LogKt")

package com.coder.vincent.series.common_lib

import android.util.Log

/** Debug log of the toast library. */
fun log(message: String) {
    Log.d("SmartToast", message)
}

// Stand-in of the missing parts of SmartToast (not served), handing on to android.widget.Toast.
package com.coder.vincent.smart_toast.compact

import android.view.View

fun interface ToastVisibilityChangedListener {
    fun onVisibilityChanged(view: View, visible: Boolean)
}

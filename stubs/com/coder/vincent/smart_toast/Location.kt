// Stand-in of the missing parts of SmartToast (not served), handing on to android.widget.Toast.
package com.coder.vincent.smart_toast

import android.view.Gravity

/** Where on the screen a toast shows: its gravity and distance from that edge in dp. */
enum class Location(val gravity: Int, val offsetDp: Int) {
    BOTTOM(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 64)
}

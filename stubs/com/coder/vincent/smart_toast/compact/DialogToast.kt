// Stand-in of the missing parts of SmartToast (not served), handing on to android.widget.Toast.
package com.coder.vincent.smart_toast.compact

import com.coder.vincent.smart_toast.CompactToast

/** A toast drawn in a page's own window: held back until that page (the config's bound id) shows. */
interface DialogToast : CompactToast

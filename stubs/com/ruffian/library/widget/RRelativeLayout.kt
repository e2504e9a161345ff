// Stand-in of RWidgetHelper (not served): the widget as a plain Android view (no attributes are read).
package com.ruffian.library.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class RRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)

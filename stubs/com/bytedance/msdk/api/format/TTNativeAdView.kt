// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.format

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame an express feed ad is laid into. */
class TTNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

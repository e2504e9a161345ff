// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2.ad.nativeAd

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.GMMediationAdSdk

/**
 * An express feed ad: render() reports the slot size, the view reports show when attached,
 * click on tap and a dislike on long press.
 */
class GMNativeAd internal constructor(context: Context, private val width: Int, private val height: Int) {
    private var listener: GMNativeExpressAdListener? = null
    private var dislikeCallback: GMDislikeCallback? = null
    private var destroyed = false

    val expressView: View = TextView(context).apply {
        text = "广告"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        setOnClickListener { listener?.onAdClick() }
        setOnLongClickListener {
            dislikeCallback?.run { onShow(); onSelected(0, "不感兴趣") }
            true
        }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!destroyed) listener?.onAdShow()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    fun hasDislike() = true

    fun setDislikeCallback(activity: Activity, callback: GMDislikeCallback) {
        dislikeCallback = callback
    }

    fun setNativeAdListener(listener: GMNativeExpressAdListener) {
        this.listener = listener
    }

    fun render() {
        GMMediationAdSdk.post({ if (!destroyed) listener?.onRenderSuccess(width.toFloat(), height.toFloat()) })
    }

    fun destroy() {
        destroyed = true
        listener = null
        dislikeCallback = null
    }
}

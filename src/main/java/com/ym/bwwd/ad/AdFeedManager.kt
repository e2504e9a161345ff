/*
 * Loads and shows native feed ads for one activity. requestAd() stores the ad id and either loads
 * at once or waits for the SDK config callback, which calls loadAd() with the stored id. loadAd()
 * keeps the loaded list in ads before forwarding results to loadCallback; showAd() takes the first
 * ad, renders it and, once rendering succeeds, places its view in the caller's container.
 * destroy() releases the ad, drops activity and callback and unregisters the config callback.
 */
package com.ym.bwwd.ad

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.dylanc.longan.pxToDp
import com.ym.bwwd.databinding.ItemAdNativeExpressBinding
import com.ym.bwwd.kt.getScreenWidth

/**
 * Feed 广告加载管理类
 * @param activity 展示 Activity
 * @param loadCallback 加载监听
 */
class AdFeedManager(
    var activity: Activity?,
    var loadCallback: GMNativeAdLoadCallback?
) {

    /**广告id*/
    var adId = ""

    /** 当前广告信息 */
    private var ads = mutableListOf<GMNativeAd>()

    /**主体广告*/
    private var unifiedNativeAd: GMUnifiedNativeAd? = null

    /**添加个回调，用来配置完成时去获取广告使用*/
    val configCallback: GMSettingConfigCallback =
        GMSettingConfigCallback {
            /**配置加载成功后重新加载广告*/
            loadAd(adId)
        }

    /**
     * Unregistering also keeps a pending config callback from starting a load after destroy().
     */
    fun destroy() {
        unifiedNativeAd?.destroy()
        ads.clear()
        activity = null
        loadCallback = null
        GMMediationAdSdk.unregisterConfigCallback(configCallback)
    }

    /**
     * 获取顶部广告
     *
     * @return 广告数据
     */
    fun getAd(): GMNativeAd? {
        // Empty before any load and after destroy(), so callers get null then.
        return if (ads.isNotEmpty()) ads[0] else null
    }

    /**
     * 初始化原生加载管理类
     *
     * @param adId       广告 id
     */
    private fun loadAd(adId: String) {
        this.adId = adId
        // A new unified ad is created even when activity is null, but then nothing is loaded. The
        // earlier one is released first.
        unifiedNativeAd?.destroy()
        unifiedNativeAd = GMUnifiedNativeAd(activity, adId)
        // The listener is read once here and captured, so the results of this load go to the
        // callback set at call time.
        val nativeAdListener = loadCallback
        activity?.let { currentActivity ->
            val adSlotNative: GMAdSlotNative =
                AdSlotHelper().getNativeAdSlot(currentActivity.getScreenWidth().pxToDp(), 300)
            // Without a callback no load request is made at all.
            if (nativeAdListener != null) {
                unifiedNativeAd?.loadAd(
                    adSlotNative,
                    object : GMNativeAdLoadCallback {
                        override fun onAdLoaded(adList: MutableList<GMNativeAd>) {
                            // The list is replaced, not appended to, so getAd() returns the first
                            // ad of the latest load.
                            ads = adList
                            nativeAdListener.onAdLoaded(adList)
                        }

                        override fun onAdLoadedFail(adError: AdError) {
                            nativeAdListener.onAdLoadedFail(adError)
                        }
                    }
                )
            }
        }
    }

    fun requestAd(adId: String) {
        this.adId = adId
        if (GMMediationAdSdk.configLoadSuccess()) {
            /**配置加载成功后再去加载广告*/
            loadAd(adId)
        } else {
            // configCallback reads the adId field when it fires, so the id of the last requestAd()
            // call is loaded.
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    /**
     * 展示广告
     *
     * @param activity
     * @param container 展示广告的容器
     */
    fun showAd(activity: Activity, container: ViewGroup) {
        // With no loaded ad the container is left untouched.
        val data = getAd() ?: return
        val holder: ExpressAdViewHolder = ExpressAdViewHolder()
        val layoutInflater = LayoutInflater.from(container.context)
        // 通过反射创建视图绑定
        val binding = ItemAdNativeExpressBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, layoutInflater, container, false) as ItemAdNativeExpressBinding
        holder.container = binding.adContainer
        // The holder is stored as the root view's tag, so the inner ad container can be reached
        // from that view.
        binding.adView.setTag(holder)
        /**dislike设置*/
        if (data.hasDislike()) {
            data.setDislikeCallback(activity, object : GMDislikeCallback {
                override fun onSelected(position: Int, value: String?) {
                    // Choosing a dislike reason empties the whole caller container, not just the
                    // ad.
                    container.removeAllViews()
                }

                override fun onCancel() {}

                override fun onRefuse() {}

                override fun onShow() {}
            })
        }
        /**设置广告事件监听*/
        data.setNativeAdListener(object : GMNativeExpressAdListener {
            override fun onRenderSuccess(width: Float, height: Float) {
                /**在渲染成功后展示广告*/
                holder.container?.let {
                    // For a fixed render size the ad is scaled to screen width, e.g. 600 x 300 on
                    // a 1080 px screen gives 1080 x 540.
                    val layoutParams = if (width.toInt() != ViewGroup.LayoutParams.MATCH_PARENT || height.toInt() != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        val screenWidth = activity.getScreenWidth()
                        FrameLayout.LayoutParams(screenWidth, (screenWidth * height / width).toInt())
                    } else {
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    val expressView = data.expressView
                    if (expressView != null) {
                        val parent = expressView.parent
                        // A view can have only one parent and addView() throws otherwise, so the
                        // express view is detached first.
                        if (parent is ViewGroup) {
                            parent.removeView(expressView)
                        }
                        /**把信息流广告View添加到布局中*/
                        it.run {
                            // Clearing first leaves this ad view as the only child.
                            removeAllViews()
                            addView(expressView, layoutParams)
                        }
                        /**将父容器内的所有子View移除*/
                        container.removeAllViews()
                        /**最后显示到 container*/
                        container.addView(binding.adView)
                    }
                }
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
            }

            override fun onAdClick() {
            }

            override fun onAdShow() {
            }
        })
        // Nothing is added to the container until onRenderSuccess(); a failed render leaves it as
        // it was.
        data.render()
    }

    inner class ExpressAdViewHolder {
        var container: FrameLayout? = null
    }
}

/*
 * Sets up the mediation SDK once per process. The app id is picked from the package name the first
 * time it is needed. initialize combines that id with the app name, debug flag and device id, adds
 * per-network options, and passes the config to GMMediationAdSdk. An unknown package name gives an
 * empty app id.
 */
package com.ym.bwwd.ad

import android.content.Context
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMBaiduOption
import com.bytedance.msdk.api.v2.GMGdtOption
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMPangleOption
import com.ym.bwwd.app.BaseApplication
import com.ym.bwwd.app.DebugConfig
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.kt.getAppName

object GMAdHelper {

    /**
     * Reads the package name only on the first getAppId call and keeps the result for the life of
     * the process.
     */
    private val appIdLazy: Lazy<String> = lazy {
        when (BaseApplication.context.packageName) {
            "com.ym.bwwd" -> "5381244"
            "com.cx.zhuanq" -> "5351231"
            "com.jy.ddzq" -> "5369601"
            "com.jy.dandan" -> "5352040"
            "com.cx.ddhz" -> "5358870"
            "com.tt.dashen" -> "5351152"
            "com.gc.hby" -> "5360151"
            "com.gc.qmzq" -> "5350604"
            "com.jw.zqhh" -> "5351158"
            "com.tt.chmh" -> "5363911"
            else -> ""
        }
    }

    fun getAppId() = appIdLazy.value

    /**
     * Set only after GMMediationAdSdk.initialize returns, so later calls do nothing. If that call
     * throws, the next call tries again.
     */
    private var initialized = false

    /**
     * 为聚合SDK配置信息
     */
    fun initialize(context: Context) {
        if (!initialized) {
            val config: GMAdConfig = GMAdConfig.Builder()
                .setAppId(getAppId())
                .setAppName(getAppName(context))
                .setDebug(DebugConfig.isDebugEnabled())
                .setPublisherDid(MMKVHelper.androidId) //填写自己的设备id
                .setOpenAdnTest(false) //配置是否打开adn测试模式，true开启，false关闭
                //穿山甲配置
                .setPangleOption(
                    GMPangleOption.Builder()
                        .setIsPaid(false) //是否为付费用户
                        .setTitleBarTheme(1) //落地页主题
                        .setAllowShowNotify(true) //是否允许sdk展示通知栏提示（针对自身渲染的下载类广告有效）
                        .setAllowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .setDirectDownloadNetworkType(4) //允许直接下载的网络类型
                        .setIsUseTextureView(true) //视频播放使用TextureView
                        .setNeedClearTaskReset()
                        .setKeywords("") //关键词
                        .build()
                )
                //优量汇配置
                .setGdtOption(
                    GMGdtOption.Builder()
                        .setWxInstalled(false)
                        .setOpensdkVer(null)
                        .setSupportH265(false) //是否支持H265编码的视频素材
                        .setSupportSplashZoomout(false)
                        .build()
                )
                .setBaiduOption(
                    GMBaiduOption.Builder()
                        .apply { MMKVHelper.appConfig?.let { setWxAppId(it.al_appid) } }
                        .build()
                )
                .build()
            GMMediationAdSdk.initialize(context, config)
            initialized = true
        }
    }
}

/*
 * Checks whether ads are allowed, then loads and shows one rewarded video ad through the mediation
 * SDK. requestAd runs isBlocked and stores the ad id and key. If the SDK config is already loaded,
 * it loads straight away; otherwise configCallback loads the stored values once the config
 * arrives. show runs isBlocked again and only plays an ad whose isReady is true. destroy releases
 * the ad, drops the activity and callback, and unregisters configCallback.
 */
package com.ym.bwwd.ad

import android.app.Activity
import android.os.Build
import android.util.Log
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.google.gson.Gson
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.data.model.RewardExtra
import com.ym.bwwd.data.repository.BaseRepository
import com.ym.bwwd.kt.dateFormat
import com.ym.bwwd.kt.formatDate
import com.ym.bwwd.kt.isEnabledAccessibilityService
import com.ym.bwwd.kt.toast
import java.util.Date

class AdRewardManager(
    private var activity: Activity?,
    private var loadCallback: GMRewardedAdLoadCallback?
) {

    /**
     * Replaced on each loadAd call; while it is null, show does nothing and does not call loading
     * either.
     */
    private var rewardAd: GMRewardAd? = null

    /**
     * Stored by requestAd because configCallback takes no arguments and must load the ad that was
     * asked for before the SDK config arrived.
     */
    private var adId = ""
    private var adKey = ""

    /**
     * Reads the fields when it fires, so a second requestAd made before the config arrives decides
     * which ad is loaded.
     */
    private val configCallback = GMSettingConfigCallback {
        loadAd(adId, adKey)
    }

    /**
     * After this, a loadAd call builds with a null activity and skips the load, because
     * loadCallback is null.
     */
    fun destroy() {
        rewardAd?.destroy()
        activity = null
        loadCallback = null
        GMMediationAdSdk.unregisterConfigCallback(configCallback)
    }

    /**
     * The checks run in a fixed order, and the first match shows a toast and returns true. If
     * there is no system config, the minimum is LOLLIPOP, no model is blocked and the keyword is
     * "autojs".
     */
    fun isBlocked(): Boolean {
        //获取不允许加载广告的系统版本
        val minSdkVersion = MMKVHelper.systemConfig?.lim_sys ?: Build.VERSION_CODES.LOLLIPOP
        //获取不允许加载广告的设备机型
        val blockedModels: String = MMKVHelper.systemConfig?.lim_model ?: ""
        if (Build.VERSION.SDK_INT < minSdkVersion) {
            "手机系统版本过低，暂时不支持请求广告。".toast()
            return true
        }
        // This is a substring test on the whole configured string, so any model name that appears
        // inside it matches, including part of a longer name.
        if (blockedModels.contains(Build.MODEL)) {
            "该手机机型暂时不支持请求广告。".toast()
            return true
        }
        if (!MMKVHelper.isFetchEnabled) {
            "手机安装同类APP，广告禁止加载".toast()
            return true
        }
        //检测应用是否在后台
        if (MMKVHelper.isAppBackground) {
            "检测到您的手机系统异常，请先卸载作弊软件或联系客服(去提现页面有提示官方QQ群)。".toast()
            return true
        }
        //获取后台对应检测的关键字
        val keywords: String = MMKVHelper.systemConfig?.lim_code ?: "autojs"
        //检测是否开启关键功能
        activity?.let { activity ->
            if (activity.isEnabledAccessibilityService(keywords)) {
                //如果开启了无障碍功能
                //设置是否为后台
                MMKVHelper.isAppBackground = true
                "检测到您的手机系统异常，请先卸载作弊软件或联系客服(去提现页面有提示官方QQ群)。".toast()
                return true
            }
        }

        // Compares u_risk_d with today's date, parsed as the integer of its yyyyMMdd digits.
        // Missing user info gives 0, which never matches.
        val isDailyAdLimitReached = MMKVHelper.userInfo?.u_risk_d
            ?: 0 == Integer.parseInt(Date().formatDate(dateFormat("yyyyMMdd")))
        if (isDailyAdLimitReached) {
            "今日广告次数已用完，请明日再来。".toast()
            return true
        }
        // Missing user info gives 0 here and on the u_isreal check, so neither check blocks.
        if (MMKVHelper.userInfo?.u_risk ?: 0 == 1) {
            "由于您的设备异常，已被限制请求广告，如有疑问客联系客服解封。".toast()
            return true
        }
        if (MMKVHelper.userInfo?.u_isreal ?: 0 == 4) {
            "由于您的微信未实名(无法提现)，暂不支持加载广告。".toast()
            return true
        }
        return false
    }

    fun getRewardAd() = rewardAd

    /**
     * Builds the slot from the user id and a JSON extra holding adKey and the package id.
     * loadCallback receives the result.
     */
    fun loadAd(adId: String, adKey: String) {
        rewardAd = GMRewardAd(activity, adId)

        //RewardExtra：随广告请求一起传递的附加信息
        val extra = Gson().toJson(RewardExtra(adKey, BaseRepository.packageId))
        val slot = AdSlotHelper().getRewardVideoAdSlot(
            MMKVHelper.userId.toString(),
            extra
        )
        loadCallback?.let { rewardAd?.loadAd(slot, it) }
    }

    fun requestAd(adId: String, adKey: String = "") {
        if (isBlocked()) {
            return
        }
        this.adId = adId
        this.adKey = adKey
        //检测初始化状态
        if (GMMediationAdSdk.configLoadSuccess()) {
            //已经初始化，直接访问gm的RewardAd的API
            loadAd(adId, adKey)
        } else {
            //没有初始化
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    /**
     * 展示广告
     */
    fun show(
        activity: Activity,
        rewardAdListener: GMRewardedAdListener,
        loading: () -> Unit = {}
    ) {
        if (isBlocked()) {
            return
        }
        rewardAd?.apply {
            if (isReady) {
                setRewardAdListener(rewardAdListener)
                setRewardPlayAgainListener(object : GMRewardedAdListener {
                    override fun onRewardVerify(rewardItem: RewardItem) {}

                    override fun onRewardedAdShow() {}

                    override fun onRewardedAdShowFail(adError: AdError) {
                        Log.i("AdMatrix", adError.toString())
                    }

                    override fun onRewardClick() {}

                    override fun onRewardedAdClosed() {}

                    override fun onVideoComplete() {}

                    override fun onVideoError() {}

                    override fun onSkippedVideo() {}
                })
                // Plays on the activity passed to show, not on the one held by the manager.
                showRewardAd(activity)
            } else {
                loading()
            }
        }
    }
}

/*
 * Runs the app's launch screen: first-run consent, the phone-state permission, SDK setup, a chain
 * of server checks, WeChat login, an optional upgrade prompt and a splash ad, then opens the main
 * screen. Each startup step is a LiveData observer that subscribes to the next step once its own
 * result arrives, so the order is fixed: init config, IP check, auto-login, ad config and ad load,
 * then the user's WeChat login, the upgrade check and showing the ad. Boolean fields carry state
 * between these asynchronous callbacks: skipMain blocks navigation while an error or
 * forced-upgrade dialog owns the screen, waitingForAdShow lets the ad load callback resume a
 * pending show, and adPlatformMatched, paused and adClicked decide whether navigation happens on
 * ad dismissal or on returning to the page. Every time the window gains focus, the clipboard is
 * also checked for a share code.
 */
package com.ym.bwwd.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.dylanc.longan.activityresult.registerForRequestPermissionResult
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.quarevo.modular.eventbus.generated.events.EventDefineOfWeChatEvents
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ym.bwwd.ad.AdKey
import com.ym.bwwd.ad.AdSlotHelper
import com.ym.bwwd.ad.AdViewModel
import com.ym.bwwd.ad.GMAdHelper
import com.ym.bwwd.app.BaseApplication
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseActivity
import com.ym.bwwd.base.WebViewActivity
import com.ym.bwwd.data.http.HttpConstant
import com.ym.bwwd.data.model.ShareCode
import com.ym.bwwd.data.model.UpgradeInfo
import com.ym.bwwd.databinding.ActivitySplashBinding
import com.ym.bwwd.kt.awaitTimeout
import com.ym.bwwd.kt.formatDate
import com.ym.bwwd.kt.dateFormat
import com.ym.bwwd.kt.getClipboardManager
import com.ym.bwwd.kt.getScreenHeight
import com.ym.bwwd.kt.getScreenWidth
import com.ym.bwwd.kt.isGranted
import com.ym.bwwd.kt.singleClick
import com.ym.bwwd.platform.SMHelper
import com.ym.bwwd.ui.common.CommonNoticeDialogFragment
import com.ym.bwwd.ui.main.MainActivity
import com.ym.bwwd.ui.upgrade.UpgradeDialogFragment
import com.ym.bwwd.ui.upgrade.UpgradeViewModel
import com.ym.bwwd.ui.user.login.LoginErrorDialogFragment
import com.ym.bwwd.ui.user.login.LoginUserGuideDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import me.jessyan.autosize.internal.CancelAdapt

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), CancelAdapt {

    // 是否需要初始化SDK
    private var needInitSdk = false
    // 微信是否注册成功
    private var wxRegistered = false
    // 登录状态是否成功
    private var loginSucceeded = false
    // 是否跳过进入主界面操作
    private var skipMain: Boolean = false
    // 开屏广告是否等待加载完成后显示
    private var waitingForAdShow = false
    // 开屏广告平台是否为baidu或gdt
    private var adPlatformMatched = false
    // 广告是否被点击
    private var adClicked = false
    // 页面是否执行过onPause
    private var paused = false

    private val phonePermission = Manifest.permission.READ_PHONE_STATE
    private val splashViewModel: SplashViewModel by viewModels()
    private val adViewModel: AdViewModel by viewModels()
    private val upgradeViewModel: UpgradeViewModel by viewModels()
    private val binding: ActivitySplashBinding by ActivityViewBinding(ActivitySplashBinding::class.java, this)
    /**
     * Injected by Hilt and used only to parse a clipboard share code.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Set by loadSplashAd once the ad config arrives; while it is still null, showSplashAd goes
     * straight to the main screen.
     */
    private var splashAd: GMSplashAd? = null

    /**
     * Created as a property so the permission request is registered when the activity is
     * constructed. Each of the three outcomes closes the explanation and continues startup; only
     * the second shows a notice first, and both of that notice's buttons still call
     * initSdkOrProceed.
     */
    private val permissionLauncher = registerForRequestPermissionResult({
        dismissPermissionExplain()
        initSdkOrProceed()
    }, {
        dismissPermissionExplain()
        CommonNoticeDialogFragment("开启设备权限",
            "你还没有开启设备权限，开启后用于识别设备，进行信息推送和安全保障等功能。",
            "以后再说",
            "去开启",
            {
                initSdkOrProceed()
            },
            {
                // Startup continues right after opening the settings screen, without waiting for
                // the user to return.
                launchAppSettings()
                initSdkOrProceed()
            }).show(supportFragmentManager, "permissionNotice")
    }, {
        dismissPermissionExplain()
        initSdkOrProceed()
    })

    private val adListener = object : GMSplashAdListener {
        override fun onAdDismiss() {
            // When the ad came from the "baidu" or "gdt" platform, was clicked and the page was
            // paused, navigation is left to onResume; in every other case dismissal navigates at
            // once.
            if (!adPlatformMatched || !paused || !adClicked) {
                goToMain()
            }
        }

        override fun onAdShow() {
        }

        override fun onAdShowFail(adError: AdError) {
            goToMain()
        }

        override fun onAdSkip() {
            goToMain()
        }

        override fun onAdClicked() {
            adClicked = true
        }
    }

    /**
     * Fed by the WeChat auth event bus. A null code returns without dismissing the loading dialog.
     * An empty code skips login, and the loading dialog closes right after the login request
     * starts rather than when it finishes.
     */
    private fun onAuthResponse(authRespCode: String?) {
        authRespCode ?: return
        if (authRespCode.isNotEmpty()) {
            loginWithAuthCode(authRespCode)
        }
        dismissLoading()
    }

    private fun observeInitDone() {
        // Startup chain: init result, then WeChat registration and the IP check, then login status,
        // then the splash config.
        splashViewModel.initConfig().observe(this) {
            // Runs before the IP check so the WeChat API exists before the login layout can become
            // visible.
            updateLoginLayout()
            observeIpCheck()
        }
    }

    private fun observeIpCheck() {
        splashViewModel.checkIp().observe(this) {
            // A null result stops the chain here, so no login or ad step runs.
            it ?: return@observe
            observeLoginStatus()
        }
    }

    private fun observeLoginStatus() {
        // 收集登录状态
        splashViewModel.autoLogin().observe(this) {
            it ?: return@observe
            if (it.loginSuccess) {
                loginSucceeded = true
                // The login button appears only after both auto-login and WeChat registration
                // succeed; updateLoginLayout applies the same rule from the other side, so the
                // order in which they finish does not matter.
                binding.loginLayout.visibility = if (wxRegistered && loginSucceeded) View.VISIBLE else View.GONE
                observeSplashConfig()
            } else {
                // showLoginError sets skipMain and finishes the activity when its dialog closes,
                // so the splash config is never loaded on this path.
                showLoginError(it.loginError)
            }
        }
    }

    /**
     * Creates the shared WeChat API once and stores it in BaseApplication, so later launches skip
     * registration. If no app config is stored yet, it returns early, leaving wxRegistered false
     * and the layout visibility unchanged.
     */
    private fun updateLoginLayout() {
        if (BaseApplication.wxApi == null) {
            val appConfig = MMKVHelper.appConfig
            if (appConfig == null) {
                return
            }
            BaseApplication.wxApi = WXAPIFactory.createWXAPI(this, appConfig.al_appid, true)
            wxRegistered = BaseApplication.wxApi?.registerApp(appConfig.al_appid) ?: false
        } else {
            wxRegistered = true
        }
        binding.loginLayout.visibility = if (wxRegistered && loginSucceeded) View.VISIBLE else View.GONE
    }

    /**
     * Needs the agreement box to be checked. Otherwise the guide dialog checks it and calls this
     * method again, which then takes the login branch.
     */
    private fun onLoginRequested() {
        if (binding.agreementCheckBox.isChecked) {
            showLoading("微信登录中...")
            BaseApplication.withWxApi({
                if (!it.isWXAppInstalled) {
                    showToast("未安装微信客户端,请安装微信客户端后再进行登录。")
                    dismissLoading()
                    return@withWxApi
                }
                // 发送授权请求
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                // The state carries the package name, so the same value comes back with the WeChat
                // auth response.
                req.state = "state_${packageName}"
                if (!it.sendReq(req)) {
                    showToast("调起微信失败")
                    dismissLoading()
                }
            }, {
                // This second callback of withWxApi shows the same failure as a rejected sendReq.
                showToast("调起微信失败")
                dismissLoading()
            })
        } else {
            showLoginUserGuide {
                onLoginRequested()
            }
        }
    }

    private fun showLoginUserGuide(onAgree: () -> Unit) {
        LoginUserGuideDialogFragment {
            binding.agreementCheckBox.isChecked = true
            onAgree()
        }.show(supportFragmentManager, "loginUserGuide")
    }

    /**
     * Upgrade checking starts only after a successful code login, and it leads to the splash ad.
     */
    private fun loginWithAuthCode(authRespCode: String) {
        splashViewModel.loginByCode(authRespCode).observe(this) {
            it ?: return@observe
            if (it.loginSuccess) {
                observeUpgradeInfo()
            } else {
                showLoginError(it.loginError)
            }
        }
    }

    private fun showUpgradeDialog(upgradeInfo: UpgradeInfo) {
        UpgradeDialogFragment(upgradeInfo) {
            // Stores the dismissal time in seconds, the same unit observeUpgradeInfo compares
            // against.
            MMKVHelper.setRecommendUpgradeLastTime((System.currentTimeMillis() / 1000).toInt())
            showSplashAd()
        }.show(supportFragmentManager, "upgrade")
    }

    private fun observeUpgradeInfo() {
        upgradeViewModel.upgradeInfoLiveData().observe(this) {
            // This is true when the info is null, when isUpgrade is null, or when it is false; all
            // three cases skip the upgrade dialog.
            if (it?.isUpgrade?.not() != false) {
                showSplashAd()
            } else if (it.isRecommendUpgrade) {
                val startTime = (System.currentTimeMillis() / 1000).toInt()
                // The recommended-upgrade prompt appears at most once per 86400 seconds. For
                // example, a dismissal 1000 seconds ago gives 1000 < 86400, so the ad is shown
                // instead.
                if (startTime - MMKVHelper.recommendUpgradeLastTime < 24 * 60 * 60) {
                    showSplashAd()
                } else {
                    showUpgradeDialog(it)
                }
            } else {
                // This is a forced upgrade, so skipMain makes goToMain do nothing, including the
                // goToMain reached through the dialog callback's showSplashAd.
                skipMain = true
                showUpgradeDialog(it)
            }
        }
    }

    private fun showSplashAd() {
        binding.loginLayout.visibility = View.GONE
        splashAd?.let {
            if (it.isReady) {
                waitingForAdShow = false
                it.showAd(binding.splashContainer)
            } else {
                // The load callback checks this flag and calls showSplashAd again once the ad is
                // loaded.
                waitingForAdShow = true
                lifecycleScope.launchWhenStarted {
                    // A null result, which withTimeoutOrNull returns when the 5000 ms limit is
                    // reached, sends the user to the main screen without the ad.
                    val result = withTimeoutOrNull(5000) {
                        awaitTimeout()
                    }
                    if (result == null) {
                        goToMain()
                    }
                }
            }
        } ?: goToMain()
    }

    private fun goToMain() {
        // skipMain turns every navigation path here into a no-op while an error or forced-upgrade
        // dialog is on screen.
        if (!skipMain) {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    private fun showLoginError(loginError: String) {
        skipMain = true
        LoginErrorDialogFragment(loginError) {
            finish()
        }.show(supportFragmentManager, "loginError")
    }

    override fun initData() {
        super.initData()
        // Subscribes before init so an auth response arriving during startup is not missed.
        EventDefineOfWeChatEvents.authRespCode().observe(this) {
            onAuthResponse(it)
        }
        init()
    }

    private fun init() {
        // Turns today into an eight-digit yyyyMMdd number, so the reward failure counter is reset
        // at most once per calendar day.
        val date = Date().formatDate(dateFormat("yyyyMMdd")).toInt()
        if (MMKVHelper.resetDataDate != date) {
            MMKVHelper.setResetDataDate(date)
            MMKVHelper.continuousRewardVerifyFailCount = 0
        }
        if (MMKVHelper.isReadUserGuide) {
            requestPhonePermission()
        } else {
            // Only a first run, before the guide has been read, initializes the SDKs; later
            // launches go straight to the permission step.
            needInitSdk = true
            showUserGuideDialog()
        }
    }

    private fun initSdkOrProceed() {
        if (needInitSdk) {
            // Cleared before the SDK calls, so a repeated call goes straight to observeInitDone
            // instead of initializing again.
            needInitSdk = false
            MMKVHelper.initDeviceIds()
            GMAdHelper.initialize(application)
            SMHelper.init(application) {
                // The SMHelper callback may arrive while the activity is stopped, so the startup
                // chain waits until the activity is started.
                lifecycleScope.launchWhenStarted {
                    observeInitDone()
                }
            }
        } else {
            observeInitDone()
        }
    }

    private fun requestPhonePermission() {
        if (isGranted(this, phonePermission)) {
            initSdkOrProceed()
        } else {
            // The explanation is shown only on pre-M devices or when a rationale is due, but the
            // request is launched either way.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || shouldShowRequestPermissionRationale(phonePermission)) {
                showPermissionExplain(phonePermission)
            }
            permissionLauncher.launch(phonePermission)
        }
    }

    private fun showUserGuideDialog() {
        // The first callback finishes the activity; the second records consent and moves on to the
        // permission request.
        UserGuideDialogFragment({
            finish()
        }, {
            MMKVHelper.isReadUserGuide = true
            requestPhonePermission()
        }).show(supportFragmentManager, "userGuide")
    }

    override fun initView() {
        super.initView()
        binding.loginButton.setOnClickListener {
            // singleClick guards the button against repeated taps starting several WeChat
            // requests.
            singleClick {
                onLoginRequested()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mImmersionBar.fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0.2f).init()

        // 隐私协议
        val textColor = Color.parseColor("#9D9D9D")
        val linkColor = Color.parseColor("#1296DB")
        val spanBuilder = SpannableStringBuilder()
        val leadingSpan = ForegroundColorSpan(textColor)
        // Each part records its start before appending and uses the builder's new length as its
        // end, so every span covers exactly its own text.
        val leadingStart = spanBuilder.length
        spanBuilder.append("已阅读并同意")
        spanBuilder.setSpan(leadingSpan, leadingStart, spanBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val protocolColorSpan = ForegroundColorSpan(linkColor)
        val protocolStart = spanBuilder.length
        val protocol = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@SplashActivity, WebViewActivity::class.java).putExtra("title", "用户协议").putExtra("url", HttpConstant.userProtocol))
            }

            // Overriding without calling super drops ClickableSpan's default link color, so the
            // ForegroundColorSpan added next sets the color while this keeps the underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        spanBuilder.append("用户协议")
        spanBuilder.setSpan(protocol, protocolStart, spanBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(protocolColorSpan, protocolStart, spanBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val andSpan = ForegroundColorSpan(textColor)
        val andStart = spanBuilder.length
        spanBuilder.append("和")
        spanBuilder.setSpan(andSpan, andStart, spanBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val privacyStart = spanBuilder.length
        val privacyColorSpan = ForegroundColorSpan(linkColor)
        val privacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@SplashActivity, WebViewActivity::class.java).putExtra("title", "隐私政策").putExtra("url", HttpConstant.privacyAgreement))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        spanBuilder.append("隐私政策")
        spanBuilder.setSpan(privacy, privacyStart, spanBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(privacyColorSpan, privacyStart, spanBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.agreementText.text = SpannedString(spanBuilder)
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach onClick.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeSplashConfig() {
        // The ad is loaded as soon as auto-login succeeds, so it is often ready by the time
        // showSplashAd runs after WeChat login.
        adViewModel.getAdConfig(AdKey.SPLASH_WATERFALL_ID).observe(this) {
            it ?: return@observe
            loadSplashAd(it.aa_ad)
        }
    }

    private fun loadSplashAd(gmPosId: String) {
        val ad = GMSplashAd(this, gmPosId)
        splashAd = ad
        ad.setAdSplashListener(adListener)
        ad.loadAd(AdSlotHelper().getSplashAdSlot(getScreenWidth(), getScreenHeight()), object : GMSplashAdLoadCallback {
            @Deprecated("Deprecated in Java")
            override fun onAdLoadTimeout() { }

            override fun onSplashAdLoadSuccess() {
                // 判断广告平台
                val ecpm = ad.showEcpm
                if (ecpm != null) {
                    // Records whether the ad came from "baidu" or "gdt"; onResume and onAdDismiss
                    // use this to choose where navigation happens after a click.
                    adPlatformMatched = ecpm.adNetworkPlatformName == "baidu" || ecpm.adNetworkPlatformName == "gdt"
                }
                // This resumes a show that started before loading finished and set
                // waitingForAdShow.
                if (waitingForAdShow) {
                    showSplashAd()
                }
            }

            override fun onSplashAdLoadFail(adError: AdError) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad's views are detached from the container before the ad object is destroyed.
        binding.splashContainer.removeAllViews()
        splashAd?.destroy()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        // This covers the click path that onAdDismiss leaves out, moving on when the user returns
        // after a clicked "baidu" or "gdt" ad.
        if (adPlatformMatched && paused && adClicked) {
            goToMain()
        }
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            checkClipboardShareCode()
        }
    }

    /**
     * Runs on every focus gain. The text must contain "share", "{" and "}" before Gson parses it;
     * for example, {"share":"abc"} passes and stores "abc". An existing channelUserId is never
     * overwritten, so the first share code stored is kept, and malformed JSON is caught and
     * printed.
     */
    private fun checkClipboardShareCode() {
        splashViewModel.launch {
            val clipboard = getClipboardManager(this@SplashActivity) ?: return@launch
            if (!clipboard.hasPrimaryClip()) {
                return@launch
            }
            val clip = clipboard.primaryClip ?: return@launch
            if (clip.itemCount <= 0) {
                return@launch
            }
            val item = clip.getItemAt(0)
            val text = item?.text?.toString() ?: ""
            if (text.isEmpty()) {
                return@launch
            }
            if (!text.contains("share") || !text.contains("{") || !text.contains("}")) {
                return@launch
            }
            try {
                val shareCode = gson.fromJson<ShareCode?>(text, ShareCode::class.java)
                if (shareCode != null && MMKVHelper.channelUserId.isEmpty()) {
                    MMKVHelper.setChannelUserId(shareCode.share)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

}

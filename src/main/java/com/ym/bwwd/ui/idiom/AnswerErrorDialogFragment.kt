/*
 * Shows a revive dialog after a wrong answer that lets the user watch a rewarded video to revive
 * answer answerId instead of closing. Ad configs from AdViewModel drive loading: the reward config
 * creates an AdRewardManager, while the interstitial config only stores an id. That interstitial
 * is loaded when the reward video starts showing and is shown when the video completes. When the
 * rewarded ad closes, the eCPM recorded on a verified reward goes to IdiomViewModel.reviveAnswer,
 * and a non-null result calls onClose and dismisses. rewardPending links a tap made before the
 * video is cached to the later cache callback, and a VPN check guards loading, showing and
 * reviving.
 */
package com.ym.bwwd.ui.idiom

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.dylanc.longan.finishAllActivities
import com.gyf.immersionbar.ImmersionBar
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.ad.AdInterstitialFullManager
import com.ym.bwwd.ad.AdKey
import com.ym.bwwd.ad.AdRewardManager
import com.ym.bwwd.ad.AdViewModel
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.databinding.DialogFragmentAnswerErrorBinding
import com.ym.bwwd.kt.checkVPN
import com.ym.bwwd.kt.forbidAccessibility
import com.ym.bwwd.kt.reset
import com.ym.bwwd.ui.user.login.LoginErrorDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withTimeoutOrNull
import java.math.BigDecimal

/**
 * 答错复活弹窗
 */
@AndroidEntryPoint
class AnswerErrorDialogFragment(
    private val answerId: Int = 0,
    private val onClose: () -> Unit = {}
) : Hilt_AnswerErrorDialogFragment(R.layout.dialog_fragment_answer_error) {

    private val idiomViewModel: IdiomViewModel by viewModels()
    private val adViewModel: AdViewModel by viewModels()
    // Stays zero unless onRewardVerify sees a verified reward, so a revive after an unverified
    // video sends zero.
    private var ecpm: BigDecimal = BigDecimal.ZERO
    // Empty until the INTERSTITIAL_FULL_MAIN config arrives; loadInterstitialAd gets whatever
    // value this holds when the reward video starts showing.
    private var interstitialAdId: String = ""
    private val binding: DialogFragmentAnswerErrorBinding by FragmentViewBinding(DialogFragmentAnswerErrorBinding::class.java, this)

    private var rewardManager: AdRewardManager? = null
    private var interstitialManager: AdInterstitialFullManager? = null
    private var pulseAnimator: ValueAnimator? = null
    // True while a tap waits for the reward video to cache; it is cleared by caching, by a load or
    // show failure, or by the ten-second loading timeout.
    private var rewardPending: Boolean = false

    /**
     * 设置弹窗属性
     */
    init {
        // The dialog cannot be dismissed by back or outside taps, so leaving it takes either the
        // close image or a successful revive.
        options.apply {
            isCancelable = false
            isCanceledOnTouchOutside = false
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
        }
        // Plays at construction, before any view exists.
        SoundPoolHelper.play("answerError")
    }

    /**
     * 开始观察数据
     */
    override fun initData() {
        super.initData()
        initCountdown()
        observeAdConfigs()
    }

    /**
     * 初始化倒计时
     */
    private fun initCountdown() {
        // awaitCancellation never returns, so withTimeoutOrNull yields null only when its 3000 ms
        // limit ends; the close image therefore appears about three seconds after the view starts,
        // and the update waits while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val result: Boolean? = withTimeoutOrNull(3000L) {
                awaitCancellation()
            }
            // 倒计时结束后显示关闭按钮
            if (result == null) {
                binding.dialogCloseImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 获取广告配置
     */
    private fun observeAdConfigs() {
        // Each non-null emission builds a new AdRewardManager and requests its ad.
        adViewModel.getAdConfig(AdKey.VIDEO_ANSWER_SUCCESS_ID)
            .observe(this) {
                it?.let {
                    loadRewardAd(it.aa_ad)
                }
            }
        adViewModel.getAdConfig(AdKey.INTERSTITIAL_FULL_MAIN)
            .observe(this) {
                it?.let {
                    interstitialAdId = it.aa_ad
                }
            }
    }

    /**
     * 加载全屏视频广告
     */
    private fun loadInterstitialAd(adId: String) {
        // Destroys any earlier manager so a repeated reward show keeps one interstitial.
        interstitialManager?.destroy()
        interstitialManager = AdInterstitialFullManager(
            requireActivity(),
            object : GMInterstitialFullAdLoadCallback {
                override fun onInterstitialFullLoadFail(error: AdError) {
                }

                override fun onInterstitialFullAdLoad() {
                }

                override fun onInterstitialFullCached() {
                }
            })
        interstitialManager?.requestAd(adId)
    }

    /**
     * 加载奖励视频广告
     */
    private fun loadRewardAd(adId: String) {
        // Checked before the request, so a detected VPN skips loading and only triggers the risk
        // report.
        if (requireContext().checkVPN()) {
            showVpnWarning()
            return
        }
        rewardManager = AdRewardManager(
            requireActivity(),
            object : GMRewardedAdLoadCallback {
                override fun onRewardVideoAdLoad() {
                }

                // Clears rewardPending so a later cache callback cannot start a video the user was
                // already told failed.
                override fun onRewardVideoLoadFail(error: AdError) {
                    showToast("广告加载失败，请稍后再试。")
                    dismissLoading()
                    rewardPending = false
                }

                // If a tap arrived while the ad was still loading, the video plays now and the
                // flag is cleared.
                override fun onRewardVideoCached() {
                    dismissLoading()
                    if (rewardPending) {
                        showRewardVideo()
                        rewardPending = false
                    }
                }
            })
        rewardManager?.requestAd(adId)
    }

    /**
     * 观察用户数据
     */
    override fun onDataReady() {
        super.onDataReady()
        // Registered with the fragment as owner, so updates arrive until the fragment is
        // destroyed.
        idiomViewModel.state().observe(this, getStateObserver())
    }

    /**
     * 绑定点击事件
     */
    override fun initListener() {
        super.initListener()
        // 关闭对话框并执行关闭回调
        binding.dialogCloseImage.setOnClickListener {
            // onClose runs before dismiss, the same order as after a successful revive.
            onClose()
            dismiss()
        }
        // 禁止访问性对观看广告图标
        binding.reviveRestoreEnergyImage.forbidAccessibility()
        // 点击观看广告图标
        binding.reviveRestoreEnergyImage.setOnClickListener {
            showRewardVideo()
        }
    }

    /**
     * 显示广告加载状态
     */
    private fun showAdLoading() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            showLoading("广告加载中，请稍等。")
            // awaitCancellation only ends through the timeout here, so after 10000 ms the loading
            // state is dismissed and rewardPending cleared whether or not the ad arrived.
            val result: Boolean? = withTimeoutOrNull(10000L) {
                awaitCancellation()
            }
            if (result == null) {
                // 超时后隐藏加载状态
                dismissLoading()
                rewardPending = false
            }
        }
    }

    /**
     * 显示插屏广告
     */
    private fun showInterstitial() {
        // Does nothing while interstitialManager is null, which holds until onRewardedAdShow has
        // run loadInterstitialAd.
        interstitialManager?.showAd(requireActivity(),
            object : GMInterstitialFullAdListener {
                override fun onInterstitialFullClick() {
                }

                override fun onInterstitialFullShow() {
                }

                override fun onInterstitialFullShowFail(error: AdError) {
                }

                override fun onInterstitialFullClosed() {
                }

                override fun onVideoComplete() {
                }

                override fun onVideoError() {
                }

                override fun onSkippedVideo() {
                }

                override fun onAdOpened() {
                }

                override fun onAdLeftApplication() {
                }

                override fun onRewardVerify(rewardItem: RewardItem) {
                }
            })
    }

    /**
     * 显示奖励视频广告
     */
    private fun showRewardVideo() {
        if (requireContext().checkVPN()) {
            showVpnWarning()
            return
        }
        // The trailing block starts the loading timeout and marks the request pending, so
        // onRewardVideoCached can call this method again once the video is ready.
        rewardManager?.show(requireActivity(),
            object : GMRewardedAdListener {
                override fun onRewardClick() {
                }

                override fun onVideoComplete() {
                    showInterstitial()
                }

                override fun onRewardVerify(rewardItem: RewardItem) {
                    if (rewardItem.rewardVerify()) {
                        // For example, a preEcpm of 12.5 becomes BigDecimal 12.5, which
                        // reviveWithEnergy later sends with the answer.
                        rewardManager?.getRewardAd()?.showEcpm?.let {
                            ecpm = BigDecimal(it.preEcpm)
                        }
                    }
                }

                override fun onVideoError() {
                }

                override fun onRewardedAdShow() {
                    // Starts loading the interstitial with interstitialAdId from the
                    // interstitial_receive_voucher config. It is shown later from onVideoComplete.
                    loadInterstitialAd(interstitialAdId)
                }

                override fun onRewardedAdClosed() {
                    // Reads the field at close time, so it passes the value set by onRewardVerify
                    // if that ran, otherwise zero.
                    reviveWithEnergy(ecpm)
                }

                override fun onSkippedVideo() {
                }

                // Resets the same state as a load failure so the next tap starts fresh.
                override fun onRewardedAdShowFail(error: AdError) {
                    showToast("暂无广告填充，请稍后再试。")
                    dismissLoading()
                    rewardPending = false
                }
            }) {
            showAdLoading()
            rewardPending = true
        }
    }

    /**
     * 显示 VPN 警告
     */
    private fun showVpnWarning() {
        // Only a true result opens the dialog, whose callback finishes every activity; null or
        // false does nothing, and the caller has already returned without acting.
        adViewModel.reportUserRisk().observe(this) {
            it?.takeIf { blocked -> blocked }?.let {
                LoginErrorDialogFragment("由于系统监测到你的设备有使用VPN、抓包等恶意工具，已被限制相关功能。如有疑问可联系客服处理。") {
                    finishAllActivities()
                }.show(childFragmentManager, "loginError")
            }
        }
    }

    /**
     * 使用能量复活
     */
    private fun reviveWithEnergy(ecpm: BigDecimal) {
        // Checked again at revive time because the VPN state may change while the video plays.
        if (requireContext().checkVPN()) {
            showVpnWarning()
            return
        }
        // Any non-null result counts as success and closes the dialog; a null result leaves it
        // open.
        idiomViewModel.reviveAnswer(answerId, ecpm).observe(this) {
            it?.also {
                onClose()
                dismiss()
            }
        }
    }

    /**
     * 设置内容
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this).fitsSystemWindows(true).init()
        val whiteColor = Color.parseColor("#FFFFFF")
        val yellowColor = Color.parseColor("#FFFF00")
        // The three colored spans are appended in order, giving yellow, white, yellow text in one
        // line.
        binding.reviveTipText.text = buildSpannedString {
            color(yellowColor) { append("复活") }
            color(whiteColor) { append("后此次不扣除") }
            color(yellowColor) { append("体力") }
        }
        startPulse()
    }

    /**
     * 开始脉冲动画
     */
    private fun startPulse() {
        // Scales from 1 up to 1.1 and back within each 1000 ms cycle, repeating until onDestroy
        // resets the animator.
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
            duration = 1000 // 1秒一个周期
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { anim ->
                val scale = anim.animatedValue as Float
                binding.reviveRestoreEnergyImage.scaleX = scale
                binding.reviveRestoreEnergyImage.scaleY = scale
            }
            start()
        }
    }

    /**
     * 创建对话框时设置样式
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is created, for FullscreenDialog to
        // take effect.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.FullscreenDialog
        )
    }

    /**
     * 销毁时释放资源
     */
    override fun onDestroy() {
        // Stops the infinite animator and releases both ad managers before the base teardown.
        pulseAnimator.reset()
        interstitialManager?.destroy()
        rewardManager?.destroy()
        super.onDestroy()
    }
}

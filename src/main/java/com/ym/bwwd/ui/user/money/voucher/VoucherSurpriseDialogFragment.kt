/*
 * Shows a non-cancelable, top-anchored dialog that gives a reward for watching a rewarded video
 * ad, and fills a container with a native feed ad. initData starts a 3-second delay that reveals
 * imageOne and observes the feed and video ad configs, which request both ads. Tapping imageThree
 * shows the video, or marks it pending behind a loading message until the cache callback shows it.
 * When the video closes, receiveReward sends ecpm, transId and errorCode through the view model,
 * passes the returned ticket to receiveSuccess and dismisses. A VPN check runs before loading,
 * showing and claiming; if a risk report comes back true, a dialog is shown whose callback ends
 * all activities.
 */
package com.ym.bwwd.ui.user.money.voucher

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.dylanc.longan.finishAllActivities
import com.gyf.immersionbar.ImmersionBar
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.ad.AdFeedManager
import com.ym.bwwd.ad.AdKey
import com.ym.bwwd.ad.AdRewardManager
import com.ym.bwwd.ad.AdViewModel
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.base.BaseDialogFragment
import com.ym.bwwd.databinding.DialogFragmentVoucherSurpriseBinding
import com.ym.bwwd.kt.awaitTimeout
import com.ym.bwwd.kt.checkVPN
import com.ym.bwwd.kt.forbidAccessibility
import com.ym.bwwd.kt.reset
import com.ym.bwwd.kt.singleClick
import com.ym.bwwd.ui.user.login.LoginErrorDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.random.Random

@AndroidEntryPoint
class VoucherSurpriseDialogFragment(
    private val receiveSuccess: (BigDecimal) -> Unit = {},
) : Hilt_VoucherSurpriseDialogFragment(R.layout.dialog_fragment_voucher_surprise) {
    private val voucherViewModel: VoucherSurpriseViewModel by viewModels()
    private val adViewModel: AdViewModel by viewModels()
    private val binding: DialogFragmentVoucherSurpriseBinding by FragmentViewBinding(
        DialogFragmentVoucherSurpriseBinding::class.java,
        this
    )
    // Minimum seconds between starting a rewarded ad and claiming it. It stays 0, meaning no
    // limit, when no system config is stored.
    private var minAdWatchSeconds = 0
    private var feedAdManager: AdFeedManager? = null
    // Epoch seconds, truncated to Int, at which showRewardAd last ran; receiveReward compares it
    // with minAdWatchSeconds.
    private var lastRewardAdTime = 0
    private var rewardAdManager: AdRewardManager? = null
    // True while a tap asked for the video before it was cached. The cache callback consumes it;
    // load failure, ad shown, show failure and the 10-second loading timeout all clear it.
    private var rewardAdPending: Boolean = false
    // Holds the value claimed in onRewardedAdClosed. It keeps its previous value (zero at first)
    // when onRewardVerify returns early.
    private var ecpm: BigDecimal = BigDecimal.ZERO
    private var scaleAnimator: ValueAnimator? = null
    private var rotateAnimator: ObjectAnimator? = null
    // transId and errorCode change only on server-side verification; otherwise they are sent as
    // initialised.
    private var transId: String = ""
    private var errorCode: String = ""

    // Runs when the object is constructed, so the sound plays then, not when the dialog is shown.
    init {
        MMKVHelper.systemConfig?.let {
            minAdWatchSeconds = it.lim_ad
        }
        options.apply {
            isCancelable = false
            isCanceledOnTouchOutside = false
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
        }
        SoundPoolHelper.play("openDialog")
    }

    private fun countDownLifecycle() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // withTimeoutOrNull yields null only if awaitTimeout outlasts 3000 ms; only then does
            // imageOne, whose click leads to dismissal, become visible.
            val result = withTimeoutOrNull(3000L) {
                awaitTimeout()
            }
            if (result == null) {
                binding.imageOne.visibility = View.VISIBLE
            }
        }
    }

    private fun observeFeedAdConfig() {
        adViewModel.getAdConfig(AdKey.FEED_ANSWER_SUCCESS_ID).observe(this) {
            it?.also { loadFeedAd(it.aa_ad) }
        }
        // Registered right after the feed observer, so both ads are requested as soon as their
        // configs arrive.
        observeVideoAdConfig()
    }

    private fun observeVideoAdConfig() {
        adViewModel.getAdConfig(AdKey.VIDEO_ANSWER_SUCCESS_ID).observe(this) {
            it?.also { loadRewardAd(it.aa_ad, it.aa_key) }
        }
    }

    // Each 1000 ms cycle of scaleAnimator drives the values 1 → 1.1 → 1.
    private fun onScaleUpdate(animation: ValueAnimator) {
        val scaleValue: Float = animation.animatedValue as Float
        binding.imageThree.apply {
            scaleX = scaleValue
            scaleY = scaleValue
        }
    }

    private fun loadFeedAd(adId: String) {
        feedAdManager =
            AdFeedManager(requireActivity(), object : GMNativeAdLoadCallback {
                override fun onAdLoaded(adList: MutableList<GMNativeAd>) {
                    showFeedAd()
                }

                override fun onAdLoadedFail(adError: AdError) {
                    // doNothing
                }
            }).also {
                it.requestAd(adId)
            }
    }

    private fun loadRewardAd(adId: String, adKey: String) {
        // Returning here leaves rewardAdManager null, so later show calls on it do nothing.
        if (requireContext().checkVPN()) {
            showVpnWarning()
            return
        }
        rewardAdManager = AdRewardManager(requireActivity(), object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                // doNothing
            }

            // A tap that came in while the video was still downloading is honoured here, once the
            // cache is ready.
            override fun onRewardVideoCached() {
                dismissLoading()
                if (rewardAdPending) {
                    rewardAdPending = false
                    showRewardAd()
                }
            }

            override fun onRewardVideoLoadFail(adError: AdError) {
                showToast(adError.message)
                dismissLoading()
                rewardAdPending = false
            }
        }).also { it.requestAd(adId, adKey) }
    }

    override fun initData() {
        super.initData()
        countDownLifecycle()
        observeFeedAdConfig()
    }

    private fun receiveReward(ecpm: BigDecimal) {
        if (requireContext().checkVPN()) {
            showVpnWarning()
            return
        }
        // Example: with a limit of 30, an ad started at second 1000 and closed at 1020 gives 20 <
        // 30, so the claim is silently dropped and the dialog stays open.
        if (minAdWatchSeconds > 0 && (System.currentTimeMillis() / 1000).toInt() - lastRewardAdTime < minAdWatchSeconds) return
        var adjustedEcpm = ecpm
        MMKVHelper.run {
            systemConfig?.let {
                // When u_shumei is 1 and ecmp_rand contains a comma, the ad's ecpm is replaced by
                // a random integer between the first and last parts. nextInt excludes the upper
                // bound, so "10,20" gives 10..19. Middle parts are ignored, and non-numeric parts
                // throw.
                if (userInfo?.u_shumei == 1 && it.ecmp_rand.contains(",")) {
                    adjustedEcpm = it.ecmp_rand.split(",").run {
                        Random.nextInt(first().toInt(), last().toInt()).toBigDecimal()
                    }
                }
            }
        }
        // dismiss runs on every emitted result, so the dialog closes whether or not a ticket came
        // back.
        voucherViewModel.fetchReward(adjustedEcpm, transId, errorCode).observe(this) {
            if (it != null) {
                receiveSuccess.invoke(it.ticket)
            }
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
        binding.imageOne.setOnClickListener {
            observeRewardDismiss()
        }
        binding.imageThree.forbidAccessibility {
            showToast("检测到您的手机系统异常，请先卸载作弊软件或联系客服(去提现页面有提示官方QQ群)。")
        }
        binding.imageThree.setOnClickListener {
            singleClick {
                showRewardAd()
            }
        }
    }

    override fun onContentReady() {
        super.onContentReady()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()
        // The entry animation runs on the container. The pulse and spin animators start together
        // and are cleared in onDestroyView.
        binding.relativeContainer.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.dialog_close_img_anim
            )
        )
        startScaleAnimation()
        startRotateAnimation()
    }

    private fun showVpnWarning() {
        adViewModel.reportUserRisk().observe(this) {
            // A null result is ignored, and false shows nothing; the caller has already returned
            // either way.
            it ?: return@observe
            if (it) {
                LoginErrorDialogFragment("由于系统监测到你的设备有使用VPN、抓包等恶意工具，已被限制相关功能。如有疑问可联系客服处理。") {
                    finishAllActivities()
                }.show(childFragmentManager, "loginError")
            }
        }
    }

    private fun showAdLoading() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            showLoading("广告加载中，请稍等。")
            // If the ad neither caches nor shows within 10 s, loading is hidden and pending is
            // cleared, so a later cache callback will not pop the video unasked.
            val result = withTimeoutOrNull(10000L) {
                awaitTimeout()
            }
            result ?: run {
                dismissLoading()
                rewardAdPending = false
            }
        }
    }

    private fun showFeedAd() {
        feedAdManager?.showAd(requireActivity(), binding.frameContainer)
    }

    private fun showRewardAd() {
        if (requireContext().checkVPN()) {
            showVpnWarning()
            return
        }
        // The time is recorded before showing, so the gap in receiveReward counts from the tap and
        // includes any load wait.
        lastRewardAdTime = (System.currentTimeMillis() / 1000).toInt()
        rewardAdManager?.show(requireActivity(), object : GMRewardedAdListener {
            override fun onRewardVerify(rewardItem: RewardItem) {
                rewardItem.customData?.let {
                    // Server-side verification reports a transaction id and an error code
                    if (it["isGroMoreServerSideVerify"] as? Boolean == true) {
                        errorCode = (it["errorCode"] as? Int ?: 0).toString()
                        transId = (it["transId"] as? String).orEmpty()
                        // A failed verification returns after transId and errorCode were already
                        // updated, but ecpm is left unchanged.
                        if (!rewardItem.rewardVerify()) {
                            return
                        }
                    }
                    // If preEcpm is missing, this returns without touching ecpm; otherwise the
                    // string is parsed into a BigDecimal.
                    ecpm = BigDecimal(rewardAdManager?.getRewardAd()?.showEcpm?.preEcpm ?: return)
                }
            }

            override fun onRewardedAdShow() {
                dismissLoading()
                rewardAdPending = false
            }

            override fun onRewardClick() {
                // doNothing
            }

            override fun onVideoComplete() {
                // doNothing
            }

            override fun onVideoError() {
                // doNothing
            }

            // The claim fires on every close, whether or not verification ran, using whatever ecpm
            // holds.
            override fun onRewardedAdClosed() {
                receiveReward(ecpm = ecpm)
            }

            override fun onRewardedAdShowFail(adError: AdError) {
                showToast("暂无广告填充，请稍后再试。")
                dismissLoading()
                rewardAdPending = false
            }

            override fun onSkippedVideo() {
                // doNothing
            }

        }) {
            // The ad is not cached yet: show it once it is
            rewardAdPending = true
            showAdLoading()
        }
    }

    private fun observeRewardDismiss() {
        voucherViewModel.dismissReward().observe(this) {
            it ?: return@observe
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Dialog)
    }

    override fun onDestroy() {
        // Ad managers are released with the fragment, while the animators are reset in
        // onDestroyView, because the view can be destroyed earlier and recreated.
        rewardAdManager?.destroy()
        feedAdManager?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding.relativeContainer.clearAnimation()
        scaleAnimator.reset()
        rotateAnimator.reset()
        super.onDestroyView()
    }

    private fun startRotateAnimation() {
        rotateAnimator =
            ObjectAnimator.ofFloat(binding.imageTwo, "rotation", 0f, 360f).apply {
                // The view turns once every 2400 ms at constant speed; RESTART jumps from 360 back
                // to 0, which looks the same.
                duration = 2400
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                start()
            }
    }

    private fun startScaleAnimation() {
        scaleAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(::onScaleUpdate)
            start()
        }
    }

    override fun onDataReady() {
        super.onDataReady()
        voucherViewModel.state().observe(this, getStateObserver())
    }
}

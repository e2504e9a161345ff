/*
 * Shows a non-cancelable, top-anchored dialog after a correct answer, where the user can watch a
 * rewarded video to claim a reward from the server. The constructor reads the daily ad cap and the
 * minimum watch time from cached config, and initData starts a 3-second close-button delay and
 * requests the feed, reward and interstitial ad configs. Tapping the video button shows the reward
 * ad; the show call's trailing block sets rewardPending, which lets onRewardVideoCached start the
 * video once it is cached. Reward verification stores transId, errorCode and ecpm, and closing the
 * ad passes them to settleReward, which posts them and dismisses. VPN checks before loading,
 * showing and settling all route to showLoginError.
 */
package com.ym.bwwd.ui.idiom

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.dylanc.longan.finishAllActivities
import com.gyf.immersionbar.ImmersionBar
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.ad.AdFeedManager
import com.ym.bwwd.ad.AdInterstitialFullManager
import com.ym.bwwd.ad.AdKey
import com.ym.bwwd.ad.AdRewardManager
import com.ym.bwwd.ad.AdViewModel
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.databinding.DialogFragmentAnswerSuccessBinding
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

//答对成功弹窗
@AndroidEntryPoint
class AnswerSuccessDialogFragment(
    private val answerId: Int = 0,
    private val receiveSuccess: (BigDecimal) -> Unit = {},
    private val onClose: () -> Unit = {}
) : Hilt_AnswerSuccessDialogFragment(R.layout.dialog_fragment_answer_success) {

    private val idiomViewModel by viewModels<IdiomViewModel>()
    private val adViewModel by viewModels<AdViewModel>()
    private val binding by FragmentViewBinding<DialogFragmentAnswerSuccessBinding>(
        DialogFragmentAnswerSuccessBinding::class.java,
        this
    )
    private var pulseAnimator: ValueAnimator? = null
    private var rotateAnimator: ObjectAnimator? = null
    private var rewardManager: AdRewardManager? = null
    private var interstitialManager: AdInterstitialFullManager? = null
    private var feedManager: AdFeedManager? = null
    // True while a tap is waiting for the reward ad; cleared on show, show failure, load failure
    // or the 10-second loading timeout, so a late cache does not start the video on its own.
    private var rewardPending = false
    // Filled in by the interstitial config observer and read when the reward video starts showing.
    private var interstitialAdId = ""
    // Stays zero unless onRewardVerify sets it, and is read when the reward ad closes.
    private var ecpm = BigDecimal.ZERO
    // Decided once, at construction, from today's ad counts; it gates the pulse animation, the
    // reward ad observers and the video button.
    private var canShowAd = true
    // Epoch seconds, recorded just before the reward ad is shown, so that settleReward can measure
    // how long the user watched.
    private var lastRewardTime = 0
    // Zero turns off the minimum-watch check in settleReward.
    private var minAdWatchSeconds = 0
    // Filled only on server-side verification and sent with the reward claim.
    private var transId = ""
    private var errorCode = ""

    // Runs at construction, before any view exists, so it can only set fields and dialog options.
    init {
        MMKVHelper.systemConfig?.run {
            if (ad_idiom.isNotEmpty() && ad_idiom.contains(",")) {
                // The cap is the last comma-separated value, so "3,10" gives 10; a non-numeric
                // value throws from toInt.
                val maxTimes = ad_idiom.split(",").last().toInt()
                MMKVHelper.userInfo?.also {
                    // Counts from an earlier day are treated as zero; with cua_ad_i 4, cua_ad_t 5
                    // and a cap of 10, 9 < 10 keeps ads allowed.
                    val todayAdCount = if (it.isTodayData()) it.cua_ad_i + it.cua_ad_t else 0
                    canShowAd = todayAdCount < maxTimes
                }
            }
            minAdWatchSeconds = lim_ad
        }

        options.apply {
            isCancelable = false
            isCanceledOnTouchOutside = false
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
        }

        // The sound plays when the fragment is constructed, not when it is shown.
        SoundPoolHelper.play("answerSuccess")
    }

    override fun initView() {
        super.initView()
        // The close button is made visible by startCountDown after 3 seconds.
        binding.answerSuccessClose.setOnClickListener {
            onClose()
            dismiss()
        }

        binding.answerSuccessVideo.forbidAccessibility {
            showToast("\u68c0\u6d4b\u5230\u60a8\u7684\u624b\u673a\u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u5148\u5378\u8f7d\u4f5c\u5f0a\u8f6f\u4ef6\u6216\u8054\u7cfb\u5ba2\u670d(\u53bb\u63d0\u73b0\u9875\u9762\u6709\u63d0\u793a\u5b98\u65b9QQ\u7fa4)\u3002")
        }

        binding.answerSuccessVideo.setOnClickListener {
            singleClick {
                if (canShowAd) {
                    showRewardVideo()
                } else {
                    showToast("\u4eca\u65e5\u7b54\u9898\u89c2\u770b\u5e7f\u544a\u9886\u53d6\u7ea2\u5305\u5238\u6b21\u6570\u5df2\u7528\u5b8c\uff0c\u8bf7\u660e\u65e5\u518d\u6765\u3002")
                    onClose()
                    dismiss()
                }
            }
        }
    }

    override fun onContentReady() {
        super.onContentReady()
        ImmersionBar.with(this).fitsSystemWindows(true).init()

        // The pulse hints that a reward can be claimed, so it runs only under the daily cap; the
        // rotation always runs.
        if (canShowAd) {
            //设置动画，如果用户可以领取红包券才显示动画
            startPulse()
        }
        startRotation()
    }

    private fun startPulse() {
        // Scales the video button from 1 to 1.1 and back over each second, repeating until
        // onDestroy resets it.
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            addUpdateListener { anim ->
                val scale = anim.animatedValue as Float
                binding.answerSuccessVideo.scaleX = scale
                binding.answerSuccessVideo.scaleY = scale
            }
            start()
        }
    }

    private fun startRotation() {
        // Spins the light one full turn every 2.4 s; the linear interpolator with RESTART keeps
        // the speed steady across loops.
        rotateAnimator = ObjectAnimator.ofFloat(binding.answerSuccessLight, "rotation", 0f, 360f).apply {
            duration = 2400
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun startCountDown() {
        // launchWhenStarted suspends the block while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // withTimeoutOrNull returns null when awaitTimeout has not finished within 3000 ms,
            // and only then is the close button shown.
            val result = withTimeoutOrNull(3000L) {
                awaitTimeout()
            }
            if (result == null) {
                binding.answerSuccessClose.visibility = View.VISIBLE
            }
        }
    }

    private fun observeFeedAd() {
        // Observing with the fragment as owner ties these config callbacks to its lifecycle.
        adViewModel.getAdConfig(AdKey.FEED_ANSWER_SUCCESS_ID).observe(this) {
            it?.run { loadFeedAd(aa_ad) }
        }

        // Without these observers rewardManager stays null, so showRewardVideo passes its checks
        // and then does nothing.
        if (canShowAd) {
            observeRewardAds()
        }
    }

    private fun observeRewardAds() {
        adViewModel.getAdConfig(AdKey.VIDEO_ANSWER_SUCCESS_ID).observe(this) {
            it?.run { loadRewardAd(aa_ad, aa_key) }
        }

        adViewModel.getAdConfig(AdKey.INTERSTITIAL_FULL_MAIN).observe(this) {
            it?.run { interstitialAdId = aa_ad }
        }
    }

    private fun loadFeedAd(adId: String) {
        // The feed ad is placed into answerSuccessFeed as soon as it loads; a load failure leaves
        // the area empty.
        feedManager = AdFeedManager(requireActivity(), object : GMNativeAdLoadCallback {
            override fun onAdLoaded(adList: MutableList<GMNativeAd>?) {
                showFeedAd()
            }

            override fun onAdLoadedFail(adError: AdError?) {}
        }).also {
            it.requestAd(adId)
        }
    }

    private fun loadInterstitialAd(adId: String) {
        // Destroys the previous interstitial before replacing it, because this runs each time a
        // reward video starts showing.
        interstitialManager?.destroy()
        interstitialManager =
            AdInterstitialFullManager(requireActivity(), object : GMInterstitialFullAdLoadCallback {
                override fun onInterstitialFullAdLoad() {}

                override fun onInterstitialFullCached() {}

                override fun onInterstitialFullLoadFail(adError: AdError?) {}
            }).also {
                it.requestAd(adId)
            }
    }

    private fun showFeedAd() {
        feedManager?.showAd(requireActivity(), binding.answerSuccessFeed)
    }

    private fun loadRewardAd(adId: String, adKey: String) {
        // A VPN hit reports risk instead of loading, which leaves rewardManager null.
        if (requireContext().checkVPN()) {
            showLoginError()
            return
        }

        val maxRewardVerifyFails = MMKVHelper.systemConfig?.lim_csj ?: 0
        // lim_csj of 0 turns off the limit; with a limit of 3, a persisted count of 3 consecutive
        // verification failures blocks loading.
        if (maxRewardVerifyFails > 0 && MMKVHelper.continuousRewardVerifyFailCount >= maxRewardVerifyFails) {
            showLoginError("\u8fde\u7eed\u3010$maxRewardVerifyFails\u3011\u6b21\uff0c\u7a7f\u5c71\u7532\u5e7f\u544a\u56de\u8c03\u5931\u8d25")
            return
        }

        rewardManager = AdRewardManager(requireActivity(), object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {}

            // If the user tapped before the ad was cached, the cached callback shows the video
            // now.
            override fun onRewardVideoCached() {
                dismissLoading()
                if (rewardPending) {
                    showRewardVideo()
                    rewardPending = false
                }
            }

            override fun onRewardVideoLoadFail(adError: AdError?) {
                showToast("\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002")
                dismissLoading()
                rewardPending = false
            }
        }).also {
            it.requestAd(adId, adKey)
        }
    }

    private fun showInterstitialAd() {
        // Shown when the reward video completes; its callbacks take no action.
        interstitialManager?.showAd(requireActivity(), object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() {}

            override fun onInterstitialFullShowFail(adError: AdError?) {}

            override fun onInterstitialFullClick() {}

            override fun onInterstitialFullClosed() {}

            override fun onVideoComplete() {}

            override fun onSkippedVideo() {}

            override fun onVideoError() {}

            override fun onAdOpened() {}

            override fun onAdLeftApplication() {}

            override fun onRewardVerify(rewardItem: RewardItem?) {

            }
        })
    }

    private fun showRewardVideo() {
        if (requireContext().checkVPN()) {
            showLoginError()
            return
        }

        // Taken before the show call, so the time spent loading also counts toward the minimum
        // watch time.
        lastRewardTime = (System.currentTimeMillis() / 1000).toInt()

        rewardManager?.also {
            it.show(requireActivity(), object : GMRewardedAdListener {
                override fun onRewardVerify(rewardItem: RewardItem) {
                    // If customData is null, ecpm keeps its earlier value and only transId and
                    // errorCode stay unchanged.
                    if (rewardItem.customData != null) {
                        val isGroMoreServerSideVerify =
                            rewardItem.customData["isGroMoreServerSideVerify"] as? Boolean
                        // With server-side verification the transaction data is stored first, so a
                        // failed verification still sends its transId and errorCode.
                        if (isGroMoreServerSideVerify == true) {
                            this@AnswerSuccessDialogFragment.transId =
                                rewardItem.customData["transId"] as? String ?: ""
                            this@AnswerSuccessDialogFragment.errorCode =
                                "${(rewardItem.customData["errorCode"] as? Int ?: 0)}"
                            // A failed verification raises the persisted failure count, which
                            // loadRewardAd checks, and leaves ecpm unchanged.
                            if (!rewardItem.rewardVerify()) {
                                MMKVHelper.continuousRewardVerifyFailCount += 1
                                return
                            }
                            MMKVHelper.continuousRewardVerifyFailCount = 0
                            // The ecpm comes from the shown ad's preEcpm; if the ad or showEcpm is
                            // missing, ecpm stays as it was.
                            rewardManager?.getRewardAd()?.run {
                                showEcpm?.also {
                                    this@AnswerSuccessDialogFragment.ecpm =
                                        BigDecimal(it.preEcpm)
                                }
                            } ?: return
                        } else {
                            // Without server-side verification, ecpm is taken directly and the
                            // failure counter is left alone.
                            rewardManager?.getRewardAd()?.run {
                                showEcpm?.also {
                                    this@AnswerSuccessDialogFragment.ecpm =
                                        BigDecimal(it.preEcpm)
                                }
                            } ?: return
                        }

                    }
                }

                override fun onRewardClick() {}

                override fun onRewardedAdClosed() {
                    // Settles whenever the ad closes, even if verification failed, using whatever
                    // ecpm was last set.
                    settleReward(ecpm)
                }

                override fun onRewardedAdShow() {
                    dismissLoading()
                    // Preloads the interstitial while the reward video plays, so it is ready when
                    // onVideoComplete calls showInterstitialAd.
                    loadInterstitialAd(interstitialAdId)
                    rewardPending = false
                }

                override fun onRewardedAdShowFail(adError: AdError?) {
                    showToast("\u6682\u65e0\u5e7f\u544a\u586b\u5145\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002")
                    dismissLoading()
                    rewardPending = false
                }

                override fun onVideoComplete() {
                    showInterstitialAd()
                }

                override fun onVideoError() {}

                override fun onSkippedVideo() {}
            }) {
                // This trailing block is where the pending flag is set, so the load callback can
                // show the video later.
                showAdLoading()
                rewardPending = true
            }
        }
    }

    private fun settleReward(ecpm: BigDecimal) {
        if (requireContext().checkVPN()) {
            showLoginError()
            return
        }

        // With lim_ad 15, a show at second 1000 and a close at 1010 gives 10 < 15, so nothing is
        // claimed and the dialog stays open.
        if (minAdWatchSeconds > 0 && (System.currentTimeMillis() / 1000).toInt() - lastRewardTime < minAdWatchSeconds) {
            return
        }

        var uploadEcpm = ecpm
        // Only when u_shumei is 1 and ecmp_rand holds a comma does the uploaded value become a
        // random whole number in the configured range; otherwise the real ecpm is sent.
        MMKVHelper.systemConfig?.run {
            MMKVHelper.userInfo?.run {
                if (u_shumei == 1) {
                    if (ecmp_rand.contains(",")) {
                        val split = ecmp_rand.split(",")
                        uploadEcpm = BigDecimal.valueOf(
                            Random.nextInt(
                                split.first().toInt(),
                                // The upper bound is included, so a range such as "5,5" gives 5.
                                split.last().toInt() + 1
                            ).toLong()
                        )
                    }
                }
            }
        }

        // A non-null result passes the sum of ticket and bank to receiveSuccess, null calls
        // onClose, and the dialog is dismissed either way.
        idiomViewModel.receiveAnswerReward(answerId, uploadEcpm, transId, errorCode)
            .observe(this) {
                if (it != null) {
                    receiveSuccess(it.ticket.add(it.bank))
                } else {
                    onClose()
                }
                dismiss()
            }
    }

    private fun showLoginError(reason: String = "") {
        // The dialog appears only when the risk report returns true, and its callback then
        // finishes every activity.
        adViewModel.reportUserRisk(reason)
            .observe(this) {
                if (it == true) {
                    LoginErrorDialogFragment("\u7531\u4e8e\u7cfb\u7edf\u68c0\u6d4b\u5230\u60a8\u7684\u8bbe\u5907\u6d89\u5acc\u4f5c\u5f0a\u6216\u4f7f\u7528VPN\u3001\u6293\u5305\u3001\u811a\u672c\u7b49\u6076\u610f\u5de5\u5177\uff0c\u5df2\u88ab\u9650\u5236\u76f8\u5173\u529f\u80fd\u3002\u5982\u6709\u7591\u95ee\u53ef\u4ee5\u8054\u7cfb\u5ba2\u670d\u5904\u7406\u3002") {
                        finishAllActivities()
                    }.show(childFragmentManager, "loginError")
                }
            }
    }

    override fun initData() {
        super.initData()
        //开始倒计时
        startCountDown()
        // Starts ad config requests only after the countdown has been launched.
        observeFeedAd()
    }

    override fun onDataReady() {
        super.onDataReady()
        // Connects the view model's state to the base class observer.
        idiomViewModel.state().observe(this, getStateObserver())
    }

    private fun showAdLoading() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            showLoading("\u5e7f\u544a\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u7b49\u3002")
            // If the ad has not shown within 10 s, the loading view is dismissed and the pending
            // tap is dropped.
            val result = withTimeoutOrNull(10000L) {
                awaitTimeout()
            }
            if (result == null) {
                dismissLoading()
                rewardPending = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite animators and destroys the ad managers, so none outlive the dialog.
        pulseAnimator.reset()
        rotateAnimator.reset()
        interstitialManager?.destroy()
        rewardManager?.destroy()
        feedManager?.destroy()
    }
}

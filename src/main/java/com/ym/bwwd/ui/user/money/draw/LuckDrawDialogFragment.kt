/*
 * Shows a top-anchored lucky-draw wheel dialog that the user cannot cancel, where each spin is
 * gated behind a rewarded video ad. When content is ready it loads draw data into the wheel and
 * fetches ad configs to preload a reward ad and a full-screen interstitial. The close button
 * appears only after a three-second wait. The draw button checks drawStatus and, if drawing is
 * allowed, shows the reward ad; closing that ad starts observing the draw result, which stops the
 * wheel on the won award. The flags canDraw, awaitingReward and pendingAdShow are shared between
 * the click handler and the ad callbacks.
 */
package com.ym.bwwd.ui.user.money.draw

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.gyf.immersionbar.ImmersionBar
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.ad.AdInterstitialFullManager
import com.ym.bwwd.ad.AdKey
import com.ym.bwwd.ad.AdRewardManager
import com.ym.bwwd.ad.AdViewModel
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.base.BaseDialogFragment
import com.ym.bwwd.data.model.LuckDrawAward
import com.ym.bwwd.data.model.LuckDrawData
import com.ym.bwwd.databinding.DialogFragmentLuckDrawBinding
import com.ym.bwwd.kt.awaitTimeout
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The constructor lambda receives the won award's ald_ticket when the wheel stops; it defaults to
 * doing nothing.
 */
@AndroidEntryPoint
class LuckDrawDialogFragment(private val luckDrawSuccess:(BigDecimal) -> Unit = {}) :
    Hilt_LuckDrawDialogFragment(R.layout.dialog_fragment_luck_draw) {

    // Set from the initial draw data and again from each draw result, and read only by tryDraw.
    private var drawStatus = 0//1-完成全部抽奖 2-已完成一次抽奖 3-可抽奖 其他-模块关闭
    // tryDraw compares this against the current time in epoch seconds, so it holds a seconds
    // timestamp.
    private var nextDrawTime = 0
    private var canDraw = false
    // Set to true when a draw result arrives and never reset, so tryDraw shows no further reward
    // ads in this dialog instance.
    private var awaitingReward = false
    private var drawData: LuckDrawData? = null
    // Set when a show is requested before the reward ad is cached, so onRewardVideoCached can show
    // it then. It is cleared on show, on failure, or after the 10-second loading timeout.
    private var pendingAdShow = false
    // Kept so the interstitial can be requested again once a reward ad has been shown.
    private var interstitialAdId = ""

    private var rewardAdManager: AdRewardManager? = null
    private var interstitialAdManager:AdInterstitialFullManager? = null

    // 抽奖相关配置
    private val luckDrawViewModel: LuckDrawViewModel by viewModels()
    private val adViewModel: AdViewModel by viewModels()

    private val binding: DialogFragmentLuckDrawBinding by FragmentViewBinding(DialogFragmentLuckDrawBinding::class.java, this)

    // Runs at construction, so the opening sound plays as soon as the instance is created, before
    // the dialog is shown.
    init {
        options.isCancelable = false
        options.isCanceledOnTouchOutside = false
        options.width = ViewGroup.LayoutParams.MATCH_PARENT
        options.gravity = Gravity.TOP
        SoundPoolHelper.play("openDialog")
    }

    private fun countDownLifecycle() {
        // The close button is revealed only when the 3000 ms block returns null, that is, when it
        // times out. launchWhenStarted pauses this while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            withTimeoutOrNull(3 * 1000) {
                awaitTimeout()
            } ?: kotlin.run {
                // 超时后显示关闭按钮
                binding.dialogCloseImage.visibility = View.VISIBLE
            }
        }
    }

    private fun observeAdConfigs() {
        // 视频广告
        adViewModel.getAdConfig(AdKey.VIDEO_ANSWER_SUCCESS_ID).observe(this) { adConfig ->
            adConfig?.let {
                loadRewardAd(it.aa_ad)
            }
        }
        adViewModel.getAdConfig(AdKey.INTERSTITIAL_FULL_MAIN).observe(this){ adConfig ->
            adConfig?.let{
                interstitialAdId = it.aa_ad
                // Passing true makes the interstitial show as soon as it is cached, which means
                // right after the dialog opens.
                loadInterstitialAd(it.aa_ad,true)
            }
        }
    }

    private fun observeDrawData() {
        luckDrawViewModel.run {
            loadLuckDraw().observe(this@LuckDrawDialogFragment) {
                it?.let { data ->
                    drawData = data
                    drawStatus = data.can
                    nextDrawTime = data.next
                    // Names are replaced by slot position: 0 and 4 get the large label, odd
                    // indexes the medium label, 2 and 6 the small label, and any index above 7 an
                    // empty name.
                    if (data.list.isNotEmpty()) {
                        val drawAwardList = data.list.mapIndexed { index, luckDrawAward ->
                            luckDrawAward.copy(
                                name = when (index) {
                                    0, 4 -> "大量红包券"
                                    1, 3, 5, 7 -> "中量红包券"
                                    2, 6 -> "少量红包券"
                                    else -> ""
                                }
                            )
                        }
                        binding.luckyDrawView.setLuckDrawAwardList(drawAwardList.toMutableList())
                        binding.luckyDrawView.refresh()
                    }
                    // Runs even when the award list is empty, so the remaining-times text still
                    // updates.
                    updateRemainingTimes()
                }

            }
        }
    }

    // Called from onRewardedAdClosed, so the draw result is requested only after the user has
    // watched and closed an ad.
    private fun observeDrawResult() {
        luckDrawViewModel.run {
            drawLuck().observe(this@LuckDrawDialogFragment) {
                it?.let { result ->
                    awaitingReward = true
                    drawData = result.my
                    drawStatus = result.my.can
                    nextDrawTime = result.my.next
                    // indexOfFirst yields -1 when no award in the returned list has the winning
                    // ald_id, and that -1 is passed to stopAt.
                    val awardIndex = result.my.list.indexOfFirst { it.ald_id == result.ald_id }
                    binding.luckyDrawView.stopAt(awardIndex)
                }
            }
        }
    }

    private fun showAdLoading() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            showLoading("广告加载中，请稍等。")
            // If awaitTimeout returns a non-null value within 10 s, loading is left to the ad
            // callbacks. On timeout the loading overlay closes and the pending show is dropped.
            val result = withTimeoutOrNull(10 * 1000) {
                awaitTimeout()
            }
            // 超时仍未展示广告则结束加载
            result ?: kotlin.run {
                dismissLoading()
                pendingAdShow = false
            }
        }
    }

    private fun tryDraw() {
        when (drawStatus) {
            1 -> {
                canDraw = false
                showToast("今日已完成全部抽奖，请明日再来。")
            }
            2 -> {
                // Example: nextDrawTime 1000 and now 990 gives 10, so a 10-second wait toast is
                // shown and canDraw stays false.
                val second = nextDrawTime - (System.currentTimeMillis() / 1000).toInt()
                if (second > 0) {
                    canDraw = false
                    showToast("${second}秒后可抽奖")
                } else canDraw = true
            }
            3 -> {
                canDraw = true
            }
            else -> {
                canDraw = false
                showToast("抽奖模块已关闭。")
            }
        }
        // Even when drawing is allowed, no ad is shown once a result has been received.
        if (canDraw && !awaitingReward) {
            showRewardAd()
        }
    }

    private fun loadInterstitialAd(adId: String, isShowAd: Boolean = false) {
        // The previous manager is destroyed before being replaced, so only one interstitial
        // request is held at a time.
        interstitialAdManager?.destroy()
        interstitialAdManager = AdInterstitialFullManager(requireActivity(), object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullAdLoad() = Unit

            override fun onInterstitialFullCached() {
                if (isShowAd) showInterstitialAd()
            }

            override fun onInterstitialFullLoadFail(adError: AdError) = Unit

        })
        interstitialAdManager?.requestAd(adId)
    }

    private fun loadRewardAd(adId: String) {
        rewardAdManager = AdRewardManager(requireActivity(), object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() = Unit

            // Loading is dismissed on every cache event, but the ad is shown only if the user
            // already pressed draw.
            override fun onRewardVideoCached() {
                dismissLoading()
                if (pendingAdShow) {
                    showRewardAd()
                    pendingAdShow = false
                }
            }

            override fun onRewardVideoLoadFail(adError: AdError) {
                showToast("广告加载失败，请稍后再试。")
                dismissLoading()
                pendingAdShow = false
            }
        }
        )
        rewardAdManager?.requestAd(adId)
    }

    private fun showRewardAd() {
        // The trailing block shows the loading overlay and sets pendingAdShow, so the
        // reward-cached callback can show the ad later.
        rewardAdManager?.show(requireActivity(), object : GMRewardedAdListener {
            override fun onRewardClick() = Unit

            override fun onRewardVerify(rewardItem: RewardItem) = Unit

            override fun onRewardedAdClosed() {
                observeDrawResult()
            }

            override fun onRewardedAdShow() {
                dismissLoading()
                // This reloads the interstitial without auto-show, so it is displayed only from
                // onVideoComplete below.
                loadInterstitialAd(interstitialAdId)
                pendingAdShow = false
            }

            override fun onRewardedAdShowFail(adError: AdError) {
                showToast("暂无广告填充，请稍后再试。")
                dismissLoading()
                pendingAdShow = false
            }

            override fun onSkippedVideo() = Unit

            override fun onVideoComplete() {
                // Uses whichever interstitial manager the last loadInterstitialAd call created.
                showInterstitialAd()
            }

            override fun onVideoError() = Unit

        }) {
            showAdLoading()
            pendingAdShow = true
        }
    }

    private fun showInterstitialAd(){
        interstitialAdManager?.showAd(requireActivity(), object : GMInterstitialFullAdListener{
            override fun onAdLeftApplication() = Unit

            override fun onAdOpened() = Unit

            override fun onInterstitialFullClick() = Unit

            override fun onInterstitialFullClosed() = Unit

            override fun onInterstitialFullShow() = Unit

            override fun onInterstitialFullShowFail(adError: AdError) = Unit

            override fun onRewardVerify(rewardItem: RewardItem) = Unit

            override fun onSkippedVideo() = Unit

            override fun onVideoComplete() = Unit

            override fun onVideoError() = Unit
        })
    }

    private fun updateRemainingTimes() {
        drawData?.let {
            // Example: times 5 and my 2 leave 3 draws; 0 or fewer shows the used-up message.
            val remainingTimes = it.times - it.my
            binding.remainingTimesText.text = if (remainingTimes > 0)
                "今日还剩余${remainingTimes}次"
            else
                "今日次数已用完，请明日再来。"
        }
    }

    override fun initView() {
        super.initView()
        binding.luckyDrawView.apply {
            this.rotateNumber = 4
            this.rotateListener = object : LuckyDrawView.RotateListener {
                override fun onRotateUpdate(valueAnimator: ValueAnimator) {
                }

                // Ends the flow: it clears canDraw, refreshes the remaining count, reports the
                // ticket value and closes the dialog.
                override fun onRotateEnd(luckDrawAward: LuckDrawAward) {
                    canDraw = false
                    updateRemainingTimes()
                    showToast("恭喜获得${luckDrawAward.name}")
                    luckDrawSuccess(luckDrawAward.ald_ticket)
                    dismiss()
                }
            }
        }
        binding.dialogCloseImage.setOnClickListener {
            dismiss()
        }
        // Every tap re-runs tryDraw, which re-checks status and timing before any ad is shown.
        binding.drawButton.setOnClickListener { tryDraw() }
    }

    override fun initData() {
        super.initData()
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.HSKTTheme_Dialog_SlideInFromTop)
    }

    // Both ad managers are released before super.onDestroy so their ads do not outlive the dialog.
    override fun onDestroy() {
        interstitialAdManager?.destroy()
        rewardAdManager?.destroy()
        super.onDestroy()
    }

    // The close-button timer, draw data and ad configs all start here, once the view content
    // exists.
    override fun onContentReady() {
        super.onContentReady()
        countDownLifecycle()
        observeDrawData()
        observeAdConfigs()
    }

    override fun onDataReady() {
        super.onDataReady()
        // getStateObserver comes from the base dialog; it binds the view model's state to the
        // dialog's shared state handling.
        luckDrawViewModel.state().observe(this@LuckDrawDialogFragment,getStateObserver())
    }
}

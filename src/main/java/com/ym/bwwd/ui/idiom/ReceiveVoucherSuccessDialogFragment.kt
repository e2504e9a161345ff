/*
 * Shows a full-width, non-cancelable dialog announcing a voucher reward, with a continuously
 * spinning decoration, a close image revealed after three seconds, and an interstitial ad that
 * loads and shows by itself. The init block sets the dialog options and plays a sound when the
 * object is constructed. The base-class hooks then fill in the amount, start the spin, wire the
 * buttons, start the countdown and observe the ad config. When the config arrives it creates an ad
 * manager, and the cached callback shows the ad. onDestroy releases both the animator and the ad
 * manager held in the fields.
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
import com.gyf.immersionbar.ImmersionBar
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.ad.AdInterstitialFullManager
import com.ym.bwwd.ad.AdKey
import com.ym.bwwd.ad.AdViewModel
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.databinding.DialogFragmentReceiveVoucherSuccessBinding
import com.ym.bwwd.kt.floorScale
import com.ym.bwwd.kt.reset
import com.ym.bwwd.kt.stripZeros
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * With the defaults, the amount shows as zero and confirming only dismisses.
 */
@AndroidEntryPoint
class ReceiveVoucherSuccessDialogFragment(private val voucherReward: BigDecimal = BigDecimal.ZERO, private val confirm: () -> Unit = {}) :
    Hilt_ReceiveVoucherSuccessDialogFragment(R.layout.dialog_fragment_receive_voucher_success) {
    private val binding: DialogFragmentReceiveVoucherSuccessBinding by FragmentViewBinding(
        DialogFragmentReceiveVoucherSuccessBinding::class.java,
        this
    )
    private val adViewModel by viewModels<AdViewModel>()
    private var spinAnimator: ObjectAnimator? = null
    private var adManager: AdInterstitialFullManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialogNoBack)
    }

    // Runs at construction, so the sound plays as soon as the dialog object is built, even before
    // it is shown.
    init {
        options
            .apply {
                isCancelable = false
                isCanceledOnTouchOutside = false
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.TOP
            }
        /** 打开红包奖励弹窗音效 */
        SoundPoolHelper.play("openDialog")
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()
        binding.run {
            tvAmount.text = "${voucherReward.floorScale(0).stripZeros()}红包券"
        }
        startRotation()
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            dialogCloseImage.setOnClickListener { dismiss() }
            // The confirm callback runs before dismissal; the close image dismisses without
            // calling it.
            btnConfirm.setOnClickListener { confirm.invoke(); dismiss() }
        }
    }

    override fun initData() {
        super.initData()
        // 开始倒计时，3秒后显示关闭按钮
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The inner delay never finishes, so the block always times out at 3000 ms and returns
            // null, which triggers the run branch. The close image is not revealed if the view
            // lifecycle ends first. launchWhenStarted pauses the wait while the view is below
            // STARTED.
            withTimeoutOrNull(3000L) {
                // Waits until the timeout cancels it
                delay(Long.MAX_VALUE)
                true
            } ?: run {
                binding.dialogCloseImage.visibility = View.VISIBLE
            }
        }
        observeVoucherAd()
    }

    private fun observeVoucherAd() {
        // Observed with the fragment, not the view, as owner. Each non-null config starts a fresh
        // load and replaces adManager.
        adViewModel.getAdConfig(AdKey.INTERSTITIAL_FULL_MAIN).observe(this) {
            it?.let { adConfig ->
                loadInterstitialAd(adConfig.aa_ad)
            }
        }

    }

    private fun loadInterstitialAd(adId: String) {
        val manager = AdInterstitialFullManager(
            requireActivity(),
            object : GMInterstitialFullAdLoadCallback {
                override fun onInterstitialFullAdLoad() {
                }

                // The ad is shown only once it is cached. The load and fail callbacks are empty,
                // so a failed load shows nothing.
                override fun onInterstitialFullCached() {
                    showInterstitialAd()
                }

                override fun onInterstitialFullLoadFail(adError: AdError) {
                }

            }
        )
        adManager = manager
        manager.requestAd(adId)
    }

    private fun showInterstitialAd() {
        // Does nothing if no manager exists. Every listener callback is empty, so the ad never
        // changes this dialog's state.
        adManager?.showAd(requireActivity(), object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() {}
            override fun onInterstitialFullShowFail(adError: AdError) {}
            override fun onInterstitialFullClick() {}
            override fun onInterstitialFullClosed() {
            }

            override fun onVideoComplete() {

            }

            override fun onVideoError() {

            }

            override fun onSkippedVideo() {

            }

            override fun onRewardVerify(rewardItem: RewardItem) {

            }
            override fun onAdOpened() {
            }
            override fun onAdLeftApplication() {
            }

        })
    }


    private fun startRotation() {
        // Turns 0 to 360 degrees every 2400 ms at constant speed and restarts forever, until reset
        // in onDestroy.
        spinAnimator = ObjectAnimator.ofFloat(binding.divideSpin, "rotation", 0f, 360f).apply {
            duration = 2400
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }
    }

    // The animator and ad are released before super.onDestroy().
    override fun onDestroy() {
        spinAnimator.reset()
        adManager?.destroy()
        super.onDestroy()
    }
}

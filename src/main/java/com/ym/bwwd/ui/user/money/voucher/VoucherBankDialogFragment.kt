/*
 * Shows a dialog that can't be cancelled, with a spinning image, a coloured message and the user's
 * bank amount read from MMKVHelper.userInfo. Once content is ready, it fills the amount display,
 * starts a 3-second timer for the close button, and requests an interstitial ad that is shown as
 * soon as it is cached. Tapping the claim button asks the view model to claim only when cua_bank_y
 * is positive. A non-null result refreshes the display and calls receiveSuccess. The animator and
 * ad manager are kept in fields so onDestroyView and onDestroy can release them.
 */
package com.ym.bwwd.ui.user.money.voucher

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.ad.AdInterstitialFullManager
import com.ym.bwwd.ad.AdKey
import com.ym.bwwd.ad.AdViewModel
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.base.BaseDialogFragment
import com.ym.bwwd.databinding.DialogFragmentVoucherBankBinding
import com.ym.bwwd.kt.awaitTimeout
import com.ym.bwwd.kt.floorScale
import com.ym.bwwd.kt.reset
import com.ym.bwwd.kt.singleClick
import com.ym.bwwd.kt.stripZeros
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.withTimeoutOrNull

/**
 * receiveSuccess runs after each successful claim and does nothing by default.
 */
@AndroidEntryPoint
class VoucherBankDialogFragment(
    private val receiveSuccess: () -> Unit = {},
) : Hilt_VoucherBankDialogFragment(R.layout.dialog_fragment_voucher_bank) {

    private val binding: DialogFragmentVoucherBankBinding by FragmentViewBinding(DialogFragmentVoucherBankBinding::class.java, this)

    private val viewModel: VoucherBankViewModel by viewModels()

    private val adViewModel: AdViewModel by viewModels()

    private var interstitialAdManager: AdInterstitialFullManager? = null

    private var rotationAnimator: ObjectAnimator? = null

    init {
        // The also block first sets isCancelable to false, then passes the same false to
        // isCanceledOnTouchOutside. That leaves imageOne's dismiss as the only exit shown here.
        options.isCanceledOnTouchOutside = false.also { options.isCancelable = it }
        // The sound plays when the fragment is constructed, before any view exists.
        SoundPoolHelper.play("openDialog")
    }

    override fun initView() {
        super.initView()
        val whiteColor = Color.parseColor("#FFFFFF")
        val yellowColor = Color.parseColor("#E1DA1D")

        // Each segment gets its own colour span, so the text alternates white and yellow, with a
        // line break before the last segment. Wrapping in SpannedString gives the view an
        // immutable copy of the builder.
        binding.textTwo.text = SpannedString(SpannableStringBuilder().apply {
            append("每次", ForegroundColorSpan(whiteColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("答题", ForegroundColorSpan(yellowColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("观看视频，都会有一笔", ForegroundColorSpan(whiteColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("红包存入", ForegroundColorSpan(yellowColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("存钱款", ForegroundColorSpan(whiteColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append('\n')
            append("记得明天来领哦！", ForegroundColorSpan(whiteColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        startRotation()
    }

    override fun onDataReady() {
        super.onDataReady()
        // This observer is tied to the fragment's lifecycle, not viewLifecycleOwner.
        viewModel.state().observe(this, getStateObserver())
    }

    override fun onContentReady() {
        super.onContentReady()
        // The display is filled from cached user info before any claim, so the right button icon
        // shows at once.
        updateBankDisplay()
        startCountDownLifecycle()
        observeAdConfig()
    }

    override fun initListener() {
        super.initListener()
        binding.imageOne.setOnClickListener { dismiss() }
        binding.imageFour.setOnClickListener { singleClick { requestVoucher() } }
    }

    override fun onDestroy() {
        // The ad manager lives with the fragment, so it is released here rather than in
        // onDestroyView.
        interstitialAdManager?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The animator targets a view from the binding, so it is reset together with the view.
        rotationAnimator.reset()
        super.onDestroyView()
    }

    private fun startCountDownLifecycle() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The close button only appears once the countdown has timed out
            withTimeoutOrNull(3000) { awaitTimeout() } ?: run {
                binding.imageOne.visibility = View.VISIBLE
            }
        }
    }

    private fun observeAdConfig() {
        // A null config is ignored. Each non-null emission builds a new manager and overwrites the
        // field.
        adViewModel.getAdConfig(AdKey.INTERSTITIAL_FULL_MAIN).observe(this) { config ->
            config?.let { loadInterstitial(it.aa_ad) }
        }
    }

    private fun loadInterstitial(adId: String) {
        // Only the cached callback acts. Load and failure callbacks do nothing, so a failed ad is
        // simply never shown.
        interstitialAdManager = AdInterstitialFullManager(
            requireActivity(),
            object : GMInterstitialFullAdLoadCallback {
                override fun onInterstitialFullAdLoad() = Unit

                override fun onInterstitialFullCached() {
                    showInterstitialAd()
                }

                override fun onInterstitialFullLoadFail(adError: AdError) = Unit
            })
        interstitialAdManager?.requestAd(adId)
    }

    private fun requestVoucher() {
        val userInfo = MMKVHelper.userInfo
        // A missing userInfo counts as zero. A zero or negative cua_bank_y returns before any view
        // model call.
        if ((userInfo?.cua_bank_y ?: BigDecimal.ZERO) <= BigDecimal.ZERO) {
            return
        }
        viewModel.receiveBankVoucher().observe(this) {
            // A null result leaves the display and callback untouched.
            it ?: return@observe
            updateBankDisplay()
            receiveSuccess()
        }
    }

    private fun showInterstitialAd() {
        // Every listener callback is a no-op, so the outcome of showing the ad is not tracked.
        interstitialAdManager?.showAd(requireActivity(), object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() = Unit
            override fun onInterstitialFullShowFail(adError: AdError) = Unit
            override fun onInterstitialFullClick() = Unit
            override fun onInterstitialFullClosed() = Unit
            override fun onAdOpened() = Unit
            override fun onAdLeftApplication() = Unit
            override fun onVideoError() = Unit
            override fun onVideoComplete() = Unit
            override fun onSkippedVideo() = Unit
            override fun onRewardVerify(rewardItem: RewardItem) = Unit
        })
    }

    private fun updateBankDisplay() {
        val userInfo = MMKVHelper.userInfo ?: return
        // A positive cua_bank_y is shown with the active button. Otherwise cua_bank is shown with
        // the empty button, matching the check in requestVoucher.
        if (userInfo.cua_bank_y > BigDecimal.ZERO) {
            binding.apply {
                textOne.text = userInfo.cua_bank_y.floorScale(0).stripZeros()
                imageFour.setImageResource(R.mipmap.icon_button_voucher_active)
            }
        } else {
            binding.apply {
                textOne.text = userInfo.cua_bank.floorScale(0).stripZeros()
                imageFour.setImageResource(R.mipmap.icon_button_voucher_empty)
            }
        }
    }

    private fun startRotation() {
        // The image turns one full circle every 2400 ms at constant speed. It restarts from 0
        // forever until reset in onDestroyView.
        rotationAnimator = ObjectAnimator.ofFloat(binding.imageTwo, "rotation", 0f, 360f)
        rotationAnimator?.apply {
            duration = 2400
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }
    }

}

/*
 * Shows a non-cancelable daily check-in dialog whose grid lists the check-in days, and signs the
 * user in only after a rewarded video ad has been shown and closed. Sign data and ad configs
 * arrive as LiveData once content is ready: the data fills the adapter and the configs start
 * loading a rewarded ad and a full-screen interstitial. A click on the sign button either rejects
 * a repeat sign or shows the rewarded ad, with rewardPending linking a show attempt to a later
 * cache callback and a ten-second loading timeout. When the rewarded ad closes, the sign request's
 * result refreshes the grid, is passed to signSuccess and dismisses the dialog.
 */
package com.ym.bwwd.ui.user.money.sign

import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.ad.AdInterstitialFullManager
import com.ym.bwwd.ad.AdKey
import com.ym.bwwd.ad.AdRewardManager
import com.ym.bwwd.ad.AdViewModel
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.base.BaseDialogFragment
import com.ym.bwwd.data.model.SignData
import com.ym.bwwd.databinding.DialogFragmentSignBinding
import com.ym.bwwd.kt.singleClick
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * PS:签到弹窗
 */
@AndroidEntryPoint
class SignDialogFragment(private val signSuccess: (BigDecimal) -> Unit = {}) : Hilt_SignDialogFragment(R.layout.dialog_fragment_sign) {
    // Derived from SignData.sign == 1 each time applySignData runs; onSignClicked reads it to
    // block a second sign on the same day.
    private var signedToday = false //是否签到

    private val adapter: SignAdapter by lazy { SignAdapter() }

    private val signViewModel by viewModels<SignViewModel>()

    private val adViewModel by viewModels<AdViewModel>()

    private val binding: DialogFragmentSignBinding by FragmentViewBinding(DialogFragmentSignBinding::class.java, this)

    // Created once the reward ad config arrives; until then showRewardAd is a no-op because of the
    // safe call.
    private var rewardManager: AdRewardManager? = null
    private var interstitialManager: AdInterstitialFullManager? = null
    // True while a requested reward ad is waiting to be shown. The cache callback, show, show
    // failure, load failure and the ten-second timeout all clear it.
    private var rewardPending = false
    // Keeps the interstitial id from its config so the interstitial can be requested again after
    // the reward ad starts showing.
    private var interstitialAdId = ""
    // Runs at construction, so the sound plays when the dialog object is created rather than when
    // it becomes visible; the dialog can be closed only through the close button.
    init {
        options.isCancelable = false
        options.isCanceledOnTouchOutside = false
        options.gravity = Gravity.TOP
        SoundPoolHelper.play("openDialog")
    }

    override fun initView() {
        super.initView()

        binding.imageOne.setOnClickListener { dismiss() }
        // singleClick wraps the handler so repeated taps do not start several ad shows.
        binding.imageTwo.setOnClickListener { singleClick { onSignClicked() } }

        with(binding.recycler) {
            // Three columns per row for the day cells.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@SignDialogFragment.adapter
        }
    }

    override fun onContentReady() {
        super.onContentReady()

        // Order matters only loosely: the close-button timer starts first so it runs even if data
        // or ad configs never arrive.
        countDownLifecycle()
        observeSignData()
        observeAdConfigs()
    }

    override fun onDataReady() {
        super.onDataReady()
        // Feeds the view model's state into the base class observer.
        signViewModel.state().observe(this, getStateObserver())
    }

    override fun onDestroy() {
        interstitialManager?.destroy()
        rewardManager?.destroy()
        super.onDestroy()
    }

    // The close button only appears after 3 seconds
    private fun countDownLifecycle() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val result: Boolean? = withTimeoutOrNull(3000L) {
                // completes only when the timeout cancels it
                delay(Long.MAX_VALUE)
                true
            }
            if (result == null) {
                binding.imageOne.visibility = View.VISIBLE
            }
        }
    }

    private fun observeSignData(){
        signViewModel.observeSignData().observe(this) {
            it?.run { applySignData(it) }
        }
    }

    private fun observeAdConfigs(){
        adViewModel.getAdConfig(AdKey.VIDEO_ANSWER_SUCCESS_ID).observe(this){
            it?.run { loadRewardAd(it.aa_ad) }
        }

        adViewModel.getAdConfig(AdKey.INTERSTITIAL_FULL_MAIN).observe(this){
            // Loads with isShowAd true, so this first interstitial is shown as soon as it is
            // cached.
            it?.run { interstitialAdId = aa_ad; loadInterstitialAd(it.aa_ad,true) }
        }
    }

    private fun applySignData(signData: SignData) {
        signedToday = signData.sign == 1
        // series tells the adapter which day to highlight, and the list supplies the day cells.
        adapter.selectedDay = signData.series
        adapter.setList(signData.list)
    }

    // Called from onRewardedAdClosed, so the sign request is made only after the user closes the
    // reward ad; it does not wait for completion or reward verification.
    private fun observeTodaySignResult(){
        signViewModel.signToday().observe(this){
            it?.run {
                applySignData(it.my)
                signSuccess(it.ticket)
                dismiss()
            }
        }
    }

    private fun onSignClicked() {
        if (signedToday) {
            showToast("今日已签到，请明日再来！")
        } else {
            showRewardAd()
        }
    }

    private fun loadRewardAd(adId:String) {
        AdRewardManager(requireActivity(),
            object : GMRewardedAdLoadCallback {
                override fun onRewardVideoAdLoad() = Unit

                // If a show was attempted before the ad was ready, rewardPending makes this cache
                // event show it now and clears the flag.
                override fun onRewardVideoCached() {
                    dismissLoading()
                    if (rewardPending) {
                        showRewardAd()
                        rewardPending = false
                    }
                }

                override fun onRewardVideoLoadFail(adError: AdError) {
                    showToast("广告加载失败，请稍后再试。")
                    dismissLoading()
                    rewardPending = false
                }
            }).also { rewardManager = it }.requestAd(adId)
    }

    private fun loadInterstitialAd(adId:String,isShowAd:Boolean = false) {
        // Releases any previous interstitial before replacing the reference, so only one manager
        // stays live.
        interstitialManager?.destroy()
        AdInterstitialFullManager( requireActivity(),
            object : GMInterstitialFullAdLoadCallback {
                override fun onInterstitialFullAdLoad() = Unit
                override fun onInterstitialFullCached() {
                    if (isShowAd){
                        showInterstitialAd()
                    }
                }
                override fun onInterstitialFullLoadFail(adError: AdError)  = Unit
            }).also { interstitialManager = it }.requestAd(adId)
    }


    private fun showRewardAd() {
        rewardManager?.show(
            requireActivity(),
            object : GMRewardedAdListener {
                override fun onRewardClick() = Unit
                override fun onRewardVerify(rewardItem: RewardItem) = Unit
                override fun onRewardedAdShow() {
                    dismissLoading()
                    // Requests a fresh interstitial without auto-show; onVideoComplete shows it
                    // when the video ends.
                    loadInterstitialAd(interstitialAdId)
                    rewardPending = false
                }

                override fun onVideoComplete() {
                    showInterstitialAd()
                }
                override fun onSkippedVideo()  = Unit
                override fun onVideoError()  = Unit
                override fun onRewardedAdClosed() {
                    observeTodaySignResult()
                }

                override fun onRewardedAdShowFail(adError: AdError) {
                    showToast("暂无广告填充，请稍后再试。")
                    dismissLoading()
                    rewardPending = false
                }
            }
        ) {
            showAdLoading()
            rewardPending = true
        }
    }

    private fun showInterstitialAd() {

        interstitialManager?.showAd(requireActivity(),
            object : GMInterstitialFullAdListener {
                override fun onInterstitialFullShow()  = Unit
                override fun onAdOpened()  = Unit
                override fun onInterstitialFullClick()  = Unit
                override fun onAdLeftApplication()  = Unit
                override fun onInterstitialFullClosed()  = Unit
                override fun onInterstitialFullShowFail(adError: AdError)  = Unit
                override fun onRewardVerify(rewardItem: RewardItem)  = Unit
                override fun onSkippedVideo()  = Unit
                override fun onVideoError()  = Unit
                override fun onVideoComplete()  = Unit
            }
        )
    }

    private fun showAdLoading() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            showLoading("广告加载中，请稍等。")

            //加载广告10秒超时,如果没展示 解除loading状态
            val result: Boolean? = withTimeoutOrNull(10000L) {
                // completes only when the timeout cancels it
                delay(Long.MAX_VALUE)
                true
            }
            if (result == null) {
                dismissLoading()
                rewardPending = false
            }
        }
    }
}

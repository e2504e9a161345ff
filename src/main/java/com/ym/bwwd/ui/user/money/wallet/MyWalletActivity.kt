/*
 * Shows the user's voucher balance and a grid of withdrawal tiers. It lets the user top up
 * vouchers by watching a rewarded video, or withdraw against a selected tier. Ad limits read from
 * the stored system config gate the top-up path: requestRewardAd checks counts and the interval,
 * the ad config then drives loadRewardAd, the video plays once cached, and closing it calls
 * requestVoucher with the recorded ecpm. Withdrawal runs through startWithdraw. When a tier still
 * needs ad views, a withdraw reward ad plays, and on close queryWithdrawAvailability refreshes the
 * tiers and re-enters startWithdraw once the count is met. Both paths share rewardAdManager,
 * interstitialAdManager, ecpm and the loading tip, and each entry point runs checkVPN first.
 */
package com.ym.bwwd.ui.user.money.wallet

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.dylanc.longan.finishAllActivities
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.ym.bwwd.ad.AdInterstitialFullManager
import com.ym.bwwd.ad.AdKey
import com.ym.bwwd.ad.AdRewardManager
import com.ym.bwwd.ad.AdViewModel
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.data.model.WithdrawConfig
import com.ym.bwwd.databinding.ActivityMyWalletBinding
import com.ym.bwwd.kt.checkVPN
import com.ym.bwwd.kt.forbidAccessibility
import com.ym.bwwd.kt.fenToYuan
import com.ym.bwwd.kt.reset
import com.ym.bwwd.kt.singleClick
import com.ym.bwwd.kt.startUrlActivity
import com.ym.bwwd.kt.stripZeros
import com.ym.bwwd.kt.voucherToYuan
import com.ym.bwwd.ui.idiom.ReceiveVoucherSuccessDialogFragment
import com.ym.bwwd.ui.user.info.JoinOfficialQQGroupDialogFragment
import com.ym.bwwd.ui.user.info.UserInfoViewModel
import com.ym.bwwd.ui.user.login.LoginErrorDialogFragment
import com.ym.bwwd.ui.user.money.bill.VoucherRecordActivity
import com.ym.bwwd.ui.user.money.bill.WithdrawRecordActivity
import com.ym.bwwd.ui.user.setting.SettingActivity
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

@AndroidEntryPoint
class MyWalletActivity : Hilt_MyWalletActivity() {
    /**
     * Held so onDestroy can reset it, because the animation repeats without end once started.
     */
    private var pulseAnimator: ValueAnimator? = null

    /**
     * Epoch seconds at which the current top-up video started. requestVoucher compares it against
     * minAdWatchSeconds.
     */
    private var lastAdTime: Int = 0
    private var rewardAdManager: AdRewardManager? = null
    private var interstitialAdManager: AdInterstitialFullManager? = null
    /**
     * Filled asynchronously by observeAdConfig. loadInterstitialAd uses whatever value is here
     * when the reward ad shows, which is empty until the config has arrived.
     */
    private var interstitialAdId = ""  //广告标识
    /**
     * Reset to zero before each reward video and set in onRewardVerify. If no verify callback
     * fires, zero is the value passed on.
     */
    private var ecpm: BigDecimal = BigDecimal.ZERO
    /**
     * Set only on the server-side verify path of the top-up video. showRewardVideo clears it
     * together with errorCode.
     */
    private var transId = ""
    private var errorCode = ""

    /**
     * startWithdraw treats a selectedPosition of -1 or less as no tier chosen.
     */
    private val withdrawAdapter by lazy {
        WithdrawValueAdapter()
    }

    private val walletViewModel: MyWalletViewModel by viewModels()

    private val userInfoViewModel: UserInfoViewModel by viewModels()
    private val adViewModel: AdViewModel by viewModels()

    private val binding: ActivityMyWalletBinding by ActivityViewBinding(ActivityMyWalletBinding::class.java, this)

    private var idiomAdLimit = 0 //答题与补充红包券广告总次数上限
    private var ticketAdInterval = 0 //补充红包券广告间隔(秒)
    private var ticketAdDailyLimit = 0 //每日补充红包券广告次数上限
    private var minAdWatchSeconds = 0 //广告最短观看时长(秒)

    /**
     * Runs at construction, before onCreate, so it sees whatever systemConfig holds then. Each
     * limit stays 0 when the config is null or its string lacks a comma, and a non-numeric part
     * makes toInt throw.
     */
    init {
        //读取系统配置中的广告限制
        MMKVHelper.systemConfig?.apply {
            //答题与补充红包券广告总次数上限
            if (ad_idiom.isNotEmpty() && ad_idiom.contains(",")) {
                // Only the last field counts, e.g. "5,20" gives a limit of 20.
                idiomAdLimit = ad_idiom.split(",").last().toInt()
            }
            //补充红包券广告间隔与每日次数上限
            if (ad_ticket.isNotEmpty() && ad_ticket.contains(",")) {
                ad_ticket.split(",").apply {
                    // For "60,5" the interval is 60 seconds and the daily limit is 5.
                    ticketAdInterval = first().toInt()
                    ticketAdDailyLimit = last().toInt()
                }
            }
            // Copied even when zero, and requestVoucher skips its watch-time check when this is 0.
            minAdWatchSeconds = lim_ad
        }
    }

    /**
     * The clicked view is matched by identity against the bound views, inside singleClick. Any
     * view not listed does nothing.
     */
    private val clickListener = View.OnClickListener {
        singleClick {
            when (it) {
                binding.cardArrow -> startActivity(Intent(this, SettingActivity::class.java))
                binding.lookVideoReplenishImage -> requestRewardAd()
                binding.balanceText -> startActivity(Intent(this, VoucherRecordActivity::class.java))
                binding.amountText -> startActivity(Intent(this, WithdrawRecordActivity::class.java))
                binding.rightIcon -> openQqGroup()
                binding.withdrawImage -> startWithdraw()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Both view models report their state to the same base-class observer.
        walletViewModel.state().observe(this, getStateObserver())
        userInfoViewModel.state().observe(this, getStateObserver())
    }

    /**
     * Each call adds a new observer to the LiveData returned for this key. A null config stops
     * here, so no ad and no tip appear.
     */
    private fun observeVideoAdConfig() {
        adViewModel.getAdConfig(AdKey.VIDEO_ANSWER_SUCCESS_ID).observe(this) { config ->
            loadRewardAd(config?.aa_ad ?: return@observe, config.aa_key)
        }
    }

    /**
     * Uses the same ad key as the top-up video but passes no aa_key. The tier id is carried
     * through to the load and show callbacks.
     */
    private fun observeWithdrawRewardAd(configId: Int) {
        adViewModel.getAdConfig(AdKey.VIDEO_ANSWER_SUCCESS_ID).observe(this) { config ->
            loadWithdrawRewardAd(config?.aa_ad ?: return@observe, configId)
        }
    }

    private fun loadWithdrawList() {
        walletViewModel.getWithdrawConfigs().observe(this) { response ->
            if (response.isNullOrEmpty()) return@observe
            withdrawAdapter.setList(response)
        }
    }

    private fun joinQqGroup(qqGroupId: Int) {
        userInfoViewModel.joinQQGroup(qqGroupId).observe(this) { response ->
            val info = response ?: return@observe
            // The flag is stored before opening the link, so the next openQqGroup skips the join
            // request and goes straight to the URL.
            MMKVHelper.setJoinQQGroup(true)
            startUrlActivity(this, info.aqg_url)
        }
    }

    private fun loadInterstitialAd(adId: String) {
        // Destroys the previous manager first, so only one interstitial is held at a time. The
        // load callbacks are empty, and showInterstitialAd shows whatever has loaded.
        interstitialAdManager?.destroy()
        AdInterstitialFullManager(this, object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullLoadFail(adError: AdError) {}

            override fun onInterstitialFullAdLoad() {}

            override fun onInterstitialFullCached() {}
        }).also { interstitialAdManager = it }.requestAd(adId)
    }

    private fun loadRewardAd(adId: String, adKey: String) {
        // Starts the 10-second loading tip. A cached ad dismisses it and plays at once, and a
        // failed load dismisses it with a toast.
        showAdLoading()
        rewardAdManager?.destroy()
        AdRewardManager(this, object : GMRewardedAdLoadCallback {

            override fun onRewardVideoAdLoad() {

            }

            override fun onRewardVideoCached() {
                dismissLoading()
                //广告加载成功,直接开始播放
                showRewardVideo()
            }

            override fun onRewardVideoLoadFail(adError: AdError) {
                showToast("广告加载失败，请稍后再试。")
                dismissLoading()
            }
        }).also { rewardAdManager = it }.requestAd(adId, adKey)
    }

    /** 加载提现激励广告，加载失败时以默认 ecpm 直接刷新提现配置 */
    private fun loadWithdrawRewardAd(adId: String, configId: Int) {
        val adCallback = object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {}

            override fun onRewardVideoCached() {
                dismissLoading()
                showWithdrawRewardAd(configId)
            }

            //广告加载失败，以默认 ecpm 刷新提现配置
            override fun onRewardVideoLoadFail(adError: AdError) {
                dismissLoading()
                // Even without a video the tiers are refreshed, with an ecpm of 10000 sent in
                // place of a measured one.
                queryWithdrawAvailability(configId, BigDecimal(10000))
            }
        }

        // Only one reward manager is kept. This replaces any top-up ad that was still loading.
        rewardAdManager?.destroy()
        AdRewardManager(this, adCallback).also { rewardAdManager = it }.requestAd(adId)
    }

    /**
     * Trace: with a daily limit of 5 and a total limit of 20, a today record with cua_ad_t 3 and
     * cua_ad_i 17 sums to 20 and is refused. When the record is not today's, both limits are
     * skipped. For a last top-up at 1000, an interval of 60 and a current time of 1030, the
     * countdown is 30 and the toast reads "30秒后…".
     */
    private fun requestRewardAd() {
        if (checkVPN()) {
            showVpnWarning()
            return
        }
        // With no stored user the call ends silently.
        val userInfo = MMKVHelper.userInfo ?: return

        // 每日补充红包券广告次数判断
        val msg: String = when {
            userInfo.isTodayData() && (userInfo.cua_ad_t >= ticketAdDailyLimit || ((userInfo.cua_ad_i + userInfo.cua_ad_t) >= idiomAdLimit)) ->
                "今日观看广告补充红包券次数已用完，请明日再来。"
            else -> {
                //检查间隔时间
                val nextReplenishTime = MMKVHelper.lastReplenishVoucherLookAdTime + ticketAdInterval
                // Both sides are epoch seconds truncated to Int.
                val countdown = nextReplenishTime - (System.currentTimeMillis() / 1000).toInt()
                //倒计时结束,可以发起广告
                if (countdown <= 0) {
                    observeVideoAdConfig()
                    // Returns before showToast, so an allowed request shows no message.
                    return
                }
                //倒计时未过,返回提示
                "${countdown}秒后可继续补充红包券"
            }
        }
        showToast(msg)
    }

    private fun showVpnWarning() {
        // The dialog appears only when the report returns true, and confirming it finishes every
        // activity.
        adViewModel.reportUserRisk().observe(this) {
            if (it == true) {
                LoginErrorDialogFragment("由于系统监测到你的设备有使用VPN、抓包等恶意工具，已被限制相关功能。如有疑问可联系客服处理。",
                    { finishAllActivities() })
                    .show(supportFragmentManager, "loginError")
            }
        }
    }

    private fun showAdLoading() {
        // launchWhenStarted ties this to lifecycleScope: it pauses while the activity is below
        // STARTED and is cancelled on destroy.
        lifecycleScope.launchWhenStarted {
            showLoading("广告加载中，请稍等。")
            // The delay outlasts the 10000 ms timeout, so result is null whenever this returns.
            val result: Boolean? = withTimeoutOrNull(10000) {
                delay(Long.MAX_VALUE)
                true
            }
            // Timed out: the ad did not take over, so drop the loading tip
            if (result == null) {
                dismissLoading()
            }
        }
    }


    /**
     * 播放全屏广告
     */
    private fun showInterstitialAd() {
        // Does nothing when no interstitial manager exists, and every callback is empty.
        interstitialAdManager?.showAd(this, object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() {}

            override fun onInterstitialFullShowFail(adError: AdError) {}

            override fun onInterstitialFullClick() {}

            override fun onInterstitialFullClosed() {}

            override fun onVideoComplete() {}

            override fun onVideoError() {}

            override fun onSkippedVideo() {}

            override fun onAdOpened() {}

            override fun onRewardVerify(rewardItem: RewardItem) {}

            override fun onAdLeftApplication() {}
        })
    }

    /**
     * 加群弹窗
     */
    private fun showJoinQqGroupDialog() {
        JoinOfficialQQGroupDialogFragment().show(supportFragmentManager, " joinOfficialQQGroup")
    }

    /**
     * 领取红包券成功弹窗
     */
    private fun showVoucherReceivedDialog(voucherReward: BigDecimal) {
        // The sound plays through the callback passed to the dialog.
        ReceiveVoucherSuccessDialogFragment(voucherReward, { SoundPoolHelper.play("receiveVoucherReward") })
            .show(supportFragmentManager, "receiveVoucherSuccess")
    }

    /** 刷新余额 */
    private fun refreshTicketBalance() {
        MMKVHelper.userInfo?.let {
            // cua_ticket is shown next to its yuan value with trailing zeros stripped.
            val yuan = it.cua_ticket.voucherToYuan().stripZeros()
            binding.cardText.text = "${it.cua_ticket}=${yuan}元"
        }
    }

    /**
     * 播放补充红包券的激励广告
     */
    private fun showRewardVideo() {
        // Recorded before show, so the watch time measured in requestVoucher includes any loading
        // delay before playback.
        lastAdTime = (System.currentTimeMillis() / 1000).toInt()
        // Only this video's verified reward counts: an earlier one's is dropped.
        ecpm = BigDecimal.ZERO
        transId = ""
        errorCode = ""
        // Fetches the interstitial id now so it is likely set by the time onRewardedAdShow calls
        // loadInterstitialAd.
        observeAdConfig(AdKey.INTERSTITIAL_FULL_MAIN)
        rewardAdManager?.show(this, object : GMRewardedAdListener {
            override fun onRewardedAdShow() {
                dismissLoading()
                loadInterstitialAd(interstitialAdId)
            }

            override fun onRewardedAdShowFail(adError: AdError) {
                showToast("暂无广告填充，请稍后再试。")
                dismissLoading()
            }

            // Null customData records nothing, so ecpm stays zero. On the server-side path, ecpm
            // is taken only when rewardVerify passes, while transId and errorCode are copied
            // either way. Otherwise ecpm is taken without that check.
            override fun onRewardVerify(rewardItem: RewardItem) {
                val extraInfo = rewardItem.customData
                if (extraInfo != null) {
                    val isGroMoreServerSideVerify = extraInfo["isGroMoreServerSideVerify"] as? Boolean
                    if (isGroMoreServerSideVerify == true) {
                        if (rewardItem.rewardVerify()) {//服务端验证通过,记录 ecpm
                            rewardAdManager?.getRewardAd()?.showEcpm?.also { ecpm = it.preEcpm.toBigDecimal() }
                        }
                        //透传给服务器的校验参数
                        transId = extraInfo["transId"] as? String ?: "" //交易号
                        // A missing or non-Int errorCode becomes "0".
                        errorCode = (extraInfo["errorCode"] as? Int ?: 0).toString() //错误码
                    } else {//未开启服务端验证,仅记录 ecpm
                        rewardAdManager?.getRewardAd()?.showEcpm?.also { ecpm = it.preEcpm.toBigDecimal() }
                    }
                }
            }

            override fun onSkippedVideo() {

            }

            override fun onVideoComplete() {
                //播放插屏广告
                showInterstitialAd()
            }

            override fun onVideoError() {

            }

            override fun onRewardClick() {

            }

            // Runs on every close, including skipped videos, and passes ecpm as last recorded,
            // which may be zero.
            override fun onRewardedAdClosed() {
                //广告关闭后领取红包券
                requestVoucher(ecpm)
            }
        })
    }

    /**
     * 播放提现激励广告
     */
    private fun showWithdrawRewardAd(configId: Int) {
        // Only ecpm is reset here, so transId and errorCode keep their values from the last top-up
        // video.
        ecpm = BigDecimal.ZERO
        observeAdConfig(AdKey.INTERSTITIAL_FULL_MAIN)
        adViewModel.launch {
            //稍作延迟后播放激励广告
            delay(1000)
            rewardAdManager?.show(
                this@MyWalletActivity,
                object : GMRewardedAdListener {
                    override fun onRewardedAdShow() {
                        dismissLoading()
                        loadInterstitialAd(interstitialAdId)
                    }

                    override fun onRewardedAdShowFail(adError: AdError) {
                        showToast("暂无广告填充，请稍后再试。")
                        dismissLoading()
                    }

                    override fun onRewardVerify(rewardItem: RewardItem) {
                        // Unlike the top-up video, ecpm is recorded here without checking
                        // rewardVerify.
                        rewardAdManager?.getRewardAd()?.showEcpm?.also { ecpm = it.preEcpm.toBigDecimal() }
                    }

                    override fun onSkippedVideo() {}

                    override fun onVideoComplete() {
                        showInterstitialAd()
                    }

                    override fun onVideoError() {}

                    override fun onRewardClick() {}

                    override fun onRewardedAdClosed() {
                        // Closing always refreshes the tiers for this id, with zero ecpm when no
                        // verify callback fired.
                        queryWithdrawAvailability(configId, ecpm)
                    }
                },
                { showAdLoading() }
            )
        }
    }

    private fun startPulseAnimation() {
        // Scales the left icon from 1.0 to 1.2 and back every two seconds, repeating until
        // onDestroy resets it.
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.leftIcon.scaleX = scale
                binding.leftIcon.scaleY = scale
            }
            start()
        }
    }

    /**
     * 领取红包券
     */
    private fun requestVoucher(ecpm: BigDecimal) {
        if (checkVPN()) {
            showVpnWarning()
            return
        }
        //广告观看时长不足时不领取
        if (minAdWatchSeconds > 0 && (System.currentTimeMillis() / 1000).toInt() - lastAdTime < minAdWatchSeconds) return
        // 声明可变参数用于默认值
        var adjustedEcpm = ecpm

        // 检查系统配置和用户随机返回条件
        MMKVHelper.systemConfig?.also { config ->
            MMKVHelper.userInfo?.also { userInfo ->
                if (userInfo.u_shumei == 1 && config.ecmp_rand.contains(",")) {
                    // For "100,300", Random.nextInt gives 100 to 299, since the upper bound is
                    // exclusive. If min is not below max, nextInt throws IllegalArgumentException.
                    config.ecmp_rand.split(",").let { split ->
                        val min = split.first().toInt()
                        val max = split.last().toInt()
                        // 如果用户符合条件，将 ecmp 设置为随机值
                        adjustedEcpm = Random.nextInt(min, max).toBigDecimal()
                    }
                }
            }
        }
        // A null result changes nothing. On success the current time is stored as the last top-up,
        // and requestRewardAd's interval check reads it.
        walletViewModel.receiveAdVoucher(adjustedEcpm, transId, errorCode).observe(this) {
            val result = it ?: return@observe
            MMKVHelper.setLastReplenishVoucherLookAdTime((System.currentTimeMillis() / 1000).toInt())
            refreshTicketBalance()
            showVoucherReceivedDialog(result.ticket)
        }
    }

    /**
     * 提现接口调用 c_id 配置id
     */
    private fun withdrawByConfig(configId: Int) {
        // After a non-null response the balance and the tier grid are both reloaded.
        walletViewModel.withdrawVoucher(configId).observe(this) {
            if (it == null) return@observe
            refreshTicketBalance()
            loadWithdrawList()
        }
    }

    /**
     * 看广告后刷新提现配置,广告次数满足时继续提现 c_id 配置id
     */
    private fun queryWithdrawAvailability(configId: Int, ecpm: BigDecimal) {
        if (checkVPN()) {
            showVpnWarning()
            return
        }
        // startWithdraw reads the tier at the adapter's selected position, not configId, so
        // setList runs first to give it the refreshed ad count. Nothing more happens unless the
        // tier matching configId has ad at or above cc_ad.
        walletViewModel.refreshWithdrawConfigs(configId, ecpm).observe(this) { response ->
            if (!response.isNullOrEmpty()) {
                withdrawAdapter.setList(response)
                //该配置的广告次数已满足时继续提现
                if (!response.any { it.cc_id == configId && it.ad >= it.cc_ad }) return@observe
                startWithdraw()
                return@observe
            }
        }
    }

    /**
     * 开始提现
     */
    private fun startWithdraw() {
        if (checkVPN()) {
            showVpnWarning()
            return
        }
        MMKVHelper.userInfo?.also { userInfo ->
            var msg = ""
            val selectedPosition = withdrawAdapter.selectedPosition
            if (selectedPosition > -1) {
                withdrawAdapter.data[selectedPosition].also {
                    // 判断用户余额
                    val userBalance = userInfo.cua_ticket.voucherToYuan()
                    val requiredAmount = it.cc_money.fenToYuan()
                    if (userBalance >= requiredAmount) {  // 余额相等也可以提现
                        // A negative residue returns below with no toast.
                        if (it.residue >= 0) {
                            if (it.ad >= it.cc_ad) {
                                // userInfo is read again here before the QQ check.
                                MMKVHelper.userInfo?.also { user ->
                                    if (user.u_qq.isNotEmpty()) {
                                        withdrawByConfig(it.cc_id)
                                    } else {
                                        //未绑定QQ时弹出加群弹窗
                                        showJoinQqGroupDialog()
                                    }
                                }
                                return
                            }


                            // With cc_ad 3 and ad 1 the toast says two more ads are needed, and
                            // the withdraw reward ad for this tier is then loaded.
                            showToast(" 看${it.cc_ad - it.ad}次广告后才能申请提现")

                            observeWithdrawRewardAd(it.cc_id)
                        }
                        return
                    }
                    val difference = requiredAmount - userBalance
                    msg = "您的余额不足，还差${difference.stripZeros()}元提现"
                }
            } else {
                msg = "请先选择提现额度"
            }
            // msg stays empty on every path that returned early, so this toast covers only the
            // no-selection and low-balance cases.
            if (msg.isNotEmpty()) {
                showToast(msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 在 Activity 销毁时释放资源
        pulseAnimator.reset()
        interstitialAdManager?.destroy()
        rewardAdManager?.destroy()
    }

    override fun initData() {
        super.initData()
        // Shows the stored balance at once, then requests the tier list.
        refreshTicketBalance()
        loadWithdrawList()
    }

    override fun initView() {
        super.initView()
        // Both action buttons get the same warning toast through forbidAccessibility.
        binding.lookVideoReplenishImage.forbidAccessibility {
            showToast("检测到您的手机系统异常，请先卸载作弊软件或联系客服(去提现页面有提示官方QQ群)。")
        }
        binding.withdrawImage.forbidAccessibility {
            showToast("检测到您的手机系统异常，请先卸载作弊软件或联系客服(去提现页面有提示官方QQ群)。")
        }
        //为所有 VIEW 添加监听器,list 列表不添加
        binding.cardArrow.setOnClickListener(clickListener)
        binding.lookVideoReplenishImage.setOnClickListener(clickListener)
        binding.balanceText.setOnClickListener(clickListener)
        binding.amountText.setOnClickListener(clickListener)
        binding.rightIcon.setOnClickListener(clickListener)
        binding.withdrawImage.setOnClickListener(clickListener)

        binding.transactionList.also {
            // 设置为网格布局，每行显示 3 个
            it.layoutManager = GridLayoutManager(this, 3)
            withdrawAdapter.apply {
                // A tier whose residue is -1 cannot be chosen. Tapping the tier that is already
                // selected does nothing; otherwise both the old and the new row are redrawn so
                // only one shows as selected.
                setOnItemClickListener { adapter, _, position ->
                    (adapter.getItem(position) as? WithdrawConfig)?.also {
                        // 检查是否允许选中
                        if (it.residue == -1) {
                            showToast("该选项没有提现次数")
                            return@setOnItemClickListener
                        }
                        if (selectedPosition != position) {
                            val lastSelectedPosition = selectedPosition
                            // 更新当前点击的项
                            this.selectedPosition = position
                            // 刷新上次选中项
                            notifyItemChanged(lastSelectedPosition)
                            // 刷新当前选中项
                            notifyItemChanged(position)
                        }
                    }
                }
                it.adapter = this
            }
        }
    }

    override fun setupImmersionBar() {
        super.setupImmersionBar()
        // 设置状态栏
        mImmersionBar
            .fitsSystemWindows(false)
            .transparentStatusBar().init()
        binding.toolbar.also {
            it.setPadding(0, getStatusBarHeight(), 0, 0)
            // Navigation closes this activity.
            it.setNavigationOnClickListener { finish() }
        }
        // 获取颜色值
        val blackColor = Color.parseColor("#000000")
        val pinkColor = Color.parseColor("#D52863")
        // 创建 SpannableStringBuilder
        val builder = SpannableStringBuilder().apply {
            // 第一部分文字
            var start = length
            append("您可以通过")
            setSpan(ForegroundColorSpan(blackColor), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // 替换部分文字
            start = length
            append("答题")
            setSpan(ForegroundColorSpan(pinkColor), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // 第二部分文字
            start = length
            append("或领取各类")
            setSpan(ForegroundColorSpan(blackColor), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // 替换部分文字
            start = length
            append("活动红包")
            setSpan(ForegroundColorSpan(pinkColor), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // 第三部分文字
            start = length
            append("来完成视频提现任务哦")
            setSpan(ForegroundColorSpan(blackColor), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Copied into an immutable SpannedString before being set on the view.
        binding.expenseText.text = SpannedString(builder)


        // 创建 SpannableStringBuilder
        val rulesText = SpannableStringBuilder().apply {
            // The four rules are separated by blank lines, and the last one ends with a single
            // newline.
            append("1.微信提现需要实名制，非实名用户账户无法支持提现。")
            append('\n') //换行
            append('\n') //换行
            append("2.提现申请通常1-3个工作日内审核到账，请耐心等待。")
            append('\n') //换行
            append('\n') //换行
            append("3.系统判定日常活跃度不达标者，红包余额会对应减少。")
            append('\n') //换行
            append('\n') //换行
            append(" 4.如发现作弊、外挂等违规手段获取奖励，官方有权判定奖励无效且对违规账号进行封禁。")
            append('\n') //换行
        }
        binding.incomeText.text = SpannedString(rulesText)

        // 启动呼吸动画
        startPulseAnimation()

    }

    /**
     * 获取广告id
     */
    private fun observeAdConfig(adKey: String) {
        // Each call adds another observer. A null response keeps the previous id.
        adViewModel.getAdConfig(adKey).observe(this) { response ->
            interstitialAdId = response?.aa_ad ?: return@observe
        }
    }


    /**
     * 判断是否加群，然后去官方群
     */
    private fun openQqGroup() {
        // If the stored flag is false, this requests the join first, and joinQqGroup then sets the
        // flag and opens the link. Otherwise the group URL opens directly.
        userInfoViewModel.getQQGroupInfo().observe(this) { response ->
            val info = response ?: return@observe
            if (!MMKVHelper.isJoinQQGroup) {
                joinQqGroup(info.aqg_id)
            } else {
                startUrlActivity(this, info.aqg_url)
            }
        }
    }


}

/*
 * Drives the home screen: it shows the cached voucher balance, loads one idiom question at a time
 * into a four-column word grid, and opens each activity dialog from its button. Answers and energy
 * claims go through IdiomViewModel, and their responses update the local question copy so the
 * energy check before the next answer uses the latest value. After a correct answer, dialog
 * callbacks chain the reward, a balance refresh, the next question, and the bank and surprise
 * dialogs when their config thresholds are met. Background music and the energy countdown follow
 * the activity lifecycle.
 */
package com.ym.bwwd.ui.main

import android.content.Intent
import android.media.MediaPlayer
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.data.model.Idiom
import com.ym.bwwd.data.model.IdiomAnswer
import com.ym.bwwd.databinding.ActivityMainBinding
import com.ym.bwwd.kt.dateFormat
import com.ym.bwwd.kt.formatDate
import com.ym.bwwd.kt.singleClick
import com.ym.bwwd.kt.stripZeros
import com.ym.bwwd.ui.idiom.AnswerErrorDialogFragment
import com.ym.bwwd.ui.idiom.AnswerSuccessDialogFragment
import com.ym.bwwd.ui.idiom.IdiomViewModel
import com.ym.bwwd.ui.idiom.IdiomWordAdapter
import com.ym.bwwd.ui.idiom.ReceiveVoucherSuccessDialogFragment
import com.ym.bwwd.ui.share.SharePosterDialogFragment
import com.ym.bwwd.ui.user.friend.InviteFriendDialogFragment
import com.ym.bwwd.ui.user.money.download.DownloadTaskDialogFragment
import com.ym.bwwd.ui.user.money.draw.LuckDrawDialogFragment
import com.ym.bwwd.ui.user.money.sign.SignDialogFragment
import com.ym.bwwd.ui.user.money.voucher.VoucherBankDialogFragment
import com.ym.bwwd.ui.user.money.voucher.VoucherSurpriseDialogFragment
import com.ym.bwwd.ui.user.money.wallet.AutoWithdrawDialogFragment
import com.ym.bwwd.ui.user.money.wallet.MyWalletActivity
import com.ym.bwwd.ui.user.setting.SettingActivity
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 首页：红包券、体力、成语题目和各活动入口
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private val binding: ActivityMainBinding by ActivityViewBinding(ActivityMainBinding::class.java, this)
    private val mainViewModel: MainViewModel by viewModels()
    private val idiomViewModel: IdiomViewModel by viewModels()
    private val wordAdapter by lazy { IdiomWordAdapter() }
    /**
     * The question on screen; it is null until the first load succeeds, and answer clicks are
     * ignored until then. Its tili field is replaced from each answer and energy response.
     */
    private var idiom: Idiom? = null

    // 背景音乐，受“背景音乐”开关控制
    private var backgroundMusic: MediaPlayer? = null

    override fun initView() {
        super.initView()
        binding.wordRecycler.layoutManager = GridLayoutManager(this, 4)
        binding.wordRecycler.adapter = wordAdapter
    }

    override fun initListener() {
        super.initListener()
        wordAdapter.setOnItemChildClickListener { _, _, position -> singleClick { answer(wordAdapter.getItem(position)) } }
        binding.receiveEnergyText.setOnClickListener { singleClick { receiveEnergy() } }
        binding.walletButton.setOnClickListener { startActivity(Intent(this, MyWalletActivity::class.java)) }
        binding.settingButton.setOnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        // The sign, draw and withdraw dialogs call back refreshUser, so the balance text is
        // redrawn from the refreshed user.
        binding.signButton.setOnClickListener { SignDialogFragment { refreshUser() }.show(supportFragmentManager, "sign") }
        binding.luckDrawButton.setOnClickListener { LuckDrawDialogFragment { refreshUser() }.show(supportFragmentManager, "luckDraw") }
        binding.voucherBankButton.setOnClickListener { showVoucherBank() }
        binding.downloadTaskButton.setOnClickListener { DownloadTaskDialogFragment().show(supportFragmentManager, "downloadTask") }
        binding.autoWithdrawButton.setOnClickListener { AutoWithdrawDialogFragment { refreshUser() }.show(supportFragmentManager, "autoWithdraw") }
        binding.inviteFriendButton.setOnClickListener {
            // Closing the invite dialog through its callback opens the share poster dialog.
            InviteFriendDialogFragment { SharePosterDialogFragment().show(supportFragmentManager, "sharePoster") }
                .show(supportFragmentManager, "inviteFriend")
        }
    }

    override fun initData() {
        super.initData()
        mainViewModel.state().observe(this, getStateObserver())
        idiomViewModel.state().observe(this, getStateObserver())
        showBalance()
        loadIdiom()
        // 下载任务每天自动打开一次
        val today = Date().formatDate(dateFormat("yyyyMMdd")).toInt()
        if (MMKVHelper.openDownloadTaskDate != today) {
            MMKVHelper.setOpenDownloadTaskDate(today)
            DownloadTaskDialogFragment().show(supportFragmentManager, "downloadTask")
        }
        // 每秒刷新领取体力的倒计时
        lifecycleScope.launch {
            // The loop runs only while the activity is at least started. It is cancelled on stop
            // and restarted on start, so the label is updated once a second only while the screen
            // is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    val wait = idiomViewModel.energyWaitSeconds()
                    binding.receiveEnergyText.text = if (wait > 0) "${wait}秒后领体力" else getString(R.string.main_receive_energy)
                    delay(1000L)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (MMKVHelper.isSwitchBackgroundMusic) {
            // The player is created once and reused across resumes; if create returns null,
            // nothing starts.
            backgroundMusic = backgroundMusic ?: MediaPlayer.create(this, R.raw.background_music)?.apply { isLooping = true }
            backgroundMusic?.start()
        }
        refreshUser()
        // A non-null command logs the user out; MainViewModel turns empty commands and failures
        // into null.
        mainViewModel.logoffCommand().observe(this) { it?.run { logout() } }
    }

    override fun onPause() {
        if (backgroundMusic?.isPlaying == true) backgroundMusic?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        backgroundMusic?.release()
        super.onDestroy()
    }

    private fun showBalance() {
        MMKVHelper.userInfo?.let { binding.balanceText.text = "${it.cua_ticket.stripZeros()}红包券" }
    }

    private fun showEnergy(energy: Int) {
        binding.energyText.text = "体力：$energy"
    }

    private fun refreshUser() {
        // The view model caches the user before emitting, so showBalance reads fresh data; on
        // failure it redraws the previously cached balance.
        mainViewModel.refreshUser().observe(this) { showBalance() }
    }

    private fun loadIdiom() {
        idiomViewModel.idiomData().observe(this) {
            // A failed load leaves the previous question and words on screen.
            it ?: return@observe
            idiom = it
            binding.idiomText.text = it.question
            showEnergy(it.tili)
            wordAdapter.selectedWord = ""
            wordAdapter.setList(it.words)
        }
    }

    private fun answer(word: String) {
        // Copied into a local so the response handler updates the question that was answered.
        val idiom = idiom ?: return
        // The energy check runs locally before the request. With 2 energy and tili_idiom 3, the
        // toast shows and nothing is sent; with no config, answerEnergy is 0 and the check never
        // blocks.
        if (idiom.tili < idiomViewModel.answerEnergy) {
            showToast("体力不足，请先领取体力")
            return
        }
        wordAdapter.selectedWord = word
        wordAdapter.notifyDataSetChanged()
        idiomViewModel.answer(idiom.id, word).observe(this) {
            it ?: return@observe
            this.idiom = idiom.copy(tili = it.tili)
            showEnergy(it.tili)
            // A right value of 1 counts as correct; any other value opens the error dialog, whose
            // callback loads the next question.
            if (it.right == 1) {
                showAnswerSuccess(it)
            } else {
                AnswerErrorDialogFragment(it.answer_id) { loadIdiom() }.show(supportFragmentManager, "answerError")
            }
        }
    }

    private fun showAnswerSuccess(answer: IdiomAnswer) {
        // The first callback receives the voucher amount won: it redraws the balance, loads the
        // next question, shows the amount and checks the bank and surprise thresholds. The second
        // callback only loads the next question.
        AnswerSuccessDialogFragment(answer.answer_id, { voucher ->
            showBalance()
            loadIdiom()
            showVoucherReceived(voucher)
            openAfterReward(answer.cua_idiom_t)
        }, { loadIdiom() }).show(supportFragmentManager, "answerSuccess")
    }

    private fun showVoucherReceived(voucher: BigDecimal) {
        ReceiveVoucherSuccessDialogFragment(voucher) { SoundPoolHelper.play("receiveVoucherReward") }
            .show(supportFragmentManager, "receiveVoucherSuccess")
    }

    /**
     * 领奖后：背包满 cq_bank 时打开存钱款，今天每答对 ad_jx 的末项道题打开财神到
     */
    private fun openAfterReward(idiomToday: Int) {
        // Nothing opens without a system config. With cq_bank 100 and a cached bank of 120, the
        // bank dialog opens; a cq_bank of zero turns it off. With ad_jx "1,5", every is 5, so a
        // count of 10 for today opens the surprise dialog and 11 does not; both dialogs can open
        // together.
        val config = MMKVHelper.systemConfig ?: return
        val bank = MMKVHelper.userInfo?.cua_bank ?: BigDecimal.ZERO
        if (config.cq_bank > BigDecimal.ZERO && bank >= config.cq_bank) showVoucherBank()
        val every = config.ad_jx.split(",").last().toIntOrNull() ?: 0
        if (every > 0 && idiomToday % every == 0) {
            VoucherSurpriseDialogFragment { refreshUser(); showVoucherReceived(it) }.show(supportFragmentManager, "voucherSurprise")
        }
    }

    private fun showVoucherBank() {
        VoucherBankDialogFragment { refreshUser() }.show(supportFragmentManager, "voucherBank")
    }

    private fun receiveEnergy() {
        val wait = idiomViewModel.energyWaitSeconds()
        if (wait > 0) {
            showToast("体力还在恢复中，${wait}秒后再来领取")
            return
        }
        idiomViewModel.receiveEnergy().observe(this) {
            it ?: return@observe
            // The energy text is shown even if no question has loaded yet, in which case idiom
            // stays null.
            idiom = idiom?.copy(tili = it.tili)
            showEnergy(it.tili)
        }
    }
}

/*
 * Shows an automatic-withdrawal dialog that makes at most one voucher withdrawal request per
 * config emission, using the first withdraw config whose ismin is 1. It calls autoWithdrawSuccess
 * when that request's LiveData emits a non-null result. A five-second countdown starts in
 * initView, shows the remaining seconds and then dismisses the dialog, whether or not the
 * withdrawal finished.
 */
package com.ym.bwwd.ui.user.money.wallet

import android.os.CountDownTimer
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.databinding.DialogFragmentAutoWithdrawBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class AutoWithdrawDialogFragment(
    private val autoWithdrawSuccess: () -> Unit = {}
) : Hilt_AutoWithdrawDialogFragment(R.layout.dialog_fragment_auto_withdraw) {

    private val binding by FragmentViewBinding(DialogFragmentAutoWithdrawBinding::class.java, this)

    private val viewModel: AutoWithdrawViewModel by viewModels()

    private var countDownTimer: CountDownTimer? = null

    override fun onContentReady() {
        super.onContentReady()

        observeWithdrawConfigs()
    }

    override fun initView() {
        super.initView()
        startCountdown()
    }

    override fun onDestroy() {
        cancelCountdown()
        super.onDestroy()
    }

    override fun onDataReady() {
        super.onDataReady()

        viewModel.state().observe(this, getStateObserver())
    }

    private fun observeWithdrawConfigs() {
        viewModel.getWithdrawConfigs().observe(this) {
            // Null emissions are skipped; an empty list, or one with no config whose ismin is 1,
            // sends no request.
            it ?: return@observe

            if (it.isNotEmpty()) {
                val config = it.firstOrNull { config -> config.ismin == 1 }

                config?.let { config ->
                    withdrawVoucher(config.cc_id)
                }
            }
        }
    }

    private fun close() {
        // launchWhenStarted waits until the view lifecycle is at least STARTED, so dismiss runs
        // only while the view is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            dismiss()
        }
    }

    // Counts down five seconds, showing the remaining time, then closes the dialog
    private fun startCountdown() {
        // The timer is kept in countDownTimer so onDestroy can cancel it before onFinish can call
        // close.
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 4980 ms left gives 4.98, which rounds to 5.
                binding.textView.text = "自动提现中(${(millisUntilFinished / 1000f).roundToInt()}s)"
            }

            override fun onFinish() {
                close()
            }

        }.also { timer ->
            countDownTimer = timer
        }.start()
    }

    private fun withdrawVoucher(cashConfigId: Int) {
        viewModel.withdrawVoucher(cashConfigId).observe(this) { result ->
            result ?: return@observe
            // Any non-null result counts as success; its content is not checked.
            autoWithdrawSuccess()
        }
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
    }
}

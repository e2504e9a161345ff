/*
 * Two switches read and write sound flags in MMKVHelper, text rows open web pages or the contact
 * screen, and two buttons run logout and account deletion through LoginViewModel, whose request
 * states go to the shared state observer. Deletion fetches a command, asks for confirmation and
 * sends the command. On success it runs the same logout path, which clears the local login and
 * restarts the app at the splash screen.
 */
package com.ym.bwwd.ui.user.setting

import android.content.Intent
import androidx.activity.viewModels
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.WebViewActivity
import com.ym.bwwd.data.http.HttpConstant
import com.ym.bwwd.databinding.ActivitySettingBinding
import com.ym.bwwd.kt.singleClick
import com.ym.bwwd.ui.common.CommonNoticeDialogFragment
import com.ym.bwwd.ui.splash.SplashActivity
import com.ym.bwwd.ui.user.login.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 设置：音效开关、协议、联系我们、退出登录与注销账号
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {
    private val viewModel by viewModels<LoginViewModel>()
    private val binding by ActivityViewBinding(ActivitySettingBinding::class.java, this)

    override fun initView() {
        super.initView()
        // The switches show the stored flags, and their listeners write each change straight back.
        binding.gameSoundSwitch.isChecked = MMKVHelper.isSwitchGameSound
        binding.backgroundMusicSwitch.isChecked = MMKVHelper.isSwitchBackgroundMusic
    }

    override fun initListener() {
        super.initListener()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.gameSoundSwitch.setOnCheckedChangeListener { _, isChecked -> MMKVHelper.isSwitchGameSound = isChecked }
        binding.backgroundMusicSwitch.setOnCheckedChangeListener { _, isChecked ->
            MMKVHelper.isSwitchBackgroundMusic = isChecked
        }
        binding.userAgreementText.setOnClickListener {
            startWebView(getString(R.string.setting_user_agreement), HttpConstant.userProtocol)
        }
        binding.privacyPolicyText.setOnClickListener {
            startWebView(getString(R.string.setting_privacy_policy), HttpConstant.privacyAgreement)
        }
        binding.contactUsText.setOnClickListener { startActivity(Intent(this, ContactUsActivity::class.java)) }
        // singleClick drops a repeat tap within half a second, so one tap starts one request.
        binding.logoutButton.setOnClickListener { singleClick { logoutAccount() } }
        binding.logoffButton.setOnClickListener { singleClick { logoffAccount() } }
    }

    override fun initData() {
        super.initData()
        viewModel.state().observe(this, getStateObserver())
    }

    private fun startWebView(title: String, url: String) {
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("title", title).putExtra("url", url))
    }

    private fun logoutAccount() {
        // Each call makes a new LiveData and request; on false nothing happens here and the screen
        // stays open.
        viewModel.logout().observe(this) {
            if (it) {
                MMKVHelper.logout()
                val intent = Intent(this, SplashActivity::class.java)
                // NEW_TASK with CLEAR_TASK empties the back stack, so back from the splash screen
                // cannot return to a logged-out screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }
    }

    private fun logoffAccount() {
        viewModel.getLogoffCommand().observe(this) { logoffCommand ->
            logoffCommand?.let {
                // When the logoff request succeeds the logout path runs, sending a logout request
                // as well before the restart.
                CommonNoticeDialogFragment(
                    title = "注销账号",
                    message = "注销后账号的红包券与提现记录将全部清除且无法恢复，确定要注销吗？",
                    cancel = "取消",
                    confirm = "确定注销",
                    onConfirmClickListener = {
                        viewModel.logoff(it.command).observe(this) { success -> if (success) logoutAccount() }
                    }
                ).show(supportFragmentManager, "logoff")
            }
        }
    }
}

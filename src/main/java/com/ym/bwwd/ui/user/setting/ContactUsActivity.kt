/*
 * Shows the official QQ group and the support contact. The user info view model's state feeds the
 * shared state observer, and the group result, once non-null, fills the text and makes the join
 * button open the group's URL.
 */
package com.ym.bwwd.ui.user.setting

import androidx.activity.viewModels
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.ym.bwwd.databinding.ActivityContactUsBinding
import com.ym.bwwd.kt.startUrlActivity
import com.ym.bwwd.ui.user.info.UserInfoViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 联系我们：官方QQ群
 */
@AndroidEntryPoint
class ContactUsActivity : Hilt_ContactUsActivity() {
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val binding by ActivityViewBinding(ActivityContactUsBinding::class.java, this)

    override fun initListener() {
        super.initListener()
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        userInfoViewModel.state().observe(this, getStateObserver())
        userInfoViewModel.getQQGroupInfo().observe(this) { group ->
            group?.let {
                binding.qqGroupText.text = "官方QQ群：${it.aqg_qq}\n客服：${it.aqg_user}"
                // The button gets its listener only here, so until a group arrives, or if the
                // result is null, tapping it does nothing.
                binding.joinQqGroupButton.setOnClickListener { startUrlActivity(this, group.aqg_url) }
            }
        }
    }
}

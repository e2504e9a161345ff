/*
 * Asks the user to accept the agreement and privacy policy before logging in. The confirm button
 * dismisses the dialog and runs onAgree, while the skip button only dismisses it.
 */
package com.ym.bwwd.ui.user.login

import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.base.BaseDialogFragment
import com.ym.bwwd.databinding.DialogFragmentLoginUserGuideBinding

/**
 * 登录前未勾选协议时的提示，同意后由调用方勾选协议并继续登录
 */
class LoginUserGuideDialogFragment(private val onAgree: () -> Unit = {}) :
    BaseDialogFragment(R.layout.dialog_fragment_login_user_guide) {

    private val binding: DialogFragmentLoginUserGuideBinding by FragmentViewBinding(DialogFragmentLoginUserGuideBinding::class.java, this)

    override fun initView() {
        super.initView()
        binding.textView.text = "请阅读并同意《用户协议》和《隐私政策》后再登录"
        binding.confirmButton.text = "同意并登录"
        binding.skipButton.text = "暂不同意"
    }

    override fun initListener() {
        super.initListener()
        binding.confirmButton.setOnClickListener {
            dismiss()
            onAgree()
        }
        // Skipping runs no callback, so the caller's login flow simply stops here.
        binding.skipButton.setOnClickListener {
            dismiss()
        }
    }
}

/*
 * Shows a fixed title and the given message in a dialog that neither back nor a touch outside can
 * close, so the only way out is the icon, which dismisses it and then runs onConfirm.
 */
package com.ym.bwwd.ui.user.login

import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.databinding.DialogFragmentLoginErrorBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录失败提示，确认后交给调用方（启动页结束应用）
 */
@AndroidEntryPoint
class LoginErrorDialogFragment(private val message: String = "", private val onConfirm: () -> Unit = {}) :
    Hilt_LoginErrorDialogFragment(R.layout.dialog_fragment_login_error) {

    init {
        options.isCancelable = false
        options.isCanceledOnTouchOutside = false
    }

    private val binding: DialogFragmentLoginErrorBinding by FragmentViewBinding(DialogFragmentLoginErrorBinding::class.java, this)

    override fun initView() {
        super.initView()
        binding.titleView.text = "温馨提示"
        binding.messageView.text = message
    }

    override fun initListener() {
        super.initListener()
        // The dialog is dismissed before onConfirm runs, so a callback that ends the app or starts
        // another screen finds it already gone.
        binding.iconView.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}

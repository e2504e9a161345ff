/*
 * A notice dialog whose title, message, button texts and button actions come in through the
 * constructor. Both cancel options are switched off in init so that only the two buttons close it.
 */
package com.ym.bwwd.ui.common

import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.base.BaseDialogFragment
import com.ym.bwwd.databinding.DialogFragmentCommonNoticeBinding

/**
 * 通用提示弹窗，只能通过两个按钮关闭
 */
class CommonNoticeDialogFragment(
    private val title: String = "",
    private val message: String = "",
    private val cancel: String = "",
    private val confirm: String = "",
    private val onCancelClickListener: () -> Unit = {},
    private val onConfirmClickListener: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_fragment_common_notice) {

    private val binding: DialogFragmentCommonNoticeBinding by FragmentViewBinding(DialogFragmentCommonNoticeBinding::class.java, this)

    init {
        options.isCancelable = false
        options.isCanceledOnTouchOutside = false
    }

    override fun initView() {
        super.initView()
        binding.titleView.text = title
        binding.messageView.text = message
        binding.secondaryButton.text = cancel
        binding.primaryButton.text = confirm
    }

    override fun initListener() {
        super.initListener()
        binding.secondaryButton.setOnClickListener {
            // Each button requests dismissal first and then runs its callback. A callback that
            // opens another dialog therefore does so after this one has been asked to close.
            dismiss()
            onCancelClickListener()
        }
        binding.primaryButton.setOnClickListener {
            dismiss()
            onConfirmClickListener()
        }
    }
}

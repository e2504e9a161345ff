/*
 * A loading dialog that shows the constructor's message and does not close when the user taps
 * outside it.
 */
package com.ym.bwwd.ui.common

import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.base.BaseDialogFragment
import com.ym.bwwd.databinding.DialogFragmentLoadingBinding

/**
 * 加载中弹窗
 */
class LoadingDialogFragment(private val message: String = "") : BaseDialogFragment(R.layout.dialog_fragment_loading) {

    private val binding: DialogFragmentLoadingBinding by FragmentViewBinding(DialogFragmentLoadingBinding::class.java, this)

    init {
        options.isCanceledOnTouchOutside = false
    }

    override fun initView() {
        super.initView()
        binding.messageView.text = message
    }
}

/*
 * Shows the official QQ group and binds the user's QQ number. Fixed texts are set first.
 * onDataReady then fetches the group config, replaces the title with the group number and draws
 * the group link as a QR code; tapping the code opens that link.
 */
package com.ym.bwwd.ui.user.info

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.mylhyl.zxing.scanner.encode.QREncode
import com.ym.bwwd.R
import com.ym.bwwd.databinding.DialogFragmentJoinOfficialQqGroupBinding
import com.ym.bwwd.kt.singleClick
import com.ym.bwwd.kt.startUrlActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 加入官方QQ群弹窗：群号与二维码(点击打开群链接)，输入QQ号后完成绑定
 */
@AndroidEntryPoint
class JoinOfficialQQGroupDialogFragment :
    Hilt_JoinOfficialQQGroupDialogFragment(R.layout.dialog_fragment_join_official_qq_group) {

    private val binding by FragmentViewBinding(DialogFragmentJoinOfficialQqGroupBinding::class.java, this)

    private val viewModel: UserInfoViewModel by viewModels()

    override fun initView() {
        super.initView()
        binding.titleView.text = "加入官方QQ群"
        binding.descView.text = "提现前请先加入官方QQ群，并在下方输入您的QQ号完成绑定"
        binding.groupInput.hint = "请输入QQ号"
        binding.groupInput.imeOptions = EditorInfo.IME_ACTION_DONE
        // Any editor action, not only Done, submits the trimmed input, and returning true consumes
        // the event.
        binding.groupInput.setOnEditorActionListener { view, _, _ ->
            bindQq(view.text.toString().trim())
            true
        }
    }

    override fun onDataReady() {
        super.onDataReady()
        viewModel.state().observe(this, getStateObserver())
        // A failed load leaves the default title and no QR code.
        viewModel.getQQGroupInfo().observe(this) { info ->
            info ?: return@observe
            binding.titleView.text = "官方QQ群：${info.aqg_qq}"
            binding.qrImage.setImageBitmap(QREncode.Builder(requireContext()).setMargin(0).setContents(info.aqg_url).build().encodeAsBitmap())
            binding.qrImage.setOnClickListener { singleClick { startUrlActivity(requireContext(), info.aqg_url) } }
        }
    }

    private fun bindQq(qq: String) {
        // Only empty input is rejected here; any other input is sent as typed after trimming.
        if (qq.isEmpty()) {
            showToast("请输入QQ号")
            return
        }
        viewModel.bindQq(qq).observe(this) {
            // On failure the dialog stays open for another try.
            it ?: return@observe
            showToast("QQ号绑定成功")
            dismiss()
        }
    }
}

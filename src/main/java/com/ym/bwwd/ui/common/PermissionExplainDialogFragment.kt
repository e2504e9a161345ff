/*
 * Explains a permission in a full-width dialog at the top of the screen while the request is
 * pending. initView picks the title and text from the permission string. The phone-state
 * permission has its own text, and both storage permissions share one. Any other value is shown as
 * the message under a generic title.
 */
package com.ym.bwwd.ui.common

import android.Manifest
import android.view.Gravity
import android.view.ViewGroup
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.base.BaseDialogFragment
import com.ym.bwwd.databinding.DialogFragmentPermissionExplainBinding

/**
 * 申请权限时在顶部说明权限用途，由申请结果回调关闭
 */
class PermissionExplainDialogFragment(private val permission: String = "") :
    BaseDialogFragment(R.layout.dialog_fragment_permission_explain) {

    private val binding: DialogFragmentPermissionExplainBinding by FragmentViewBinding(DialogFragmentPermissionExplainBinding::class.java, this)

    init {
        options.isCanceledOnTouchOutside = false
        options.width = ViewGroup.LayoutParams.MATCH_PARENT
        options.gravity = Gravity.TOP
    }

    override fun initView() {
        super.initView()
        when (permission) {
            Manifest.permission.READ_PHONE_STATE -> {
                binding.titleText.text = "电话权限使用说明"
                binding.messageText.text = "用于读取设备信息，保障账号安全、防止作弊。"
            }
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                binding.titleText.text = "存储权限使用说明"
                binding.messageText.text = "用于发布、接单、分享、上传、下载图片等场景中，读取和写入相册、文件内容。"
            }
            else -> {
                binding.titleText.text = "权限使用说明"
                // For any other permission, the raw name passed in, such as
                // "android.permission.CAMERA", is shown as the message.
                binding.messageText.text = permission
            }
        }
    }
}

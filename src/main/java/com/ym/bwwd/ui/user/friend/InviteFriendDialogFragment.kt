/*
 * Shows a top-anchored, non-cancelable invite dialog whose rule text comes from the first invite
 * task and whose list shows every task. Once data is ready, the task list is observed and
 * rendered. Tapping a list item either calls the invitePoster callback and closes, or requests a
 * reward and re-renders with the task list that comes back. A QQ icon in the rule text looks up
 * group info. Unless the MMKV flag says the group was already joined, it joins first and stores
 * the flag, then opens the group URL.
 */
package com.ym.bwwd.ui.user.friend

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.longan.appendClickableImage
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.data.model.InviteTask
import com.ym.bwwd.databinding.DialogFragmentInviteFriendBinding
import com.ym.bwwd.kt.loadAvatar
import com.ym.bwwd.kt.singleClick
import com.ym.bwwd.kt.startUrlActivity
import com.ym.bwwd.ui.user.info.UserInfoViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 邀请好友的弹窗
 */
@AndroidEntryPoint
class InviteFriendDialogFragment @JvmOverloads constructor(private val invitePoster: () -> Unit = {}) : Hilt_InviteFriendDialogFragment(R.layout.dialog_fragment_invite_friend) {

    private val textColor = Color.parseColor("#333333")
    private val highlightColor = Color.parseColor("#F14A49")
    private val accentColor = Color.parseColor("#19A3E5")

    private val taskAdapter by lazy { InviteTaskAdapter() }
    private val inviteViewModel: InviteFriendViewModel by viewModels()
    private val userInfoViewModel: UserInfoViewModel by viewModels()

    private val binding: DialogFragmentInviteFriendBinding by FragmentViewBinding(DialogFragmentInviteFriendBinding::class.java, this)

    // Runs at construction, so these options and the opening sound are applied before the dialog
    // is shown.
    init {
        options.apply {
            isCancelable = false
            isCanceledOnTouchOutside = false
            gravity = Gravity.TOP
        }

        SoundPoolHelper.play("openDialog")
    }

    private fun observeInviteTasks() {
        // Null emissions are skipped, so the dialog keeps whatever it last rendered.
        inviteViewModel.getInviteTasks().observe(this) {
            it?.run {
                renderTaskSummary(it)
            }
        }
    }

    private fun openQqGroup() {
        userInfoViewModel.getQQGroupInfo().observe(this) {
            it?.run {
                // The flag is set only after a join returns data, so the first tap joins the group
                // and later taps open the URL directly.
                if (!MMKVHelper.isJoinQQGroup) {
                    joinQqGroup(it.aqg_id)
                } else {
                    startUrlActivity(requireContext(), it.aqg_url)
                }
            }
        }
    }

    private fun joinQqGroup(qqGroupId: Int) {
        userInfoViewModel.joinQQGroup(qqGroupId).observe(this) {
            it?.run {
                MMKVHelper.setJoinQQGroup(true)
                startUrlActivity(requireContext(), it.aqg_url)
            }
        }
    }

    // The reward response carries a refreshed task list in task, which replaces both the rule text
    // and the adapter contents.
    private fun loadTaskReward(taskId: Int) {
        inviteViewModel.getTaskReward(taskId).observe(this) {
            it?.run {
                renderTaskSummary(it.task)
            }
        }
    }

    private fun renderTaskSummary(inviteTasks: List<InviteTask>) {
        // An empty list changes nothing on screen; only the first task feeds the button text and
        // the numbers in the rules.
        if (inviteTasks.isNotEmpty()) {
            val task = inviteTasks.first()

            binding.apply {
                inviteButton.text = task.completed.toString()
                countText.text = buildSpannedString {
                    color(textColor) { append("1.邀请好友") }
                    // Example: aim_cash 2 and aim_ad 5 give "1.邀请好友提现2次并观看5条视频后即算作有效用户", while
                    // aim_cash 0 drops the withdrawal clause and gives "1.邀请好友观看5条视频后即算作有效用户".
                    if (task.aim_cash > 0) {
                        color(textColor) { append("提现") }
                        color(highlightColor) { append(task.aim_cash.toString()) }
                        color(textColor) { append("次并") }
                    }
                    color(textColor) { append("观看") }
                    color(highlightColor) { append(task.aim_ad.toString()) }
                    color(textColor) { append("条视频后即算作") }
                    color(accentColor) { append("有效用户") }
                    append('\n')
                    color(textColor) { append("2.邀请的") }
                    color(accentColor) { append("有效用户") }
                    color(textColor) { append("越多，红包奖励越大") }
                    append('\n')
                    color(textColor) { append("3.邀请过程中遇到问题请添加官方QQ群：") }
                    // Clickable QQ icon that opens the official group
                    appendClickableImage(R.drawable.icon_qq) { openQqGroup() }
                }
                // Without LinkMovementMethod the clickable QQ image span would not respond to
                // taps.
                countText.movementMethod = LinkMovementMethod.getInstance()
            }
            taskAdapter.setList(inviteTasks)
        }
    }

    override fun initView() {
        super.initView()
        binding.avatarIcon.setOnClickListener {
            dismiss()
        }

        binding.titleView.setOnClickListener {
            singleClick {
                activity?.let { startActivity(Intent(it, MyFriendActivity::class.java)) }
            }
        }

        binding.closeIcon.setOnClickListener {
            singleClick {
                invitePoster()
                dismiss()
            }
        }

        binding.friendList.layoutManager = LinearLayoutManager(requireContext())
        taskAdapter.setOnItemChildClickListener { adapter, _, position ->
            singleClick {
                (adapter.getItem(position) as? InviteTask)?.run {
                    // Only 0 and 1 are handled, and other values do nothing: 0 calls invitePoster
                    // and closes, while 1 claims the reward for aim_id and keeps the dialog open.
                    when (receive) {
                        0 -> {
                            invitePoster()
                            dismiss()
                        }
                        1 -> {
                            loadTaskReward(aim_id)
                        }
                    }
                }
            }
        }
        binding.friendList.adapter = taskAdapter
    }

    // Rendering waits for this callback, not initView; the banner loads the cached user image only
    // when MMKV holds user info.
    override fun onDataReady() {
        super.onDataReady()
        observeInviteTasks()
        MMKVHelper.userInfo?.let {
            binding.bannerImage.loadAvatar(it.u_img)
        }
    }

    override fun onContentReady() {
        super.onContentReady()
        // Feeds the view model's state LiveData to the observer supplied by the base class.
        inviteViewModel.state().observe(this, getStateObserver())
    }

}

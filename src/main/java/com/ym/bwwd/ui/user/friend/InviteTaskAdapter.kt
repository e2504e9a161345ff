/*
 * Binds each InviteTask into a list row. Two spanned lines show the target and completed user
 * counts in the highlight colour, the action button shows the reward amount, and an icon shows the
 * receive state.
 */
package com.ym.bwwd.ui.user.friend

import android.graphics.Color
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.ym.bwwd.R
import com.ym.bwwd.base.adapter.BaseBindingAdapter
import com.ym.bwwd.data.model.InviteTask
import com.ym.bwwd.databinding.ItemInviteTaskBinding
import com.ym.bwwd.kt.fenToYuan

class InviteTaskAdapter :
    BaseBindingAdapter<InviteTask, ItemInviteTaskBinding>(ItemInviteTaskBinding::inflate) {

    private val normalColor = Color.parseColor("#333333")
    private val highlightColor = Color.parseColor("#F80D28")

    init {
        // Registers actionView as a child-click target so the host can react to taps on the claim
        // button.
        addChildClickViewIds(R.id.actionView)
    }

    override fun bindItem(binding: ItemInviteTaskBinding, position: Int, item: InviteTask) {
        binding.secondText.text = buildSpannedString {
            color(normalColor) { append("成功邀请") }
            color(highlightColor) { append("${item.aim_user}") }
            color(normalColor) { append("位有效用户") }
        }
        // aim_money goes through fenToYuan with 1 before it is shown as the claimable amount.
        binding.actionView.text = "可领${item.aim_money.fenToYuan(1)}元"
        binding.firstText.text = buildSpannedString {
            color(normalColor) { append("任务进度：") }
            color(highlightColor) { append("${item.completed}") }
            color(normalColor) { append("/${item.aim_user}") }
        }
        binding.secondImage.setImageResource(
            when (item.receive) {
                1 -> R.drawable.ico_receive
                2 -> R.drawable.ico_completed
                else -> R.drawable.ico_extracted
            }
        )
    }

}

/*
 * Binds invited-friend rows, labelling each one as pending or valid and, for a pending friend,
 * saying which requirement is unmet. The init block reads two thresholds from the cached system
 * config once, and bindItem compares each friend's cash and ad counts against them.
 */
package com.ym.bwwd.ui.user.friend

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.adapter.BaseBindingAdapter
import com.ym.bwwd.data.model.Friend
import com.ym.bwwd.databinding.ItemFriendBinding
import com.ym.bwwd.kt.loadAvatar
import com.ym.bwwd.kt.formatDate

class FriendAdapter : BaseBindingAdapter<Friend, ItemFriendBinding>(
    ItemFriendBinding::inflate
), LoadMoreModule {

    /**
     * Stays 0 if the config is missing or its valid_user string has no comma.
     */
    var minCash: Int = 0
    var minAdWatchCount: Int = 0

    init {
        // 获取提现相关配置
        val systemConfig = MMKVHelper.systemConfig
        if (systemConfig != null) {
            // 有效用户的 最低提现金额和最低提现观看广告次数
            val validUserStr = systemConfig.valid_user
            // The format is "cash,adCount", so "5,10" gives 5 and 10, and a non-numeric part makes
            // toInt throw.
            if (validUserStr.isNotEmpty() && validUserStr.contains(",")) {
                val list = validUserStr.split(",")
                minCash = list.first().toInt()
                minAdWatchCount = list.last().toInt()
            }
        }
    }

    override fun bindItem(binding: ItemFriendBinding, position: Int, item: Friend) {
        // 头像
        binding.iconImage.loadAvatar(item.u_img)
        // 昵称
        binding.secondText.text = item.u_nick
        // ID
        binding.fifthText.text = "ID:${item.u_code}"
        // 邀请时间
        binding.firstText.text = "邀请时间:${item.cs_time.formatDate()}"

        // Values other than 0 and 1 leave the status and hint views unchanged.
        when (item.valid_user) {
            0 -> { // 待完成
                // 有效用户状态
                binding.fourthText.text = "待完成"
                binding.fourthText.setTextColor(Color.parseColor("#4FC267"))

                // 未完成的提示语
                binding.thirdText.visibility = View.VISIBLE
                // Cash is checked first, so a friend short on both shows only the withdrawal hint.
                binding.thirdText.text = when {
                    (item.cs_cash < minCash) -> "(暂未完成提现)"
                    (item.cs_ad < minAdWatchCount) -> "(暂未看完视频)"
                    else -> ""
                }
            }
            1 -> { // 有效用户
                // 有效用户状态
                binding.fourthText.text = "有效用户"
                binding.fourthText.setTextColor(Color.parseColor("#F06836"))

                // 未完成的提示语
                binding.thirdText.visibility = View.GONE
            }
        }
    }
}

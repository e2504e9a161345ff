/*
 * Binds withdrawal amount options into list rows, highlighting the row at selectedPosition and
 * labelling each with its amount in yuan and a remaining-count text derived from residue.
 */
package com.ym.bwwd.ui.user.money.wallet

import com.ym.bwwd.R
import com.ym.bwwd.base.adapter.BaseBindingAdapter
import com.ym.bwwd.data.model.WithdrawConfig
import com.ym.bwwd.databinding.ItemWithdrawValueBinding
import com.ym.bwwd.kt.fenToYuan

class WithdrawValueAdapter : BaseBindingAdapter<WithdrawConfig, ItemWithdrawValueBinding>(
    ItemWithdrawValueBinding::inflate
) {
    /**
     * -1 highlights no row, since no bound position equals it; changing it restyles rows only when
     * they are rebound.
     */
    var selectedPosition: Int = -1

    override fun bindItem(
        binding: ItemWithdrawValueBinding,
        position: Int,
        item: WithdrawConfig
    ) {
        //设置为选中状态
        binding.valueLayout.setBackgroundResource(
            if (selectedPosition==position){
                R.drawable.bg_withdraw_selected
            }else{
                R.drawable.bg_withdraw_normal
            }
        )

        // 设置提现金额文本
        binding.valueText.text = "${item.cc_money.fenToYuan(1)}元"

        // 根据 residue 值设置按钮文本
        binding.withdrawButton.text = when (item.residue) {
            // Zero means unlimited and -1 means none left; any other value is shown as a count,
            // e.g. 3 gives 今日剩余3次.
            0 -> "不限次数"
            -1 -> "没有提现次数"
            else -> "今日剩余${item.residue}次"
        }
    }
}

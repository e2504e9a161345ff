/*
 * Fills one withdrawal row with a status label chosen from ac_status, an optional reason, the
 * symbol with the amount, and a relative time. It supports load-more, so the withdrawal list can
 * append pages.
 */
package com.ym.bwwd.ui.user.money.bill

import com.chad.library.adapter.base.module.LoadMoreModule
import com.ym.bwwd.base.adapter.BaseBindingAdapter
import com.ym.bwwd.data.model.WithdrawRecord
import com.ym.bwwd.databinding.ItemWithdrawalRecordBinding
import com.ym.bwwd.kt.fenToYuan
import com.ym.bwwd.kt.formatDiffTime
import com.ym.bwwd.kt.stripZeros

class WithdrawRecordAdapter : BaseBindingAdapter<WithdrawRecord, ItemWithdrawalRecordBinding>(
    ItemWithdrawalRecordBinding::inflate
), LoadMoreModule {
    override fun bindItem(
        binding: ItemWithdrawalRecordBinding,
        position: Int,
        item: WithdrawRecord
    ) {
        // The reason is cleared first because rows are reused. Only statuses 3 and 4 set a reason.
        // A status outside 0 to 4 leaves statusText showing whatever the reused row held before.
        binding.reasonText.text = ""
        when (item.ac_status) {
            0 -> binding.statusText.text = "提现申请中"
            1 -> binding.statusText.text = "提现打款中"
            2 -> binding.statusText.text = "打款成功"

            // A rejected request shows ac_mg_i as its reason. A failed payout (4) shows ac_pay_i.
            // Every other status leaves reasonText empty.
            3 -> {
                binding.statusText.text = "审核不通过"
                binding.reasonText.text = item.ac_mg_i
            }

            4 -> {
                binding.statusText.text = "打款失败"
                binding.reasonText.text = item.ac_pay_i
            }
        }
        // The amount goes through fenToYuan, then trailing zeros are stripped, and the symbol is
        // joined with no space.
        binding.amountText.text=item.symbol+item.ac_money.fenToYuan().stripZeros()
        binding.timeText.text = item.ac_time.formatDiffTime()

    }
}

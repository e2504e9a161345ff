/*
 * Fills one voucher row: the name goes in the first text, the formatted time in the second, and
 * the symbol with the amount in the third. It supports load-more, so a list screen can append
 * further pages.
 */
package com.ym.bwwd.ui.user.money.bill

import com.chad.library.adapter.base.module.LoadMoreModule
import com.ym.bwwd.base.adapter.BaseBindingAdapter
import com.ym.bwwd.data.model.VoucherRecord
import com.ym.bwwd.databinding.ItemVoucherRecordBinding
import com.ym.bwwd.kt.dateFormat
import com.ym.bwwd.kt.floorScale
import com.ym.bwwd.kt.formatDate
import com.ym.bwwd.kt.stripZeros

class VoucherRecordAdapter : BaseBindingAdapter<VoucherRecord, ItemVoucherRecordBinding>(
    ItemVoucherRecordBinding::inflate
), LoadMoreModule {

    override fun bindItem(
        binding: ItemVoucherRecordBinding,
        position: Int,
        item: VoucherRecord
    ) {
        binding.firstText.text=item.ct_name
        // The symbol is joined to the amount with no space between them.
        binding.thirdText.text=item.symbol+item.mt_ticket.floorScale(0).stripZeros()
        binding.secondText.text=item.mt_time.formatDate(dateFormat("yyyy-MM-dd HH:mm"))

    }
}

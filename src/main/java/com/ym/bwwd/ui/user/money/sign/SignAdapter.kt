/*
 * Binds each Sign into an ItemSignBinding row, choosing a background from the item's sign flag and
 * from whether its day equals selectedDay, then showing a label built from the day and the ticket
 * value passed through stripZeros.
 */
package com.ym.bwwd.ui.user.money.sign

import com.ym.bwwd.R
import com.ym.bwwd.base.adapter.BaseBindingAdapter
import com.ym.bwwd.data.model.Sign
import com.ym.bwwd.databinding.ItemSignBinding
import com.ym.bwwd.kt.stripZeros

class SignAdapter : BaseBindingAdapter<Sign, ItemSignBinding>(ItemSignBinding::inflate) {

    /**
     * Read only inside bindItem, so rows that are already bound keep their old background until
     * they are rebound.
     */
    var selectedDay = 0

    override fun bindItem(binding: ItemSignBinding, position: Int, item: Sign) {
        binding.let { vb ->
            // Background drawables: current unsigned day, other unsigned day, signed day
            if (item.sign == 0) {
                // For example, with selectedDay 3, an item with day 3 and sign 0 gets
                // bg_sign_today, while the same item with sign 1 gets bg_sign_signed.
                if (selectedDay == item.day) {
                    vb.signLayout.setBackgroundResource(R.drawable.bg_sign_today)
                } else {
                    vb.signLayout.setBackgroundResource(R.drawable.bg_sign_normal)
                }
            } else {
                vb.signLayout.setBackgroundResource(R.drawable.bg_sign_signed)
            }
            vb.firstText.text = "\u7b2c${item.day}\u5929"
            vb.secondText.text = "x ${item.ticket.stripZeros()}"
        }

    }
}

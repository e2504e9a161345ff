/*
 * Binds each DownloadTaskRecord to one list row showing its app name, an optional ID and its
 * formatted binding time. It also shows a status label whose text and colour depend on mtm_status.
 */
package com.ym.bwwd.ui.user.money.download

import android.graphics.Color
import com.ym.bwwd.base.adapter.BaseBindingAdapter
import com.ym.bwwd.data.model.DownloadTaskRecord
import com.ym.bwwd.databinding.ItemDownloadTaskRecordBinding
import com.ym.bwwd.kt.formatDate

class DownloadTaskRecordAdapter :
    BaseBindingAdapter<DownloadTaskRecord, ItemDownloadTaskRecordBinding>(ItemDownloadTaskRecordBinding::inflate) {


    override fun bindItem(binding: ItemDownloadTaskRecordBinding, position: Int, item: DownloadTaskRecord) {
        binding.apply {
            firstText.text = item.getAppName()
            // Rows with an empty code show no ID.
            thirdText.text = if (item.mtm_fu_code.isNotEmpty()) "ID:${item.mtm_fu_code}" else ""
            // The label reads "binding time:" followed by mtm_time run through formatDate.
            secondText.text = "绑定时间：${item.mtm_time.formatDate()}"

            // Statuses 0 and 1 both show "pending completion" in orange, 2 shows "to be claimed"
            // in green and 3 shows "claimed" in green. Any other value sets neither the text nor
            // the colour of fourthText.
            when (item.mtm_status) {
                0,1 -> {
                    fourthText.text="待完成"
                    fourthText.setTextColor(Color.parseColor("#F06836"))
                }
                2 -> {
                    fourthText.text="待领取"
                    fourthText.setTextColor(Color.parseColor("#4FC267"))
                }
                3 -> {
                    fourthText.text="已领取"
                    fourthText.setTextColor(Color.parseColor("#4FC267"))
                }
            }
        }
    }

}

/*
 * Fills each DownloadTask list row with an image, the app name, a reward label on the action
 * button, a two-color hint with the tm_ad count, and a status icon chosen from mtm_status. The
 * action button id is registered for child clicks in init, so its taps are handled outside
 * bindItem.
 */
package com.ym.bwwd.ui.user.money.download

import android.graphics.Color
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import coil.load
import com.ym.bwwd.R
import com.ym.bwwd.base.adapter.BaseBindingAdapter
import com.ym.bwwd.data.model.DownloadTask
import com.ym.bwwd.databinding.ItemDownloadTaskBinding
import com.ym.bwwd.kt.fenToYuan

class DownloadTaskAdapter: BaseBindingAdapter<DownloadTask, ItemDownloadTaskBinding>(ItemDownloadTaskBinding::inflate) {

    /**
     * Parsed once per adapter and reused on every bind.
     */
    val textColor = Color.parseColor("#333333")
    val accentColor = Color.parseColor("#D3121D")

    init {
        addChildClickViewIds(R.id.actionButton_item_download_task)
    }

    override fun bindItem(binding: ItemDownloadTaskBinding, position: Int, item: DownloadTask) {
        binding.imageOne.load(item.tm_img)
        binding.textOne.text = item.getAppName()

        binding.actionButton.text = "可领${item.tm_money.fenToYuan(1)}元"

        binding.textTwo.text = buildSpannedString {
            color(textColor) { append("下载后观看") }
            color(accentColor) { append(item.tm_ad.toString()) }
            color(textColor) { append("次激励视频") }
        }

        // Codes 0 to 3 each get their own icon, and any other value reuses the icon for 1.
        val imageResId = when (item.mtm_status) {
            0 -> R.mipmap.icon_with_draw_accepted
            1 -> R.mipmap.icon_with_draw_download
            2 -> R.mipmap.icon_with_draw_active
            3 -> R.mipmap.icon_with_draw_playable
            else -> R.mipmap.icon_with_draw_download
        }
        binding.imageTwo.setImageResource(imageResId)
    }
}

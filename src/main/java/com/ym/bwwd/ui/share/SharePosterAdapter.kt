/*
 * Adapts a list of poster image URLs to banner pages, and each page also shows the shared QR code
 * image.
 */
package com.ym.bwwd.ui.share

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ym.bwwd.R
import com.ym.bwwd.databinding.ItemBannerSharePosterBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * 分享海报：每张海报图上画上邀请二维码，点击海报把整张海报（含二维码）绘成图片交给 onPoster
 */
class SharePosterAdapter(private val onPoster: (Bitmap) -> Unit) :
    BannerAdapter<String, SharePosterAdapter.PosterHolder>(mutableListOf()) {

    /**
     * Null until setQrCode runs; pages bound before then show no code.
     */
    private var qrCode: Bitmap? = null

    class PosterHolder(val binding: ItemBannerSharePosterBinding) : RecyclerView.ViewHolder(binding.root)

    fun setQrCode(bitmap: Bitmap) {
        qrCode = bitmap
        /**
         * Rebinds every page so the ones already on screen pick up the code.
         */
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): PosterHolder =
        PosterHolder(ItemBannerSharePosterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindView(holder: PosterHolder, data: String, position: Int, size: Int) {
        // The same drawable serves as the placeholder and as the fallback when the URL fails to
        // load.
        holder.binding.imageOne.load(data) {
            placeholder(R.drawable.bg_share_poster)
            error(R.drawable.bg_share_poster)
        }
        holder.binding.imageTwo.setImageBitmap(qrCode)
        holder.binding.layoutContainer.setOnClickListener {
            // Captures the container as currently drawn, so a code or image that has not loaded
            // yet is missing from the bitmap.
            onPoster(it.drawToBitmap())
        }
    }
}

/*
 * Shows share posters in a horizontal gallery, each paired with a QR code of the invite share
 * string, and saves a tapped poster to the device gallery. onContentReady starts
 * observeInviteCode, which stores the share string, encodes it as a QR bitmap and passes both the
 * bitmap and the poster images to the adapter. The adapter's callback calls savePoster, which asks
 * for permission first and then saves the poster and shows a toast. The share field is shared
 * state between these steps and stays empty until the first non-null invite result arrives.
 */
package com.ym.bwwd.ui.share

import android.graphics.Bitmap
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dylanc.longan.md5
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.mylhyl.zxing.scanner.encode.QREncode
import com.ym.bwwd.R
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.databinding.DialogFragmentSharePosterBinding
import com.ym.bwwd.kt.saveBitmapGallery
import com.ym.bwwd.kt.toast
import com.youth.banner.Banner
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SharePosterDialogFragment :
    Hilt_SharePosterDialogFragment(
        R.layout.dialog_fragment_share_poster
    ) {

    /**
     * Runs once when the instance is constructed, so the open sound plays at creation rather than
     * each time the dialog appears.
     */
    init {
        options.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
        }
        SoundPoolHelper.play("openDialog")
    }

    private val binding by FragmentViewBinding(DialogFragmentSharePosterBinding::class.java, this)

    private val viewModel by viewModels<ShareViewModel>()

    /**
     * Created on first use; its callback receives the poster bitmap that the user picked.
     */
    private val adapter: SharePosterAdapter by lazy {
        SharePosterAdapter {
            savePoster(it)
        }
    }

    /**
     * Written by the invite observer and read when naming saved files.
     */
    private var share: String = ""

    private fun observeInviteCode() {
        // Null results are skipped, which leaves the earlier QR code and images in place.
        viewModel.fetchInviteCode().observe(this) {
            it?.let {
                share = it.share
                adapter.setQrCode(
                    QREncode.Builder(requireContext())
                        .setMargin(0)
                        .setContents(share)
                        .build()
                        .encodeAsBitmap()
                )
                adapter.setDatas(it.imgs)
            }
        }
    }

    private fun savePoster(bitmap: Bitmap) {
        requestPermission {
            if (it) {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // The file name is the MD5 of share, so every poster saved for the same invite
                    // gets the same name.
                    val path = requireContext().saveBitmapGallery(
                        share.md5(),
                        "",
                        bitmap
                    )
                    // A null path from saveBitmapGallery counts as a failed save.
                    val result = if (path == null) {
                        "保存海报失败!"
                    } else {
                        "保存海报成功!"
                    }
                    result.toast()
                }
            }
        }
    }

    override fun onContentReady() {
        super.onContentReady()
        // Invite data is fetched and observed only once the content is ready.
        observeInviteCode()
    }

    override fun initView() {
        super.initView()
        binding.tvClose.setOnClickListener { dismiss() }
        binding.rv.run {
            // With auto-loop off, posters change only when the user swipes.
            isAutoLoop(false)
            setOrientation(Banner.HORIZONTAL)
            setBannerGalleryEffect(30, 10, 0.9f)
            setAdapter(this@SharePosterDialogFragment.adapter)
        }
    }
}

/*
 * Offers an app update described by UpgradeInfo and downloads the package through the project's
 * downloader, showing progress in the dialog. One click handler serves the first click, the retry
 * and the install. Each click asks ApkDownloader whether the file already exists and installs it
 * if so. Otherwise it starts a download and disables the button until a success or failure status
 * arrives.
 */
package com.ym.bwwd.ui.upgrade

import android.app.DownloadManager
import android.view.View
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.base.BaseDialogFragment
import com.ym.bwwd.data.model.UpgradeInfo
import com.ym.bwwd.databinding.DialogFragmentUpgradeBinding
import com.ym.bwwd.download.ApkDownloader
import com.ym.bwwd.download.DownloaderBuilder
import com.ym.bwwd.download.Notify
import com.ym.bwwd.kt.getAppName
import com.ym.bwwd.kt.toMB

/**
 * 版本更新：下载新安装包后安装；推荐更新可以稍后再说（onLater），强制更新不能关闭
 */
class UpgradeDialogFragment(private val upgradeInfo: UpgradeInfo? = null, private val onLater: () -> Unit = {}) :
    BaseDialogFragment(R.layout.dialog_fragment_upgrade) {

    init {
        // Back presses and outside taps never close the dialog; the later text is the only way
        // out, and it is shown only for recommended updates.
        options.isCancelable = false
        options.isCanceledOnTouchOutside = false
    }

    private val binding: DialogFragmentUpgradeBinding by FragmentViewBinding(DialogFragmentUpgradeBinding::class.java, this)

    override fun initView() {
        super.initView()
        // Restored by the system without its info: there is nothing to offer.
        val upgradeInfo = upgradeInfo ?: return dismiss()
        binding.textOne.text = "以后再说"
        binding.textOne.visibility = if (upgradeInfo.isRecommendUpgrade) View.VISIBLE else View.GONE
        binding.textTwo.text = "发现新版本 V${upgradeInfo.versionName}"
        binding.textThree.text = upgradeInfo.content
        binding.actionButton.text = "立即更新"
    }

    override fun initListener() {
        super.initListener()
        // Nothing is wired when the info is missing, since initView has already dismissed the
        // dialog.
        val upgradeInfo = upgradeInfo ?: return
        binding.textOne.setOnClickListener {
            dismiss()
            onLater()
        }
        binding.actionButton.setOnClickListener {
            DownloaderBuilder.Builder(requireContext()).apply {
                // Named by version code, so each version gets its own file name.
                setName("upgrade_${upgradeInfo.versionCode}.apk")
                setUrl(upgradeInfo.url)
                setNotify(Notify(getAppName(requireContext()), "新版本下载中"))
                // Percent from bytes: 3,000,000 of 12,000,000 gives 25.
                setProgress { current, total ->
                    val percent = (current * 100 / total).toInt()
                    binding.progressBar.progress = percent
                    binding.textFour.text = "$percent%"
                    binding.textFive.text = "${toMB(current)}/${toMB(total)}"
                }
                // Only success and failure change the UI, and both re-enable the button; other
                // statuses are ignored.
                setStatus {
                    // 下载结束后按钮可再次点击：成功时安装已下载的包，失败时重新下载
                    if (it == DownloadManager.STATUS_SUCCESSFUL || it == DownloadManager.STATUS_FAILED) {
                        binding.textSix.text = if (it == DownloadManager.STATUS_SUCCESSFUL) "下载完成" else "下载失败，请重试"
                        binding.actionButton.text = if (it == DownloadManager.STATUS_SUCCESSFUL) "立即安装" else "重新下载"
                        binding.actionButton.isEnabled = true
                    }
                }
            }.build().download {
                val downloader = ApkDownloader(this, this@UpgradeDialogFragment)
                downloader.checkExist { isExist, uri ->
                    if (isExist) {
                        downloader.installApk(uri)
                    } else {
                        // While disabled, a click cannot start another download until setStatus
                        // re-enables the button.
                        binding.actionButton.isEnabled = false
                        binding.actionButton.text = "下载中..."
                        downloader.download()
                    }
                }
            }
        }
    }
}

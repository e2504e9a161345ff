/*
 * Shows a dialog that cannot be cancelled while it downloads the APK that a DownloadTask points to
 * and reports the download's progress. initData builds a downloader on an IO coroutine and
 * connects its progress, status and install callbacks to the layout binding. The install callback
 * passes the file's Uri to observeReport. observeReport waits for the view model's report before
 * calling downloadTaskSuccess and closing the dialog. If the file already exists, it goes to
 * installApk instead of being downloaded again.
 */
package com.ym.bwwd.ui.user.money.download

import android.app.DownloadManager
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dylanc.longan.md5
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.base.BaseDialogFragment
import com.ym.bwwd.data.model.DownloadTask
import com.ym.bwwd.databinding.DialogFragmentDownloadTaskProgressBinding
import com.ym.bwwd.download.ApkDownloader
import com.ym.bwwd.download.DownloaderBuilder
import com.ym.bwwd.download.Notify
import com.ym.bwwd.kt.toMB
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DownloadTaskProgressDialogFragment(private val downloadTask: DownloadTask? = null,private val downloadTaskSuccess: (Uri) -> Unit = {}) :
    Hilt_DownloadTaskProgressDialogFragment(R.layout.dialog_fragment_download_task_progress) {

    // Assigned inside the download callback, where it runs the existence check and then either the
    // install or the download.
    private var downloader: ApkDownloader? = null

    private val viewModel: DownloadTaskViewModel by viewModels()

    private val binding: DialogFragmentDownloadTaskProgressBinding by FragmentViewBinding(DialogFragmentDownloadTaskProgressBinding::class.java, this)

    init {
        // Back presses and outside touches do not close the dialog, so it closes through the
        // dismiss calls in this class.
        options.isCancelable = false
        options.isCanceledOnTouchOutside = false
    }


    fun observeReport(uri: Uri){
        // If the task has no tm_id, nothing is observed, so neither the callback nor dismiss runs
        // from here.
        viewModel.observeReport(downloadTask?.tm_id ?: return).observe(this){
            // A failed report (null) closes the dialog too, without going on to the install.
            if (it != null){
                downloadTaskSuccess(uri)
            }
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        // Restored by the system without its task: there is nothing to download.
        val downloadTask = downloadTask ?: return dismiss()
        binding.apply {
           val url = downloadTask.tm_par
           // Example: "a/b/app.apk" gives "app.apk". A URL without a "/" or without ".apk" gets a
           // name built from its md5 hash instead.
           val name = if (url.contains("/")&&url.contains(".apk")){
                url.split("/").last()
            }else{
                 "task_${url.md5()}.apk"
           }

            lifecycleScope.launch(Dispatchers.IO) {
                val downloader = DownloaderBuilder.Builder(requireContext()).apply {
                    setName(name)
                    setUrl(url)
                    setNotify(Notify(name, ""))
                    setProgress { current, total ->
                        val percent = current.toLong() * 100 / total//进行百分比运算
                        progressBar.setProgress(percent.toInt())//设置进度
                        // sizeText shows the percentage, while percentText shows the sizes in MB.
                        sizeText.text = "${percent.toInt()}%"
                        percentText.text = "${toMB(current)}/${toMB(total)}"
                    }
                    setStatus {
                        when (it) {
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                // Fills the bar to 100 whatever the last progress value was.
                                progressBar.progress = 100
                                sizeText.text = "100%"
                            }
                            // On failure the dialog closes without calling downloadTaskSuccess.
                            DownloadManager.STATUS_FAILED -> dismiss()
                        }
                    }
                    setInstall {
                         // The success callback is delayed until the report for this task comes
                         // back.
                         observeReport(it)
                    }
                }.build()

                downloader.download {
                    // Stored in the field so the downloader is still reachable after this lambda
                    // returns.
                    this@DownloadTaskProgressDialogFragment.downloader = ApkDownloader(this, this@DownloadTaskProgressDialogFragment)
                    this@DownloadTaskProgressDialogFragment.downloader?.let { downloader ->
                        downloader.checkExist { isExist, uri ->
                            if (isExist) {
                                downloader.installApk(uri)
                            } else {
                                downloader.download()
                            }
                        }
                    }
                }

            }


        }
    }


}

package com.ym.bwwd.download

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.ym.bwwd.kt.installApk

/**
 * One download: the file name in the app's files, the url, the notification and the callbacks
 * (progress in bytes, status as DownloadManager.STATUS_* codes, install once the file is there).
 */
class DownloaderBuilder(
    val context: Context,
    val name: String,
    val url: String,
    val notify: Notify?,
    val progress: (Long, Long) -> Unit,
    val status: (Int) -> Unit,
    val install: (Uri) -> Unit
) {
    /**
     * Runs the block on the main thread, where the callbacks touch views and observe live data.
     */
    fun download(block: DownloaderBuilder.() -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }

    class Builder(private val context: Context) {
        private var fileName = ""
        private var fileUrl = ""
        private var notification: Notify? = null
        private var onProgress: (Long, Long) -> Unit = { _, _ -> }
        private var onStatus: (Int) -> Unit = {}
        // Without a caller's own install step the APK goes to the system installer.
        private var onInstall: (Uri) -> Unit = { installApk(context, it) }

        fun setName(name: String) = apply { fileName = name }
        fun setUrl(url: String) = apply { fileUrl = url }
        fun setNotify(notify: Notify) = apply { notification = notify }
        fun setProgress(progress: (Long, Long) -> Unit) = apply { onProgress = progress }
        fun setStatus(status: (Int) -> Unit) = apply { onStatus = status }
        fun setInstall(install: (Uri) -> Unit) = apply { onInstall = install }

        fun build() = DownloaderBuilder(context, fileName, fileUrl, notification, onProgress, onStatus, onInstall)
    }
}

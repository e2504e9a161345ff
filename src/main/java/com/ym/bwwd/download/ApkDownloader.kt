/*
 * Downloads an APK over HTTP into files/download under the builder's name. It writes to a ".part"
 * file first and renames it when the stream ends, so the final file only appears once it is
 * complete. download runs on the IO dispatcher inside the fragment's lifecycle scope and reports
 * status, progress and the result through the builder's callbacks on the main thread, updating an
 * optional notification as it goes. On success it passes the FileProvider uri to the builder's
 * install callback; on failure it deletes the partial file. checkExist lets a caller install
 * straight away when the final file is already there.
 */
package com.ym.bwwd.download

import android.app.DownloadManager
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ym.bwwd.data.di.RetrofitModule
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Downloads the builder's APK into the app's files (files/download/<name>) while the fragment
 * lives, reporting progress, status and a notification, then hands the file's uri to install.
 */
class ApkDownloader(private val builder: DownloaderBuilder, private val fragment: Fragment) {
    private val context = builder.context.applicationContext
    /**
     * The path depends only on the name, so two downloaders built with the same name share one
     * file and one notification.
     */
    private val file = File(context.filesDir, "download/${builder.name}")
    private val uri: Uri
        get() = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    /**
     * Because the id comes from the name, each later notification for the same download replaces
     * the earlier one instead of stacking.
     */
    private val notificationId = builder.name.hashCode()

    /**
     * A file is there only once a download has finished (it is written under another name first).
     */
    fun checkExist(result: (Boolean, Uri) -> Unit) {
        result(file.exists(), uri)
    }

    fun installApk(uri: Uri) {
        builder.install(uri)
    }

    fun download() {
        // Runs off the main thread and belongs to the fragment's lifecycleScope, so the work is
        // cancelled when the fragment is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val part = File(file.path + ".part")
            withContext(Dispatchers.Main) { builder.status(DownloadManager.STATUS_RUNNING) }
            showNotification(0, false)
            // Any exception from the network, the streams or the rename becomes false through
            // getOrDefault, so every failure ends in the same branch below. The use block's value
            // is renameTo's result, so a stream that finishes but cannot be renamed also counts as
            // failed.
            val done = runCatching {
                // Creates files/download on first use; without it the .part file could not be
                // opened.
                file.parentFile?.mkdirs()
                client.newCall(Request.Builder().url(builder.url).build()).execute().use { response ->
                    val body = response.body
                    // A non-2xx response or a missing body yields false before anything is
                    // written.
                    if (!response.isSuccessful || body == null) return@use false
                    // contentLength is -1 when the server sends no length. total > 0 is then
                    // false, and no progress goes out between the start and the end.
                    val total = body.contentLength()
                    var current = 0L
                    var percent = -1L
                    body.byteStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                            var read = input.read(buffer)
                            while (read >= 0) {
                                output.write(buffer, 0, read)
                                current += read
                                // Callbacks go out once per percent, not once per buffer.
                                if (total > 0 && current * 100 / total != percent) {
                                    percent = current * 100 / total
                                    val now = current
                                    showNotification(percent.toInt(), false)
                                    withContext(Dispatchers.Main) { builder.progress(now, total) }
                                }
                                read = input.read(buffer)
                            }
                        }
                    }
                    part.renameTo(file)
                }
            }.getOrDefault(false)
            // The final notification goes out before the status callbacks, and the done flag picks
            // its text.
            showNotification(100, true, done)
            withContext(Dispatchers.Main) {
                if (done) {
                    builder.status(DownloadManager.STATUS_SUCCESSFUL)
                    // Install starts only after STATUS_SUCCESSFUL has been delivered.
                    installApk(uri)
                } else {
                    part.delete()
                    builder.status(DownloadManager.STATUS_FAILED)
                }
            }
        }
    }

    private fun showNotification(percent: Int, finished: Boolean, done: Boolean = false) {
        // Without a Notify on the builder, no notification is shown at any stage.
        val notify = builder.notify ?: return
        val manager = NotificationManagerCompat.from(context)
        // This runs on every update; creating a channel whose id already exists does not add a
        // second one.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW).setName("下载").build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(if (finished) android.R.drawable.stat_sys_download_done else android.R.drawable.stat_sys_download)
            .setContentTitle(notify.title)
            .setContentText(if (!finished) notify.desc else if (done) "下载完成" else "下载失败")
            .setProgress(if (finished) 0 else 100, percent, false)
            .setOngoing(!finished)
            .setAutoCancel(finished)
            .build()
        // Posting is skipped when the user has turned notifications off, but the download itself
        // carries on.
        if (manager.areNotificationsEnabled()) manager.notify(notificationId, notification)
    }

    companion object {
        private const val CHANNEL_ID = "download"
        // The app's own client setup (the one its Retrofit calls go through)
        private val client by lazy { RetrofitModule.provideOkHttpClient() }
    }
}

/*
 * Small Context helpers: system services, package and version lookups, network and accessibility
 * checks, and intents that open urls, other apps or the package installer. Several of them turn
 * failures into false or null instead of throwing. saveBitmapGallery moves its MediaStore write
 * onto the IO dispatcher.
 */
package com.ym.bwwd.kt

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun getClipboardManager(context: Context): ClipboardManager? =
    context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

fun getAppName(context: Context): String =
    context.applicationInfo.loadLabel(context.packageManager).toString()

fun isGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * toInt keeps only the low 32 bits of the long version code.
 */
fun Context.getVersionCode(): Int =
    PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toInt()

/**
 * getPackageInfo throws NameNotFoundException for a package that is not installed or not visible
 * to this app; runCatching turns that into false.
 */
fun Context.checkAppInstall(packageName: String): Boolean =
    runCatching { packageManager.getPackageInfo(packageName, 0) }.isSuccess

/**
 * 当前网络是否经由 VPN
 */
fun Context.checkVPN(): Boolean {
    val manager = getSystemService(ConnectivityManager::class.java) ?: return false
    // When there is no active network, or no capabilities for it, the device counts as not using a
    // VPN.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
}

/**
 * 已开启的无障碍服务中是否含有任一关键字(逗号分隔)
 */
fun Context.isEnabledAccessibilityService(keywords: String): Boolean {
    val services = Settings.Secure.getString(contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
    // Example: "auto, click" becomes ["auto", "click"], and a setting containing
    // "AutoClickService" matches because case is ignored. Empty items, as in "a,,b", are skipped
    // so that an empty keyword cannot match every setting.
    return keywords.split(",").map { it.trim() }.any { it.isNotEmpty() && services.contains(it, true) }
}

fun startUrlActivity(context: Context, url: String) {
    // FLAG_ACTIVITY_NEW_TASK is needed because the context may be the application rather than an
    // activity.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // 没有能打开该地址的应用时不做处理
    runCatching { context.startActivity(intent) }
}

/**
 * 打开已安装的应用，未安装时返回 false
 */
fun Context.startLaunchActivity(packageName: String): Boolean {
    // getLaunchIntentForPackage returns null when the package is not installed or has no launcher
    // activity.
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return false
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return true
}

fun installApk(context: Context, uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(intent)
}

/**
 * 保存图片到相册，返回图片地址，失败时为 null
 */
@Suppress("DEPRECATION")
suspend fun Context.saveBitmapGallery(title: String, description: String, bitmap: Bitmap): String? =
    withContext(Dispatchers.IO) {
        // insertImage returns the new image's content uri as a string, or null when the insert
        // fails; exceptions also become null.
        runCatching { MediaStore.Images.Media.insertImage(contentResolver, bitmap, title, description) }.getOrNull()
    }

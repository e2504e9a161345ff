/*
 * Device identifiers: a fresh random id on every read, and an MD5 of either the IMEI or the stored
 * Android id, chosen by OS level and the phone permission.
 */
package com.ym.bwwd.kt

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import com.dylanc.longan.md5
import com.ym.bwwd.app.MMKVHelper
import java.util.UUID

/**
 * 生成的唯一ID，系统ID无效时代替安卓ID
 */
val uniqueId: String
    get() = UUID.randomUUID().toString().replace("-", "")

/**
 * 设备标识的MD5：Android 10 以下且有电话权限时取IMEI，否则取安卓ID
 */
@Suppress("DEPRECATION")
@SuppressLint("MissingPermission", "HardwareIds")
fun getImei(context: Context): String {
    var imei: String? = null
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
        context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    ) {
        // deviceId may throw or return null; both cases fall back to MMKVHelper.androidId before
        // hashing.
        imei = runCatching { (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId }.getOrNull()
    }
    return (if (imei.isNullOrEmpty()) MMKVHelper.androidId else imei).md5()
}

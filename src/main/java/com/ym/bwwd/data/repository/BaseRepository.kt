/*
 * Supplies shared request pieces for repositories: media types for multipart and JPEG uploads, a
 * per-package id, a common parameter map and MD5 request signatures. buildCommonParams reads
 * MMKVHelper on every call, so token and user id follow the current login state. Both sign methods
 * take the first three and last four characters of the time string, which must be at least four
 * characters long or substring throws.
 */
package com.ym.bwwd.data.repository

import android.os.Build
import com.dylanc.longan.md5
import com.ym.bwwd.app.BaseApplication
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.kt.getVersionCode
import java.math.BigDecimal
import okhttp3.MediaType.Companion.toMediaTypeOrNull

open class BaseRepository {

    companion object {
        val multipartFormType = "multipart/form-data".toMediaTypeOrNull()

        val imageJpegType = "image/jpg".toMediaTypeOrNull()
        /**
         * Resolved once, lazily, from the running package name; unlisted names fall back to "1".
         */
        val packageId by lazy {
            when (BaseApplication.context.packageName) {
                "com.tt.dashen" -> "2"
                "com.jy.dandan" -> "3"
                "com.jw.zqhh" -> "4"
                "com.gc.qmzq" -> "5"
                "com.cx.zhuanq" -> "6"
                "com.cx.ddhz" -> "7"
                "com.gc.hby" -> "8"
                "com.tt.chmh" -> "9"
                "com.jy.ddzq" -> "10"
                "com.ym.bwwd" -> "13"
                else -> "1"
            }
        }
    }

    fun buildCommonParams(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["v"] = "3"
        map["plat"] = 2
        map["package"] = BaseApplication.context.packageName
        map["package_id"] = packageId
        map["versionCode"] = BaseApplication.context.getVersionCode()
        map["av_brand"] = Build.BRAND
        map["av_model"] = Build.MODEL
        // Logged-out state (empty token, user id 0) leaves the token and u_id keys out entirely.
        if (MMKVHelper.token.isNotEmpty()) {
            map["token"] = MMKVHelper.token
        }
        if (MMKVHelper.userId != 0) {
            map["u_id"] = MMKVHelper.userId
        }
        return map
    }

    // Signature over the salt, user id, amount and the first 3 / last 4 characters of the time string
    fun signWithUserId(ecpm: BigDecimal, times: String): String {
        val userId = MMKVHelper.userId
        // For example, times "1700000000123" contributes "170" and "0123", joined by @ with the
        // salt, user id and ecpm before hashing.
        return (times.substring(0, 3))
            .let { "YOUR_SIGN_SALT@${userId}@${ecpm}@$it@${times.substring(times.length - 4, times.length)}" }.md5()
    }

    // Signature over the salt, device id hash and the first 3 / last 4 characters of the time string
    fun signWithImei(imeiMD5: String, times: String): String {
        return (times.substring(0, 3))
            .let { "YOUR_SIGN_SALT@${imeiMD5}@0@$it@${times.substring(times.length - 4, times.length)}" }.md5()
    }
}

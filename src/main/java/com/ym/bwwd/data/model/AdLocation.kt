/*
 * Parcelable longitude/latitude pair tagged with its source; default() gives type 0 with both
 * coordinates set to 0.0.
 */
package com.ym.bwwd.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 广告定位：type 为 0 时来自IP定位，1 时来自GPS
 */
@Parcelize
data class AdLocation(
    val type: Int,
    val lng: Double,               // 经度
    val lat: Double                // 纬度
) : Parcelable {
    companion object {
        fun default() = AdLocation(0, 0.0, 0.0)
    }
}

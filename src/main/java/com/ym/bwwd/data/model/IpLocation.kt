/*
 * Stores a longitude and latitude pair as Doubles, used as IpResponse.result.
 */
package com.ym.bwwd.data.model

data class IpLocation(
    val lng: Double,               // 经度
    val lat: Double,                // 纬度
)

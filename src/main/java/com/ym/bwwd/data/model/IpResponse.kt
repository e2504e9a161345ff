/*
 * Wraps an IP lookup reply: return code, message, IP address and its IpLocation coordinates.
 */
package com.ym.bwwd.data.model

data class IpResponse(
    val code: Int,                  ///返回码
    val message: String,            ///返回信息
    val ip: String,                 ///返回的ip地址
    val result: IpLocation,         ///经纬度信息
)

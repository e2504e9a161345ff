/*
 * Resolves the server and IP-location addresses from JVM system properties and falls back to fixed
 * defaults. Each getter reads its property again on every access. The agreement and privacy links
 * append a page name to baseUrl, so they follow any change to the server property.
 */
package com.ym.bwwd.data.http

/**
 * 服务器地址：系统属性 "bwwd.server.url"（每次读取），默认本机；IP定位服务地址：系统属性 "bwwd.iplocation.url"
 */
object HttpConstant {
    /**
     * The default ends in a slash, so appending "agreement.html" forms a path; an override must
     * keep that trailing slash.
     */
    val baseUrl: String
        get() = System.getProperty("bwwd.server.url", "http://127.0.0.1:8787/")

    /** IP定位服务 */
    val ipLocationUrl: String
        get() = System.getProperty("bwwd.iplocation.url", "https://ips.market.alicloudapi.com/iplocaltion")

    /** 用户协议 */
    val userProtocol: String
        get() = baseUrl + "agreement.html"

    /** 隐私政策 */
    val privacyAgreement: String
        get() = baseUrl + "privacy.html"
}

/*
 * Declares Retrofit endpoints for configuration (ads, system, QQ group, app) and version checks.
 * Most are suspend POSTs that form-encode a map of fields and return a ResponseEntity or
 * ResponseList wrapper. queryIpLocation differs: it is a GET to a full URL given per call, sends
 * an Authorization header and an ip query parameter, and returns IpResponse without a wrapper.
 */
package com.ym.bwwd.data.api

import com.ym.bwwd.data.model.AdConfig
import com.ym.bwwd.data.model.AppConfig
import com.ym.bwwd.data.model.IpResponse
import com.ym.bwwd.data.model.QQGroupInfo
import com.ym.bwwd.data.model.ResponseEntity
import com.ym.bwwd.data.model.ResponseList
import com.ym.bwwd.data.model.SystemConfig
import com.ym.bwwd.data.model.UpgradeInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

@JvmSuppressWildcards
interface SystemApi {

    /**
     * 广告配置信息
     */
    @POST("/api/config/ads")
    @FormUrlEncoded
    suspend fun getAdConfigs(@FieldMap params: Map<String, Any>): ResponseList<AdConfig>

    /**
     * 系统配置信息
     */
    @POST("/api/config/system")
    @FormUrlEncoded
    suspend fun getSystemConfig(@FieldMap params: Map<String, Any>): ResponseEntity<SystemConfig>

    /**
     * qq群配置接口
     */
    @POST("/api/config/qqgroup")
    @FormUrlEncoded
    suspend fun getQqGroupConfig(@FieldMap params: Map<String, Any>): ResponseEntity<QQGroupInfo>


    /**
     * app配置信息
     */
    @POST("/api/config/app")
    @FormUrlEncoded
    suspend fun getAppConfig(@FieldMap params: Map<String, Any>): ResponseEntity<AppConfig>

    /**
     * 获取地理位置
     */
    @GET
    suspend fun queryIpLocation(@Url url: String, @Header("Authorization") appcode: String, @Query("ip") ip: String): IpResponse

    /**
     * 版本更新
     */
    @POST("/api/version/check")
    @FormUrlEncoded
    suspend fun checkVersion(@FieldMap params: Map<String, Any>): ResponseEntity<UpgradeInfo>
}
